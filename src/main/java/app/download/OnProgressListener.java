package app.download;

/**
 * Type of the request's progressListener slot, which the app leaves empty.
 */
public interface OnProgressListener {
}
