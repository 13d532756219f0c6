/*
 * Opens one of six fixed web profile addresses in a Custom Tab when a view is clicked, and the
 * action code given at construction picks which address. The caller supplies a
 * CustomTabsIntent.Builder and the AboutActivity that hosts the tab. Both are kept in final fields
 * and read again on every click, so several listeners can share one builder.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.quanoro.application.activity.AboutActivity;

import checks.KotlinChecks;

import androidx.browser.customtabs.CustomTabsIntent;

public final class AboutLinkClickListener implements View.OnClickListener {

    /**
     * Selects the link. Each value from 0 to 4 has its own case, and any other value, negative
     * ones included, falls to the default link.
     */
    public final int action;
    public final CustomTabsIntent.Builder tabsBuilder;
    public final AboutActivity activity;

    public AboutLinkClickListener(CustomTabsIntent.Builder tabsBuilder, AboutActivity activity, int action) {
        this.action = action;
        this.tabsBuilder = tabsBuilder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Every case runs the same two null checks and differs only in the URI passed to
        // launchUrl.
        switch (action) {
            case 0:
                KotlinChecks.checkNotNullParameter("$builder", tabsBuilder);
                // These checks throw before any tab is built if the builder or activity captured
                // at construction is null.
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // build() is called on every click, so each click opens a tab built from the builder's
                // state at that moment.
                tabsBuilder.build().launchUrl(activity, Uri.parse("https://wa.me/+15555550100"));
                break;
            case 1:
                KotlinChecks.checkNotNullParameter("$builder", tabsBuilder);
                KotlinChecks.checkNotNullParameter("this$0", activity);
                tabsBuilder.build().launchUrl(activity, Uri.parse("https://www.x.com/@exampledev"));
                break;
            case 2:
                KotlinChecks.checkNotNullParameter("$builder", tabsBuilder);
                KotlinChecks.checkNotNullParameter("this$0", activity);
                tabsBuilder.build().launchUrl(activity, Uri.parse("https://www.threads.net/@exampledev"));
                break;
            case 3:
                KotlinChecks.checkNotNullParameter("$builder", tabsBuilder);
                KotlinChecks.checkNotNullParameter("this$0", activity);
                tabsBuilder.build().launchUrl(activity, Uri.parse("https://www.instagram.com/exampledev"));
                break;
            case 4:
                KotlinChecks.checkNotNullParameter("$builder", tabsBuilder);
                KotlinChecks.checkNotNullParameter("this$0", activity);
                tabsBuilder.build().launchUrl(activity, Uri.parse("https://www.facebook.com/exampledev"));
                break;
            default:
                KotlinChecks.checkNotNullParameter("$builder", tabsBuilder);
                KotlinChecks.checkNotNullParameter("this$0", activity);
                tabsBuilder.build().launchUrl(activity, Uri.parse("https://www.youtube.com/@exampledev"));
                break;
        }
    }
}
