package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quanoro.application.activity.MainGamingActivity;

import checks.KotlinChecks;
import prefs.PreferenceStore;

/**
 * Dialog button listener for {@link MainGamingActivity}, selected by {@code kind}:
 * <ul>
 *   <li>{@code kind == 0} and {@code kind == 1} &mdash; dismiss the dialog, store
 *       {@code false} in the preference store and finish the activity.</li>
 *   <li>{@code kind == 2} and any value above 3 &mdash; open the Pro app's Play Store page.</li>
 *   <li>{@code kind == 3} &mdash; dismiss the dialog and finish the activity.</li>
 * </ul>
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MainGamingActivity activity;

    public DialogActionListener(MainGamingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                dialog.dismiss();
                // The store is written after the dialog is dismissed and before the activity
                // finishes. Kind 3 skips this write and leaves the stored value as it was.
                PreferenceStore.setOpenDialog(false);
                activity.finish();
                return;
            }
            case 1: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                dialog.dismiss();
                PreferenceStore.setOpenDialog(false);
                activity.finish();
                return;
            }
            case 2: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // The default branch opens the same URL with the same flags, so keep the two in
                // step. If no app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quanoro.musicfxpro")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quanoro.musicfxpro")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }
}
