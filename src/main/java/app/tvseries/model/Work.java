/*
 * A download-task record with ids, file name, status, extension and size fields; toString prints
 * only id, workId, downloadId and fileName.
 */
package app.tvseries.model;

public class Work {

    public int id;
    public String workId, fileName, status, extension, totalSize, fileSize, downloadedSize;
    public int downloadId;

    @Override
    public String toString() {
        return "Work{" +
                "id=" + id +
                ", workId='" + workId + '\'' +
                ", downloadId=" + downloadId +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
