package appcontext;

import android.content.Context;

import com.quanoro.application.AppManager;

/** The application context, for code that has no context of its own. */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context appContext() {
        return AppManager.instance.getApplicationContext();
    }
}
