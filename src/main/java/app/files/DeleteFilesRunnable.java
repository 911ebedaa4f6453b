/*
 * Queries the download database with the day count. For each returned model, it removes the record
 * and deletes the file whose path AdHelper.getTempPath builds from the model's directory and file
 * name.
 */
package app.files;

import app.download.database.DownloadModel;
import app.download.internal.DownloadComponents;

import app.util.AdHelper;

import java.io.File;
import java.util.List;

/**
 * Deletes the stored downloads not touched for the given number of days, together with their files.
 */
public class DeleteFilesRunnable implements Runnable {

    public final int days;

    public DeleteFilesRunnable(final int days) {
        this.days = days;
    }

    @Override
    public void run() {

        final List<DownloadModel> models = DownloadComponents.instance.getDatabase().getDownloads(days);
        // A null result means there is nothing to delete.
        if (models == null) return;
        
        for (DownloadModel model: models) {
            final String filePath = AdHelper.getTempPath(model.dirPath, model.fileName);
            DownloadComponents.instance.getDatabase().remove(model.id);

            final File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
