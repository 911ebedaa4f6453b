package app.files;

import app.download.database.DownloadModel;
import app.download.internal.DownloadComponents;

import app.util.AdHelper;

import java.io.File;
import java.util.List;

/**
 * Deletes the stored downloads found for the given value together with their files.
 */
public class DeleteFilesRunnable implements Runnable {

    public final int downloadId;

    public DeleteFilesRunnable(final int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void run() {

        final List<DownloadModel> downloadStates = DownloadComponents.instance.getDatabase().getDownloads(downloadId);
        // Null means nothing is stored; an empty list also does nothing.
        if (downloadStates == null) return;
        
        for (DownloadModel state: downloadStates) {
            final String filePath = AdHelper.getTempPath(state.dirPath, state.fileName);
            // The record goes before its file, so a failed delete leaves the file with no record.
            DownloadComponents.instance.getDatabase().remove(state.id);

            final File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
