/*
 * Reads and writes the command list of a SessionCommandGroup2 as field 1 of a versioned parcel.
 * write always marks the field, then writes a size (-1 for a null list), and for a non-empty list
 * writes a type code chosen from the first element, followed by each element in that type's
 * encoding. read reverses this: if field 1 is absent the group keeps its default list, a negative
 * size gives null, and otherwise elements are decoded by type code. Both methods cast the
 * VersionedParcel to VersionedParcelParcel, so any other implementation fails with
 * ClassCastException.
 */
package androidx.media2;

import android.os.IBinder;
import android.os.Parcelable;

import androidx.versionedparcelable.VersionedParcel;
import androidx.versionedparcelable.VersionedParcelable;

import app.parcel.VersionedObjectInputStream;
import app.parcel.VersionedParcelParcel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SessionCommandGroup2Parcelizer {
    // Element type codes: 1 versioned parcelable, 2 parcelable, 3 serializable,
    // 4 string, 5 binder, 7 integer, 8 float.

    public static SessionCommandGroup2 read(VersionedParcel versionedParcel) {
        // A fresh group whose default list is returned unchanged when field 1 was never written.
        SessionCommandGroup2 sessionCommandGroup2 = new SessionCommandGroup2();
        List commands = sessionCommandGroup2.commands;
        // When readField(1) returns false, nothing more is read and the group keeps its default
        // commands.
        if (((VersionedParcelParcel) versionedParcel).readField(1)) {
            ArrayList list = new ArrayList<>();
            commands = list;
            // A size of -1 is what write emits for a null collection. A size of zero leaves an
            // empty list and no type code is read, matching write, which writes the code only when
            // size > 0.
            int size = ((VersionedParcelParcel) versionedParcel).readInt();
            if (size < 0) {
                commands = null;
            } else if (size != 0) {
                // The type code follows the size; the codes are the ones listed above the class.
                int type = ((VersionedParcelParcel) versionedParcel).readInt();
                if (size < 0) {
                    commands = null;
                } else {
                    switch (type) {
                        case 1:
                            // Each loop counts size down to zero, so exactly size elements are
                            // read in order. For example, size 3 with type 4 reads three strings.
                            for (; size > 0; size--) {
                                list.add(((VersionedParcelParcel) versionedParcel).readVersionedParcelable());
                            }
                            break;
                        case 2:
                            for (; size > 0; size--) {
                                // Parcelables are loaded with this parcel class's class loader,
                                // not with a caller-supplied one.
                                list.add(((VersionedParcelParcel) versionedParcel).parcel
                                        .readParcelable(VersionedParcelParcel.class.getClassLoader()));
                            }
                            break;
                        case 3:
                            for (; size > 0; size--) {
                                // Each serializable element starts with its class name. A null
                                // name marks a null element with no payload after it, matching
                                // write's null branch.
                                String className = ((VersionedParcelParcel) versionedParcel).readString();
                                Serializable serializable;
                                if (className == null) {
                                    serializable = null;
                                } else {
                                    VersionedParcelParcel parcelParcel = (VersionedParcelParcel) versionedParcel;
                                    // The payload is read as a length int followed by that many
                                    // bytes; a negative length yields a null array.
                                    int length = parcelParcel.parcel.readInt();
                                    byte[] bytes;
                                    if (length < 0) {
                                        bytes = null;
                                    } else {
                                        bytes = new byte[length];
                                        parcelParcel.parcel.readByteArray(bytes);
                                    }
                                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                                    try {
                                        // The object stream is given the parcel as well as the
                                        // bytes. The class name read above is used only in the
                                        // error messages.
                                        serializable = (Serializable) new VersionedObjectInputStream(versionedParcel, stream).readObject();
                                    } catch (IOException e) {
                                        // Checked deserialization failures are rethrown unchecked
                                        // with the class name, so read declares no exceptions.
                                        throw new RuntimeException("VersionedParcelable encountered IOException reading a Serializable object (name = "
                                                + className + ")", e);
                                    } catch (ClassNotFoundException e) {
                                        throw new RuntimeException("VersionedParcelable encountered ClassNotFoundException reading a Serializable object (name = "
                                                + className + ")", e);
                                    }
                                }
                                list.add(serializable);
                            }
                            break;
                        case 4:
                            for (; size > 0; size--) {
                                list.add(((VersionedParcelParcel) versionedParcel).readString());
                            }
                            break;
                        case 5:
                            for (; size > 0; size--) {
                                list.add(((VersionedParcelParcel) versionedParcel).parcel.readStrongBinder());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // This is assigned back even when field 1 was absent, in which case it is still the
        // original default.
        sessionCommandGroup2.commands = commands;
        return sessionCommandGroup2;
    }

    public static void write(SessionCommandGroup2 sessionCommandGroup2, VersionedParcel versionedParcel) {
        Collection commands = sessionCommandGroup2.commands;
        // Type 1 (versioned parcelable) is the default. It is kept only when the first element is
        // a VersionedParcelable that is not also a String or Parcelable.
        int type = 1;
        ((VersionedParcelParcel) versionedParcel).setOutputField(1);
        // Field 1 is marked even for a null list, so read finds it and sees the -1 size.
        if (commands == null) {
            ((VersionedParcelParcel) versionedParcel).parcel.writeInt(-1);
        } else {
            int size = commands.size();
            VersionedParcelParcel parcelParcel = (VersionedParcelParcel) versionedParcel;
            parcelParcel.parcel.writeInt(size);
            if (size > 0) {
                // the first element decides the type of the whole collection
                Object first = commands.iterator().next();
                // The order of the checks matters. String is tested before Serializable because
                // String implements it, and Parcelable is tested before VersionedParcelable, so an
                // object that is both is written as type 2. For example, ["a", "b"] writes size 2,
                // type 4, then "a" and "b".
                if (first instanceof String) {
                    type = 4;
                } else if (first instanceof Parcelable) {
                    type = 2;
                } else if (!(first instanceof VersionedParcelable)) {
                    if (first instanceof Serializable) {
                        type = 3;
                    } else if (first instanceof IBinder) {
                        type = 5;
                    } else if (first instanceof Integer) {
                        type = 7;
                    } else {
                        if (!(first instanceof Float)) {
                            // Any other kind of first element stops the write with its class name,
                            // after the size has already been written.
                            throw new IllegalArgumentException(first.getClass().getName() + " cannot be VersionedParcelled");
                        }
                        type = 8;
                    }
                }
                parcelParcel.parcel.writeInt(type);
                switch (type) {
                    case 1:
                        // Every element is cast to the first element's kind. A collection that
                        // mixes kinds fails with ClassCastException partway through, after the
                        // earlier elements have been written.
                        for (VersionedParcelable item : (Collection<VersionedParcelable>) commands) {
                            parcelParcel.writeVersionedParcelable(item);
                        }
                        break;
                    case 2:
                        for (Parcelable parcelable : (Collection<Parcelable>) commands) {
                            parcelParcel.parcel.writeParcelable(parcelable, 0);
                        }
                        break;
                    case 3:
                        for (Serializable serializable : (Collection<Serializable>) commands) {
                            // A null element is written as a null class name with no byte payload.
                            if (serializable == null) {
                                parcelParcel.parcel.writeString(null);
                                continue;
                            }
                            String className = serializable.getClass().getName();
                            parcelParcel.parcel.writeString(className);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            try {
                                // Each element gets its own ObjectOutputStream, so every payload
                                // is a complete stream that read can decode on its own. Closing
                                // flushes it before toByteArray.
                                ObjectOutputStream objectStream = new ObjectOutputStream(stream);
                                objectStream.writeObject(serializable);
                                objectStream.close();
                                parcelParcel.writeByteArray(stream.toByteArray());
                            } catch (IOException e) {
                                throw new RuntimeException("VersionedParcelable encountered IOException writing serializable object (name = "
                                        + className + ")", e);
                            }
                        }
                        break;
                    case 4:
                        for (String s : (Collection<String>) commands) {
                            parcelParcel.parcel.writeString(s);
                        }
                        break;
                    case 5:
                        for (IBinder binder : (Collection<IBinder>) commands) {
                            parcelParcel.parcel.writeStrongBinder(binder);
                        }
                        break;
                    case 7:
                        for (Integer value : (Collection<Integer>) commands) {
                            // Integer and Float elements are unboxed here, so a null element
                            // throws NullPointerException.
                            parcelParcel.parcel.writeInt(value);
                        }
                        break;
                    case 8:
                        for (Float value : (Collection<Float>) commands) {
                            parcelParcel.parcel.writeFloat(value);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
