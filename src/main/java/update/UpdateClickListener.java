/*
 * Handles a button of the update prompt, one instance per button: the case id fixed at
 * construction either closes the dialog or opens the running package's Play Store page in a new
 * task.
 */
package update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UpdateClickListener
  implements DialogInterface.OnClickListener {
  public final Context context;
  public final int caseId;

  public UpdateClickListener(Context context, int caseId) {
    this.context = context;
    this.caseId = caseId;
  }

  // 0 is Cancel and dismisses; 1 is OK and opens the app's store page.
  @Override
  public final void onClick(DialogInterface dialogInterface, int buttonId) {
    // The pressed button id is not read; any case id other than 0 takes the store branch.
    switch (this.caseId) {
      case 0:
        dialogInterface.dismiss();
        return;
      default:
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
    }
  }
}
