/*
 * Process-wide singleton holding download progress and completion as LiveData that observers can
 * watch. getInstance is synchronized, so concurrent first calls create only one instance.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

public class AppState {

    public MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public MutableLiveData<Boolean> downloadCompleted = new MutableLiveData<>();

    public static AppState instance;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }

        return instance;
    }

}
