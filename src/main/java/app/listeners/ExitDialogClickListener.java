/*
 * Handles a click on a dialog shown over a MainActivity, with the action fixed at construction
 * deciding the result rather than which button was pressed, since which is never read. Actions 0
 * and 1 dismiss the dialog, clear the open-dialog flag through PreferenceStore and finish the
 * activity; action 3 dismisses and finishes without touching that flag. Action 2 and every other
 * value open a store listing instead and leave the dialog and activity as they are.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quanoro.application.activity.MainActivity;

import prefs.PreferenceStore;
import checks.KotlinChecks;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                dialogInterface.dismiss();
                // The flag is cleared before finish, so it is already false while the activity is
                // closing.
                PreferenceStore.setOpenDialog(false);
                mainActivity.finish();
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                dialogInterface.dismiss();
                PreferenceStore.setOpenDialog(false);
                mainActivity.finish();
                return;
            case 2:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // FLAG_ACTIVITY_NEW_TASK launches the viewer in its own task, separate from this
                // activity's back stack.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quanoro.musicfxpro")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                return;
            case 3:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                dialogInterface.dismiss();
                mainActivity.finish();
                return;
            default:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quanoro.musicfxpro")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
