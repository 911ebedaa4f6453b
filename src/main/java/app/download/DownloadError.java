package app.download;

/**
 * Why a download failed; an HTTP error status also comes as an exception.
 */
public class DownloadError {
    public final Throwable exception;

    public DownloadError(Throwable exception) {
        this.exception = exception;
    }
}
