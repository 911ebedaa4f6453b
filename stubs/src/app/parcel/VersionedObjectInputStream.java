package app.parcel;

import androidx.versionedparcelable.VersionedParcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Stand-in for the object stream of androidx.versionedparcelable's VersionedParcel.readSerializable
 * (an anonymous class there): resolves the classes of a Serializable with the parcel's class loader.
 */
public class VersionedObjectInputStream extends ObjectInputStream {
    private final ClassLoader classLoader;

    public VersionedObjectInputStream(VersionedParcel parcel, InputStream in) throws IOException {
        super(in);
        classLoader = parcel.getClass().getClassLoader();
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        return Class.forName(desc.getName(), false, classLoader);
    }
}
