package app.input;

import android.widget.EditText;

/** A password field's show/hide end icon (ViewActionListener's default kind). */
public abstract class PasswordFieldController {
    public EditText textView;

    public abstract void notifyToggleChanged();
}
