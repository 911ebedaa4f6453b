package androidx.media2;

import androidx.versionedparcelable.VersionedParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for media2's SessionCommandGroup2 (androidx.media2 1.0.0-alpha, not served by Maven
 * Central): the commands of a session, written and read by SessionCommandGroup2Parcelizer.
 */
public class SessionCommandGroup2 implements VersionedParcelable {
    List<Object> commands = new ArrayList<Object>();
}
