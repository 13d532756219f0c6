package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanoro.application.activity.PlusActivity;

import checks.KotlinChecks;

/**
 * Click listener on {@link PlusActivity} that opens a Play Store page.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; opens the Pro app's page.</li>
 *   <li>any other value &mdash; opens the Plus app's page.</li>
 * </ul>
 */
public final class PlusLinkClickListener implements View.OnClickListener {

    public final PlusActivity activity;
    /**
     * Only the package id differs between the two branches; the flags are the same.
     */
    public final int kind;

    public PlusLinkClickListener(PlusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlusActivity activity = this.activity;
        switch (kind) {
            case 0: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // If no app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quanoro.musicfxpro")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                KotlinChecks.checkNotNullParameter("this$0", activity);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.quanoro.plus")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }
}
