/*
 * A serializable download record: url, file name, bytes received so far and total bytes.
 */
package app.tvseries.model;

import java.io.Serializable;

public class Download implements Serializable {
    public String url;
    public String fileName;
    public long downloadedBytes;
    public long totalBytes;
}
