/*
 * Updates the bug-report screen after each edit of the message box. The counter shows the counter
 * label, a space and the length over 100. The send view stays faded, unclickable and unfocusable
 * until the text is long enough.
 */
package support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.quanoro.application.activity.BugReportActivity;

import org.quanoro.android.musicfx.R;

import ui.ActivityBinding;

/**
 * Follows the bug report's message box: the counter shows its length out of 100, and Send becomes
 * usable (opaque, clickable, focusable) only past 100 characters.
 */
public final class ReportTextWatcher implements TextWatcher {
    public final BugReportActivity activity;
    public final int kind;

    public ReportTextWatcher(BugReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        ActivityBinding binding = activity.binding;
        int length = text.length();
        ((TextView) binding.counter).setText(activity.getString(R.string.crash_report_counter) + " " + length + "/100");
        // The check is strictly greater than 100: at exactly 100 characters Send stays at half
        // alpha and off, and at 101 it turns on.
        boolean sendable = length > 100;
        binding.sendReport.setAlpha(sendable ? 1.0f : 0.5f);
        binding.sendReport.setClickable(sendable);
        binding.sendReport.setFocusable(sendable);
    }
}
