package app.download.core;

/**
 * Holds the library's executors, made on first use.
 */
public class ExecutorHolder {

    public static ExecutorHolder instance;

    public final DefaultExecutors executors = new DefaultExecutors();

    public static synchronized ExecutorHolder getInstance() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }
}
