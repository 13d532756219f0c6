/*
 * Shows the crash report form. onCreate first fixes the orientation from the window's smaller side
 * and makes the window fit system windows, then inflates the layout, checks its four required
 * views and builds an ActivityBinding. It writes a counter of the form label, length, "/100",
 * attaches a text watcher, reads the installed Google Play services version and hands it to the
 * send button's listener. Any throwable in the body, checked or not, is rethrown unchanged through
 * sneakyThrow.
 */
package com.quanoro.application.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import app.listeners.ActionClickListener;
import app.listeners.AppBarOffsetListener;

import app.receiver.HostActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

import support.ReportTextWatcher;

import ui.ActivityBinding;

import viewcompat.DecorFitsApi30;
import viewcompat.DecorFitsLegacy;

import viewutil.ViewFinder;

public final class BugReportActivity extends HostActivity {
    /**
     * Set in onCreate once all four required views are found; each later read checks it again and
     * throws if it is null.
     */
    public ActivityBinding binding;
    public final BugReportActivity self = this;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        try {
            // Example: 1080 x 2340 px at density 2.75 gives 1080 / 2.75 ≈ 393 dp, under 600: portrait.
            // 1600 x 2560 px at density 2.0 gives 800 dp: full user.
            WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this);
            // Portrait on screens narrower than 600dp, otherwise follow the sensor
            setRequestedOrientation(Math.min(metrics.getBounds().width(),
                    metrics.getBounds().height()) /
                    getResources().getDisplayMetrics().density < 600.0f
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
            Window window = getWindow();
            // API 30 (R) and newer use one helper and older releases another; both pass true so
            // content is laid out clear of the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DecorFitsApi30.setDecorFitsSystemWindows(window, true);
            } else {
                DecorFitsLegacy.setDecorFitsSystemWindows(window, true);
            }
            super.onCreate(savedInstanceState);
            View view = getLayoutInflater().inflate(R.layout.activity_report, null, false);
            // missingId moves through counter, msg_box, msg_layout and send_report as each is
            // found, so the exception at the end names the first missing view.
            int missingId = R.id.counter;
            MaterialTextView counter = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.counter);
            if (counter != null) {
                missingId = R.id.msg_box;
                TextInputEditText msgBox = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.msg_box);
                if (msgBox != null) {
                    missingId = R.id.msg_layout;
                    TextInputLayout msgLayout = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.msg_layout);
                    if (msgLayout != null) {
                        missingId = R.id.send_report;
                        MaterialButton sendReport = (MaterialButton) ViewFinder.findChildViewById(view,
                                R.id.send_report);
                        if (sendReport != null) {
                            CoordinatorLayout root = (CoordinatorLayout) view;
                            this.binding = new ActivityBinding(root, counter, msgBox, msgLayout, sendReport, 2);
                            setContentView(root);
                            final MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
                            setSupportActionBar(materialToolbar);
                            setTitle(R.string.crash_report_title);
                            final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
                            // The app bar starts collapsed on this screen.
                            appBarLayout.setExpanded(false);
                            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, materialToolbar,
                                    2));
                            // Captured here and read again for the length check at the end; it is
                            // the same object as this.binding.
                            final ActivityBinding lengthBinding = this.binding;
                            if (lengthBinding == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ActivityBinding counterBinding = this.binding;
                            if (counterBinding == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            final TextView textView = (MaterialTextView) counterBinding.counter;
                            // With an empty message box the counter reads the label, a space and
                            // "0/100".
                            final StringBuilder sb = new StringBuilder();
                            sb.append(getString(R.string.crash_report_counter));
                            sb.append(' ');
                            counterBinding = this.binding;
                            if (counterBinding == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            sb.append(((TextInputEditText) counterBinding.msgBox).length());
                            sb.append("/100");
                            textView.setText(sb.toString());
                            final ActivityBinding watcherBinding = this.binding;
                            if (watcherBinding == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            final TextView editText = (TextInputEditText) watcherBinding.msgBox;
                            KotlinChecks.checkNotNullExpressionValue("msgBox", (Object) editText);
                            editText.addTextChangedListener(new ReportTextWatcher(this, 1));
                            // getPackageInfo throws PackageManager.NameNotFoundException when
                            // Google Play services is not installed; the catch below rethrows it,
                            // so the screen then fails to open.
                            final PackageInfo packageInfo = this.self.getPackageManager()
                                    .getPackageInfo("com.google.android.gms", 0);
                            KotlinChecks.checkNotNullExpressionValue("versionName", (Object) packageInfo.versionName);
                            // The version is read once here and fixed inside the listener; it is
                            // not read again while the screen is open.
                            final String versionName = packageInfo.versionName;
                            final ActivityBinding sendBinding = this.binding;
                            if (sendBinding != null) {
                                ((MaterialButton) sendBinding.sendReport)
                                        .setOnClickListener(new ActionClickListener(this, versionName, 0));
                                // After the listener, which makes the button clickable again.
                                // Sending is disabled while the message has at most 100 characters
                                if (((TextInputEditText) lengthBinding.msgBox).length() <= 100) {
                                    // Example: a fresh form has length 0, at most 100, so the
                                    // button is dimmed to half opacity and made neither clickable
                                    // nor focusable.
                                    final ActivityBinding alphaBinding = this.binding;
                                    if (alphaBinding == null) {
                                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) alphaBinding.sendReport).setAlpha(0.5f);
                                    final ActivityBinding clickableBinding = this.binding;
                                    if (clickableBinding == null) {
                                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) clickableBinding.sendReport).setClickable(false);
                                    final ActivityBinding focusableBinding = this.binding;
                                    if (focusableBinding == null) {
                                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) focusableBinding.sendReport).setFocusable(false);
                                }
                                return;
                            }
                            // Reached only if binding is null at the send-button step.
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (Throwable throwable) {
            // The catch also takes the NullPointerException above and rethrows it as is;
            // sneakyThrow never returns, and the throw keyword only lets the block end without a
            // value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time the original throwable is thrown with its own
        // type and stack trace, and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
