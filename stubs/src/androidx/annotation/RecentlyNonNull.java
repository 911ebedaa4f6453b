package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the SDK's androidx.annotation.RecentlyNonNull (shipped with android.jar, not in
 * androidx.annotation on Maven Central), which the wallet classes in i.p.c.e.q carry.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
