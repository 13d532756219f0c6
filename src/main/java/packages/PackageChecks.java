package packages;

import android.content.pm.PackageManager;

/** Installed-package checks (the plus companion apps, the music and game apps). */
public final class PackageChecks {
    private PackageChecks() {
    }

    public static boolean hasPackage(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
