package listener;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

/**
 * The uninstall entries of the audio2 settings screen: kind 0 this app, 1 the plus, 2 the boom, 3
 * the gaming plus version. A click asks the system to uninstall that package.
 */
public class DeletePackageClickListener implements Preference.OnPreferenceClickListener {
    public final Fragment fragment;
    public final String packageName;
    public final int kind;

    public DeletePackageClickListener(Fragment fragment, String packageName, int kind) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
        return true;
    }
}
