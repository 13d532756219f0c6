/*
 * Serves as both the click and the change listener for general-settings preferences. Clicks choose
 * a system settings screen by kind. Changes always restart the launcher, whatever kind holds.
 * Cases 1 to 3 tolerate a detached fragment by passing a null package name, while case 4 and the
 * restart paths call requireContext and throw instead.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.quanoro.application.LauncherActivity;
import com.quanoro.application.activity.GeneralSettingsActivity;

import checks.KotlinChecks;
import preference.PreferenceChangeListener;
import preference.PreferenceClickListener;

import java.io.Serializable;

/**
 * Preference listeners for {@link GeneralSettingsActivity.GeneralSettingsFragment}.
 *
 * <ul>
 *   <li>{@code kind == 1} &mdash; open the app's language settings.</li>
 *   <li>{@code kind == 2} &mdash; open the app's notification settings.</li>
 *   <li>{@code kind == 3} &mdash; open the app's details settings screen.</li>
 *   <li>{@code kind == 4} &mdash; open the MIUI permission editor.</li>
 *   <li>any other value, and every preference change &mdash; restart {@link LauncherActivity}.</li>
 * </ul>
 */
public final class GeneralSettingsListener implements PreferenceChangeListener, PreferenceClickListener {

    public final int kind;
    public final GeneralSettingsActivity.GeneralSettingsFragment fragment;

    public GeneralSettingsListener(GeneralSettingsActivity.GeneralSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Preference preference) {
        Fragment fragment = this.fragment;
        // kind 0 has no case of its own and falls to the default branch, so it restarts the
        // launcher like a change does.
        switch (kind) {
            case 1: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                Context context = fragment.getContext();
                // If the fragment is detached, context is null and the URI becomes package:null
                // instead of throwing.
                fragment.startActivity(new Intent("android.settings.APP_LOCALE_SETTINGS", Uri.parse("package:" + (context != null ? context.getPackageName() : null))));
                return;
            }
            case 2: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                Context context = fragment.getContext();
                // This screen takes the package name as an extra, not as the data URI the other
                // settings intents use.
                fragment.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null));
                return;
            }
            case 3: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = fragment.getContext();
                // Uri.fromParts builds a package-scheme URI with the package name as its
                // scheme-specific part and no fragment.
                Uri data = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                KotlinChecks.checkNotNullExpressionValue("fromParts(...)", data);
                intent.setData(data);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                // The target component is named explicitly in another app's package, so it opens
                // only where that package and activity exist.
                fragment.startActivity(new Intent("miui.intent.action.APP_PERM_EDITOR").setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity").putExtra("extra_pkgname", fragment.requireContext().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                fragment.startActivity(new Intent(fragment.requireContext(), LauncherActivity.class).addFlags(1409286144));
                fragment.requireActivity().finishAffinity();
            }
        }
    }

    /**
     * kind is ignored here, and the new value is neither read nor checked, so every change
     * restarts the app.
     */
    @Override
    public final void onChange(Preference preference, Serializable serializable) {
        Fragment fragment = this.fragment;
        KotlinChecks.checkNotNullParameter("this$0", fragment);
        KotlinChecks.checkNotNullParameter("<anonymous parameter 0>", preference);
        fragment.startActivity(new Intent(fragment.requireContext(), LauncherActivity.class).addFlags(1409286144));
        fragment.requireActivity().finishAffinity();
    }
}
