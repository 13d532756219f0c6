/*
 * Handles button clicks on two screens, choosing the branch by kind and reading payload as a
 * different type in each. In the report branch, logcat output is copied line by line into a
 * timestamped file in the public Downloads folder, and then a mailto intent is filled with the
 * typed message and build details. In the setup branch, a preference flag is set, the launcher is
 * restarted and the handler's pending work is cleared. The constructor's target and payload must
 * match the kind, or the casts in onClick throw ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.view.View;

import app.receiver.HostActivity;

import com.quanoro.application.LauncherActivity;
import com.quanoro.application.activity.BugReportActivity;
import com.quanoro.application.activity.SetupActivity;
import com.google.android.material.textfield.TextInputEditText;

import ui.ActivityBinding;
import checks.KotlinChecks;
import kotlin.io.CloseableKt;
import consumers.LineWriterConsumer;
import prefs.PreferenceStore;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Stream;

import org.quanoro.android.musicfx.R;

/**
 * Click listener shared by two screens, selected by {@code kind}:
 * <ul>
 *   <li>{@code kind == 0} &mdash; {@link BugReportActivity}: saves a logcat dump to the
 *       Downloads folder, then opens a mail client via {@link Intent#ACTION_SENDTO}
 *       with the typed text and device information.</li>
 *   <li>any other value &mdash; {@link SetupActivity}: marks the first-run setup as
 *       complete and restarts {@link LauncherActivity}.</li>
 * </ul>
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Kind 0 selects the bug report branch, and every other value selects the setup branch.
     */
    public final int kind;
    public final HostActivity target;
    /**
     * Holds a String (the services version shown in the mail) for kind 0 and a Handler for every
     * other kind.
     */
    public final Object payload;

    public ActionClickListener(HostActivity target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BugReportActivity activity = (BugReportActivity) target;
                String gmsVersion = (String) payload;
                KotlinChecks.checkNotNullParameter("this$0", activity);
                KotlinChecks.checkNotNullParameter("$gmsVersion", gmsVersion);
                try {
                    // The pattern gives an eight-digit day, an underscore and a six-digit time, so
                    // reports saved in different seconds get different names.
                    String fileName = "SoundWave2_logcat_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".txt";
                    File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    File file = new File(path, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);
                    // The -d option makes logcat print the current buffer and exit, so the line
                    // stream below ends instead of waiting for new output.
                    Process logcatProcess = Runtime.getRuntime().exec("logcat -d");
                    InputStream inputStream = logcatProcess.getInputStream();
                    KotlinChecks.checkNotNullExpressionValue("getInputStream(...)", inputStream);
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                    // An InputStreamReader is never a BufferedReader, so this always wraps it in a
                    // new reader with an 8192-character buffer.
                    BufferedReader bufferedReader = (Object) streamReader instanceof BufferedReader ? (BufferedReader) (Object) streamReader : new BufferedReader(streamReader, 8192);
                    // Copies every logcat line into the file; the reader and the writer are closed like nested use-blocks.
                    try {
                        try {
                            Stream<String> stream = bufferedReader.lines();
                            // Each logcat line passes through the adapter to this consumer, which
                            // writes it to writer.
                            LineWriterConsumer lineWriterConsumer = new LineWriterConsumer(2, writer);
                            stream.forEach(new ConsumerAdapter(lineWriterConsumer));
                        } catch (Throwable th) {
                            // Closes the writer with the pending error before rethrowing, so a
                            // failure while closing is added to that error rather than replacing
                            // it.
                            CloseableKt.closeFinally(writer, th);
                            throw th;
                        }
                        // The writer is closed before the reader, mirroring nested blocks where
                        // the inner resource is released first.
                        CloseableKt.closeFinally(writer, null);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                    writer.close();
                    fileOutputStream.close();
                } catch (IOException e) {
                    // An IOException is only printed, and execution goes on to build the mail, so
                    // a failed log save still opens the mail client.
                    e.printStackTrace();
                }
                String[] recipients = {"support@mail.example"};
                String subject = activity.getString(R.string.app_name) + " Crash Report";
                ActivityBinding activityBinding = activity.binding;
                // Reading the view binding before it is set throws here instead of returning null.
                if (activityBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editable = ((TextInputEditText) activityBinding.msgBox).getText();
                String appName = activity.getString(R.string.app_name);
                String brand = Build.BRAND;
                String model = Build.MODEL;
                String release = Build.VERSION.RELEASE;
                int sdkVersion = Build.VERSION.SDK_INT;
                String securityPatch = Build.VERSION.SECURITY_PATCH;
                String fingerprint = Build.FINGERPRINT;
                // The typed text comes first, followed by four newlines and fixed sections for app
                // and device details. If getText returns null, string concatenation writes the
                // word null.
                String body = editable + "\n\n\n\n*Application Info\nApplication Name: " + appName + "\nApplication Version: Cold Lake 161.12 (330000049)\nApplication ID: org.sampleco.android.musicfx\n\n*Device Info\nDevice Manufacturer: " + brand + "\nDevice Model: " + model + "\nAndroid Version: " + release + "\nSDK Version: " + sdkVersion + "\nSecurity Patch Version: " + securityPatch + "\nFingerprint: " + fingerprint + "\nGoogle Play Services Version: " + gmsVersion + "\n\nPlease do not remove the auto-filled information here.\n\n";
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                // When no installed app handles mailto, nothing is started and the click ends
                // silently. Any log file already written stays in Downloads.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                SetupActivity activity = (SetupActivity) target;
                Handler handler = (Handler) payload;
                KotlinChecks.checkNotNullParameter("this$0", activity);
                KotlinChecks.checkNotNullParameter("$handler", handler);
                // The apply call writes the flag asynchronously, so it is set in memory before the
                // launcher restarts.
                PreferenceStore.getPreferences().edit().putBoolean("setup_20230310", true).apply();
                // The restart intent carries fixed flags, and finishAffinity then closes this
                // screen along with the activities under it in the task.
                activity.startActivity(new Intent(activity.activity, LauncherActivity.class).addFlags(1409286144));
                activity.finishAffinity();
                // A null token removes every pending callback and message, so no delayed work
                // posted to this handler runs after setup is left.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
