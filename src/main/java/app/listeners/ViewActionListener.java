/*
 * Dispatches view clicks on a kind code to an untyped target whose expected type depends on that
 * code. Kind 0 expects an AboutActivity, 1 a SettingsActivity, 3 a SearchInputController, 4 a
 * Refreshable, and any value other than 0 to 4 a PasswordFieldController. A target of the wrong
 * type fails with ClassCastException when the view is clicked, not when the listener is built. The
 * controller branches change their text view first and then notify the controller.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanoro.application.activity.AboutActivity;
import com.quanoro.application.activity.BugReportActivity;
import com.quanoro.application.activity.PlusActivity;
import com.quanoro.application.activity.SettingsActivity;

import app.input.PasswordFieldController;
import app.input.Refreshable;
import app.input.SearchInputController;
import checks.KotlinChecks;

public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as Object so one listener class can serve several screens and controllers; each
     * branch casts it to the type it needs.
     */
    public final Object target;

    public ViewActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AboutActivity activity = (AboutActivity) target;
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Opens the bug report screen, using activity.self as the intent context.
                activity.startActivity(new Intent(activity.self, BugReportActivity.class));
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                KotlinChecks.checkNotNullParameter("this$0", settingsActivity);
                // The settings activity itself is the context for starting PlusActivity.
                settingsActivity.startActivity(new Intent(settingsActivity, PlusActivity.class));
                return;
            case 2:
                throw null;
            case 3:
                SearchInputController controller = (SearchInputController) target;
                // Case 3 clears the search text in place and then notifies the controller, even
                // when getText returned null. With no editText, nothing happens and no
                // notification is sent.
                EditText editText = controller.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.notifyTextCleared();
                    return;
                }
                return;
            case 4:
                ((Refreshable) target).refresh();
                return;
            default:
                // Toggles password masking and keeps the cursor position. selectionEnd is read
                // before the transformation changes, then applied again afterwards.
                PasswordFieldController controller2 = (PasswordFieldController) target;
                TextView textView = controller2.textView;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = controller2.textView;
                    // Masked text becomes plain. Anything else, including no transformation at
                    // all, becomes masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        controller2.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        controller2.textView.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is
                    // restored only for a real position.
                    if (selectionEnd >= 0) {
                        controller2.textView.setSelection(selectionEnd);
                    }
                    // The controller is notified after both the masking and the cursor have been
                    // updated.
                    controller2.notifyToggleChanged();
                    return;
                }
                return;
        }
    }
}
