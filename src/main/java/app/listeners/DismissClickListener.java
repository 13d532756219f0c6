/*
 * Closes the clicked dialog: every caseId, including the 0 and 1 passed by the consent listener,
 * makes the same dismiss call, and buttonId is never read.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissClickListener
  implements DialogInterface.OnClickListener {
  public final int caseId;

  public DismissClickListener(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int buttonId) {
    switch (this.caseId) {
      case 0:
        dialogInterface.dismiss();
        return;
      default:
        dialogInterface.dismiss();
        return;
    }
  }
}
