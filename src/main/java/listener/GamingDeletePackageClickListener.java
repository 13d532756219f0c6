package listener;

import com.quanoro.audio2.activity.SettingsGamingActivity;

/** The uninstall entries of the audio2 gaming settings: kind 0 this app, 1 the gaming plus version. */
public final class GamingDeletePackageClickListener extends DeletePackageClickListener {
    public GamingDeletePackageClickListener(SettingsGamingActivity.GamingSettingsFragment fragment, String packageName, int kind) {
        super(fragment, packageName, kind);
    }
}
