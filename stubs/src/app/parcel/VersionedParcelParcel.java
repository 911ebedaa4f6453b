/*
 * Frames each field as a length-prefixed record. setOutputField closes any open field, then writes
 * a zero placeholder size and the field id, and closeField later patches that placeholder with the
 * bytes written since the field began, header included. readField scans these records from offset
 * up to end and stops at the first matching id. It keeps that record's end, so createSubParcel
 * bounds a nested parcel to the field just found.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;
import androidx.versionedparcelable.VersionedParcelable;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx.versionedparcelable's VersionedParcelParcel, which is package-private there
 * and keeps its Parcel private: a VersionedParcel over an android.os.Parcel. Each field is written
 * as its size, its id and its data. The Parcel and the members SessionCommandGroup2Parcelizer calls
 * are public here.
 */
public class VersionedParcelParcel extends VersionedParcel {
    public final Parcel parcel;
    private final int offset;
    private final int end;
    private int fieldEnd = -1;
    private int fieldStart = -1;

    public VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    private VersionedParcelParcel(Parcel parcel, int offset, int end, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public boolean readField(int fieldId) {
        int position = offset;
        while (position < end) {
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            if (parcel.readInt() == fieldId) {
                fieldEnd = position + size;
                return true;
            }
            position += size;
        }
        return false;
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        fieldStart = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    protected void closeField() {
        if (fieldStart >= 0) {
            int position = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(position - fieldStart);
            parcel.setDataPosition(position);
        }
    }

    @Override
    protected VersionedParcel createSubParcel() {
        return new VersionedParcelParcel(parcel, parcel.dataPosition(), fieldEnd >= 0 ? fieldEnd : end, mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public <T extends VersionedParcelable> T readVersionedParcelable() {
        return super.readVersionedParcelable();
    }

    @Override
    public void writeVersionedParcelable(VersionedParcelable p) {
        super.writeVersionedParcelable(p);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        }
    }

    @Override
    protected void writeByteArray(byte[] b, int offset, int len) {
        if (b == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(len);
            parcel.writeByteArray(b, offset, len);
        }
    }

    @Override
    protected byte[] readByteArray() {
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    protected void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    protected void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    protected void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    protected long readLong() {
        return parcel.readLong();
    }

    @Override
    protected void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    protected float readFloat() {
        return parcel.readFloat();
    }

    @Override
    protected void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    protected double readDouble() {
        return parcel.readDouble();
    }

    @Override
    protected void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    protected void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    protected IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    protected void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    protected void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    protected <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    protected void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    protected boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    protected void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    protected Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }
}
