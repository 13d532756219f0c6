/*
 * Routes settings-screen preference clicks by kind, and handles changes without looking at kind.
 * Most clicks open another screen. One click wipes the app's data and no-backup directories, then
 * ends the process. A change either asks for confirmation, when the send_data flag is on, or
 * restarts the launcher at once. The confirmation's OK button hands the restart to
 * FragmentDialogClickListener kind 0, so both change paths end in the same restart.
 */
package app.listeners;

import android.content.Intent;

import androidx.preference.Preference;

import com.quanoro.application.LauncherActivity;
import com.quanoro.application.activity.AboutActivity;
import com.quanoro.application.activity.AppSettingsActivity;
import com.quanoro.application.activity.EnergySaveActivity;
import com.quanoro.application.activity.GeneralSettingsActivity;
import com.quanoro.application.activity.SettingsActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import checks.KotlinChecks;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import io.filetree.FileUtilsKt;
import prefs.PreferenceStore;
import preference.PreferenceChangeListener;
import preference.PreferenceClickListener;

import java.io.File;
import java.io.Serializable;

import org.quanoro.android.musicfx.R;

/**
 * Preference listeners for {@link SettingsActivity.SettingsFragment}.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; open {@link GeneralSettingsActivity}.</li>
 *   <li>{@code kind == 1} &mdash; open {@link AppSettingsActivity}.</li>
 *   <li>{@code kind == 2} &mdash; open {@link EnergySaveActivity}.</li>
 *   <li>{@code kind == 4} &mdash; delete the app's data directories and exit.</li>
 *   <li>{@code kind == 5} &mdash; open {@link AboutActivity}.</li>
 *   <li>any other value &mdash; open the open-source licenses screen.</li>
 * </ul>
 *
 * <p>A preference change shows a confirmation dialog while sending data is enabled,
 * otherwise it restarts {@link LauncherActivity}.</p>
 */
public final class SettingsPreferenceListener implements PreferenceClickListener, PreferenceChangeListener {

    public final int kind;
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsActivity.SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.fragment;
        // kind 3 has no case, so it and every value above 5 open the licenses screen.
        switch (kind) {
            case 0: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                fragment.startActivity(new Intent(fragment.getContext(), GeneralSettingsActivity.class));
                return;
            }
            case 1: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                fragment.startActivity(new Intent(fragment.getContext(), AppSettingsActivity.class));
                return;
            }
            case 2: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                fragment.startActivity(new Intent(fragment.getContext(), EnergySaveActivity.class));
                return;
            }
            case 4: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                // File.delete only removes an empty directory, and deleteOnExit only marks the
                // path for removal when the VM ends. deleteRecursively is the call that removes
                // the contents.
                fragment.requireContext().getDataDir().delete();
                fragment.requireContext().getDataDir().deleteOnExit();
                File dataDir = fragment.requireContext().getDataDir();
                KotlinChecks.checkNotNullExpressionValue("getDataDir(...)", dataDir);
                FileUtilsKt.deleteRecursively(dataDir);
                // The same three steps repeat for the no-backup directory, so both trees are
                // cleared before the process exits.
                fragment.requireContext().getNoBackupFilesDir().delete();
                fragment.requireContext().getNoBackupFilesDir().deleteOnExit();
                File noBackupDir = fragment.requireContext().getNoBackupFilesDir();
                KotlinChecks.checkNotNullExpressionValue("getNoBackupFilesDir(...)", noBackupDir);
                FileUtilsKt.deleteRecursively(noBackupDir);
                // Activities in this task are finished before exit, and System.exit(0) then ends
                // the process, so nothing after it runs.
                fragment.requireActivity().finishAffinity();
                System.exit(0);
                // This is reached only if exit returns, and it keeps the case from falling through
                // to the next one.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            case 5: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                fragment.startActivity(new Intent(fragment.getContext(), AboutActivity.class));
                return;
            }
            default: {
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("it", preference);
                fragment.startActivity(new Intent(fragment.getContext(), OssLicensesMenuActivity.class));
                // The title is set just after the start request, before the new screen is created,
                // so that screen shows the settings licenses string.
                OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.settings_licenses));
            }
        }
    }

    @Override
    public final void onChange(Preference preference, Serializable serializable) {
        SettingsActivity.SettingsFragment fragment = this.fragment;
        KotlinChecks.checkNotNullParameter("this$0", fragment);
        KotlinChecks.checkNotNullParameter("<anonymous parameter 0>", preference);
        // A missing send_data key counts as true, so the confirmation dialog appears until the
        // flag is stored as false.
        if (PreferenceStore.getPreferences().getBoolean("send_data", true)) {
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireActivity());
            dialogBuilder.setTitle(fragment.getString(R.string.settings_send_data));
            dialogBuilder.setMessage(fragment.getString(R.string.settings_send_data_dialog));
            // Turning off cancelation blocks back presses and outside taps, so OK is the only way
            // out, and it always leads to a restart.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(android.R.string.ok, new FragmentDialogClickListener(0, fragment));
            dialogBuilder.show();
        } else {
            // With send_data off, the restart happens at once, with the same flags and
            // finishAffinity used by the dialog path.
            fragment.startActivity(new Intent(fragment.requireContext(), LauncherActivity.class).addFlags(1409286144));
            fragment.requireActivity().finishAffinity();
        }
    }
}
