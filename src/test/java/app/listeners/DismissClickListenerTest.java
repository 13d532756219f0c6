package app.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DismissClickListenerTest {
  @Test
  public void theButtonDismissesItsDialog() {
    AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication())
        .setMessage("m").setPositiveButton("OK", new DismissClickListener(0)).create();
    dialog.show();
    assertTrue(dialog.isShowing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(dialog.isShowing());
  }
}
