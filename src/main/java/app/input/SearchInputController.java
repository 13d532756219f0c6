package app.input;

import android.widget.EditText;

/** A text field's clear-text end icon (ViewActionListener kind 3): clears the field, then refreshes the icon. */
public abstract class SearchInputController {
    public EditText editText;

    public abstract void notifyTextCleared();
}
