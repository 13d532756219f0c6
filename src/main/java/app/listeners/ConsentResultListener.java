/*
 * Reacts to a consent form being dismissed in one of three ways, chosen by caseId at construction.
 * Ids 0 and 1 treat owner as the app or gaming settings fragment and, only when the dismissal
 * reported an error, show a dialog with a single cancel button. Any other id treats owner as a
 * consent-gathering callback and fires it whatever the error. Because owner is stored as Object, a
 * caseId that does not match the owner's real type fails with a ClassCastException at dismissal,
 * not at construction.
 */
package app.listeners;

import app.ads.OnConsentGatheringCompleteListener;
import checks.KotlinChecks;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanoro.application.activity.AppSettingsActivity;
import com.quanoro.application.activity.GamingSettingsActivity;
import org.quanoro.android.musicfx.R;

public final class ConsentResultListener
  implements ConsentForm.OnConsentFormDismissedListener {
  /**
   * Picks the branch in onConsentFormDismissed and must agree with the real type of owner.
   */
  public final int caseId;
  public final Object owner;

  public ConsentResultListener(int caseId, Object owner) {
    this.caseId = caseId;
    this.owner = owner;
  }

  public final void onConsentFormDismissed(FormError formError) {
    switch (this.caseId) {
      case 0: {
        var fragment = (AppSettingsActivity.AppSettingsFragment) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", fragment);
        // A null formError means the form closed without an error, so nothing is shown.
        if (formError != null) {
          MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(fragment.requireContext());
          dialog.setTitle(fragment.getString(R.string.app_online_dialog_title));
          // The dialog cannot be cancelled, so the cancel button is the only way out, and its
          // DismissClickListener closes it.
          dialog.setCancelable(false);
          dialog.setNegativeButton(android.R.string.cancel, new DismissClickListener(0));
          dialog.show();
        }
        return;
      }
      case 1: {
        var fragment = (GamingSettingsActivity.GamingSettingsFragment) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", fragment);
        if (formError != null) {
          MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(fragment.requireContext());
          dialog.setTitle(fragment.getString(R.string.app_online_dialog_title));
          dialog.setCancelable(false);
          dialog.setNegativeButton(android.R.string.cancel, new DismissClickListener(1));
          dialog.show();
        }
        return;
      }
      default: {
        OnConsentGatheringCompleteListener onConsentGatheringCompleteListener = (OnConsentGatheringCompleteListener) this.owner;
        KotlinChecks.checkNotNullParameter("$onConsentGatheringCompleteListener", onConsentGatheringCompleteListener);
        // Runs on every dismissal, with or without an error, and formError is not passed on.
        onConsentGatheringCompleteListener.onConsentGatheringComplete();
        return;
      }
    }
  }
}
