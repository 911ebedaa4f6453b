package app.state;

import g.r.l0;

/**
 * Holds one shared int and one shared boolean observable value.
 */
public class AppState {

    public l0<Integer> intLiveData = new l0<>();
    public l0<Boolean> boolLiveData = new l0<>();

    public static AppState instance;

    /**
     * Created on first call; synchronized so two threads cannot both create one.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }

        return instance;
    }

}
