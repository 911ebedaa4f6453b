package app.rubber.range;

import kotlin.reflect.KDeclarationContainer;

/**
 * Stand-in for kotlin-stdlib's kotlin.jvm.internal.MutablePropertyReference0, the base of the
 * property references in app.rubber.range. kotlinc does not let Kotlin code override the real
 * class's set(V) with set(Any) and getName() as those files do, so this plain base holds the
 * receiver and declares the members they override.
 */
public abstract class MutablePropertyReference {
    protected final Object receiver;

    public MutablePropertyReference(Object receiver) {
        this.receiver = receiver;
    }

    public abstract Object get();

    public abstract void set(Object value);

    public abstract String getName();

    public abstract KDeclarationContainer getOwner();

    public abstract String getSignature();
}
