/*
 * Writes a file through a buffered stream that shares the file descriptor of a RandomAccessFile,
 * so both use the same file position.
 */
package app.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessWriter {

    public final RandomAccessFile file;
    public final BufferedOutputStream output;
    public final FileDescriptor fileDescriptor;

    public RandomAccessWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");

        this.fileDescriptor = this.file.getFD();
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        output.write(bytes, offset, length);
    }

    /** Writes the buffered bytes through and makes the device hold them. */
    public void flushAndSync() throws IOException {
        output.flush();
        fileDescriptor.sync();
    }

    public void seek(long position) throws IOException {
        // Flushing first makes pending buffered bytes land at the old position before the pointer
        // moves. Without it, they would be written after the seek.
        output.flush();
        file.seek(position);
    }

    /**
     * Closing the stream first flushes any buffered bytes before the file is closed.
     */
    public void close() throws IOException {
        output.close();
        file.close();
    }
}
