/*
 * Removes one download's database record by id, then deletes its file at the given path if it
 * exists. The boolean returned by delete is ignored.
 */
package app.files;

import app.download.internal.DownloadComponents;

import java.io.File;

public class DeleteFileRunnable implements Runnable {

    public final int downloadId;
    public final String filePath;

    public DeleteFileRunnable(final int downloadId, final String filePath) {
        this.downloadId = downloadId;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        DownloadComponents.instance.getDatabase().remove(downloadId);
        final File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
