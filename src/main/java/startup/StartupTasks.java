package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import app.startup.StartupInitializer;

/**
 * Start-up work of the audio2 main screen: the initializers that androidx.startup's
 * InitializationProvider lists in the manifest run once per process, as that provider runs them on
 * a device. With no such provider declared there is nothing to run.
 */
public final class StartupTasks {
    private StartupTasks() {
    }

    public static void run(Context context) {
        ProviderInfo provider;
        try {
            provider = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, "androidx.startup.InitializationProvider"), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        StartupInitializer.getInstance(context).discoverInitializers(provider.metaData);
    }
}
