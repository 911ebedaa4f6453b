package app.download;

import java.util.HashMap;
import java.util.List;

/**
 * A download's settings before it becomes a DownloadTask. A zero timeout or a null userAgent means
 * the DownloadComponents default.
 */
public class DownloadRequest {
    public String url;
    public String path;
    public String name;
    public HashMap<String, List<String>> headers;
    public OnProgressListener progressListener;
    public Object tag;
    public int connectTimeout;
    public int readTimeout;
    public String userAgent;

    public DownloadRequest(String url, String path, String name) {
        this.url = url;
        this.path = path;
        this.name = name;
    }
}
