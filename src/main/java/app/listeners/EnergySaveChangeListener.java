/*
 * Restarts the launcher whenever the observed preference changes, which relaunches the app so the
 * new setting is read from a fresh start. The changed preference is only null-checked, and the new
 * value is ignored.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.quanoro.application.LauncherActivity;
import com.quanoro.application.activity.EnergySaveActivity;

import checks.KotlinChecks;
import preference.PreferenceChangeListener;

import java.io.Serializable;

/**
 * Preference change listener for {@link EnergySaveActivity.EnergySaveFragment}: every
 * {@code kind} restarts {@link LauncherActivity}.
 */
public final class EnergySaveChangeListener implements PreferenceChangeListener {

    public final int kind;
    public final EnergySaveActivity.EnergySaveFragment fragment;

    public EnergySaveChangeListener(EnergySaveActivity.EnergySaveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChange(Preference preference, Serializable serializable) {
        // Both branches run the same code, so the value of kind has no effect on behavior.
        switch (kind) {
            case 0: {
                Fragment fragment = this.fragment;
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("<anonymous parameter 0>", preference);
                // requireContext throws if the fragment is detached. finishAffinity then closes
                // this activity and those below it in the same task.
                fragment.startActivity(new Intent(fragment.requireContext(), LauncherActivity.class).addFlags(1409286144));
                fragment.requireActivity().finishAffinity();
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                KotlinChecks.checkNotNullParameter("this$0", fragment);
                KotlinChecks.checkNotNullParameter("<anonymous parameter 0>", preference);
                fragment.startActivity(new Intent(fragment.requireContext(), LauncherActivity.class).addFlags(1409286144));
                fragment.requireActivity().finishAffinity();
                return;
            }
        }
    }
}
