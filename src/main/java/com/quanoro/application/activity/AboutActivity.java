/*
 * Builds the about screen by hand: it inflates the layout, looks up its child views, fills an
 * AboutBinding, and throws if either version text is absent. It then sets up the toolbar, writes
 * fixed version strings, and attaches click listeners to each social link that exists and to the
 * bug-report button. All link listeners share one Custom Tabs builder with the title shown,
 * sharing on and the dark colour scheme.
 */
package com.quanoro.application.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.ShakeBaseActivity;

import app.listeners.AboutLinkClickListener;
import app.listeners.AppBarOffsetListener;
import app.listeners.ViewActionListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

import androidx.browser.customtabs.CustomTabsIntent;

import databinding.AboutBinding;

import viewutil.ViewFinder;

public final class AboutActivity extends ShakeBaseActivity {
    /**
     * Set once in onCreate; each later read checks it again and throws an uninitialized-property
     * error if it is still null.
     */
    public AboutBinding binding;
    public final AboutActivity self = this;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the view is attached to the window only by setContentView
        // below.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // The links and the bug-report button may be null when the layout lacks them; each is
        // null-checked before a listener is attached, so their absence is not an error.
        MaterialButton bugReport = (MaterialButton) ViewFinder.findChildViewById(view, R.id.bug_report);
        ShapeableImageView facebook = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.facebook);
        ShapeableImageView instagram = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.instagram);
        // Only the version texts are required views
        int missingId = R.id.text_version_code;
        MaterialTextView textVersionCode = (MaterialTextView) ViewFinder.findChildViewById(view,
                R.id.text_version_code);
        if (textVersionCode != null) {
            missingId = R.id.text_version_name;
            MaterialTextView textVersionName = (MaterialTextView) ViewFinder.findChildViewById(view,
                    R.id.text_version_name);
            if (textVersionName != null) {
                ShapeableImageView threads = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.threads);
                ShapeableImageView whatsapp = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.whatsapp);
                MaterialCardView whatsappQr = (MaterialCardView) ViewFinder.findChildViewById(view, R.id.whatsapp_qr);
                ShapeableImageView x = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.x);
                ShapeableImageView youtube = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.youtube);
                // The cast requires the layout's root to be a CoordinatorLayout, otherwise a
                // ClassCastException is thrown here.
                CoordinatorLayout root = (CoordinatorLayout) view;
                AboutBinding aboutBinding = new AboutBinding();
                aboutBinding.root = root;
                aboutBinding.bugReport = bugReport;
                aboutBinding.facebook = facebook;
                aboutBinding.instagram = instagram;
                aboutBinding.textVersionCode = textVersionCode;
                aboutBinding.textVersionName = textVersionName;
                aboutBinding.threads = threads;
                aboutBinding.whatsapp = whatsapp;
                aboutBinding.whatsappQr = whatsappQr;
                aboutBinding.x = x;
                aboutBinding.youtube = youtube;
                this.binding = aboutBinding;
                setContentView(root);
                // Toolbar and app bar are looked up after setContentView because the activity's
                // findViewById searches only the attached content.
                final MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
                setSupportActionBar(materialToolbar);
                setTitle(R.string.settings_about);
                final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
                // The last argument differs per screen: 0 here, 1 in app settings, 2 in the bug
                // report, 3 in energy saving and 4 in gaming settings.
                appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, materialToolbar, 0));
                // binding was assigned a few lines above, so this null check and the ones after it
                // cannot fail on this path.
                AboutBinding versionNameBinding = this.binding;
                if (versionNameBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                versionNameBinding.textVersionName.setText("Cold Lake 161.12");
                AboutBinding versionCodeBinding = this.binding;
                if (versionCodeBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                versionCodeBinding.textVersionCode.setText("(330000049)");
                // One builder is passed to every link listener, so changing its options here
                // changes them for all six links.
                final CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
                tabsBuilder.setShowTitle(true);
                tabsBuilder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
                tabsBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK);
                final AboutBinding qrBinding = this.binding;
                if (qrBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View whatsappQrView = qrBinding.whatsappQr;
                if (whatsappQrView != null) {
                    // The QR card is shown whenever the layout contains it.
                    whatsappQrView.setVisibility(View.VISIBLE);
                }
                final AboutBinding whatsappBinding = this.binding;
                if (whatsappBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View whatsappView = whatsappBinding.whatsapp;
                if (whatsappView != null) {
                    // Each link gets its own int, 0 for WhatsApp through 5 for YouTube, in the
                    // order they are wired below.
                    whatsappView.setOnClickListener(new AboutLinkClickListener(tabsBuilder, this, 0));
                }
                AboutBinding xBinding = this.binding;
                if (xBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View xView = xBinding.x;
                if (xView != null) {
                    xView.setOnClickListener(new AboutLinkClickListener(tabsBuilder, this, 1));
                }
                AboutBinding threadsBinding = this.binding;
                if (threadsBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View threadsView = threadsBinding.threads;
                if (threadsView != null) {
                    threadsView.setOnClickListener(new AboutLinkClickListener(tabsBuilder, this, 2));
                }
                AboutBinding instagramBinding = this.binding;
                if (instagramBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View instagramView = instagramBinding.instagram;
                if (instagramView != null) {
                    instagramView.setOnClickListener(new AboutLinkClickListener(tabsBuilder, this, 3));
                }
                AboutBinding facebookBinding = this.binding;
                if (facebookBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View facebookView = facebookBinding.facebook;
                if (facebookView != null) {
                    facebookView.setOnClickListener(new AboutLinkClickListener(tabsBuilder, this, 4));
                }
                AboutBinding youtubeBinding = this.binding;
                if (youtubeBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View youtubeView = youtubeBinding.youtube;
                if (youtubeView != null) {
                    youtubeView.setOnClickListener(new AboutLinkClickListener(tabsBuilder, this, 5));
                }
                AboutBinding bugReportBinding = this.binding;
                if (bugReportBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View bugReportView = bugReportBinding.bugReport;
                if (bugReportView != null) {
                    // The bug-report button uses a different listener class, with 0 as its first
                    // argument and the activity as its second.
                    bugReportView.setOnClickListener(new ViewActionListener(0, this));
                }
                return;
            }
        }
        // Reached only when a version text is missing; getResourceName turns the ID into a name
        // such as one ending in id/text_version_name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
