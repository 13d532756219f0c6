package util;

import android.content.pm.PackageManager;

import checks.KotlinChecks;
import packages.PackageChecks;

/**
 * The checks of the audio2 upgrade screen and pager, with the arguments in the order they pass them;
 * the checks themselves are PackageChecks' and KotlinChecks'.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        return PackageChecks.hasPackage(packageManager, packageName);
    }

    public static void checkParameterNotNull(Object value, String name) {
        KotlinChecks.checkNotNullParameter(name, value);
    }

    public static void checkNotNull(Object value) {
        KotlinChecks.checkNotNull(value);
    }
}
