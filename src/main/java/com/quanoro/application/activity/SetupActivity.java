/*
 * Shows the EULA setup screen. onCreate inflates setup_eula_main and requires six views: the
 * checkbox, the complete button, two legal-link buttons, the progress indicator and the WebEngine
 * view. It fails with a NullPointerException naming the first view that is absent. Once all are
 * bound, the complete button starts disabled, and the web view is configured and given its setup
 * clients before loading the legal page. The two link buttons get LegalLinkListener selectors 0
 * and 1, and a main-thread Handler is shared between a runnable posted after 250 ms and the
 * complete button's listener.
 */
package com.quanoro.application.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.ShakeBaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.LegalLinkListener;
import listeners.SetupWebChromeClient;
import listeners.SetupWebViewClient;

import com.quanoro.lib.webengine.WebEngine;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.quanoro.android.musicfx.R;

import support.DelayedTaskRunnable;
import support.SetupBinding;

import viewutil.ViewFinder;

public final class SetupActivity extends ShakeBaseActivity {
    public SetupBinding binding;

    /**
     * Holds this same instance.
     */
    public final SetupActivity activity = this;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. The cast further down requires its root to be a
        // CoordinatorLayout, or a ClassCastException is thrown there.
        final View view = this.getLayoutInflater().inflate(R.layout.setup_eula_main, null, false);
        // Tracks the view being looked up, for the error message
        int missingId = R.id.check_eula;
        // Lookups run in a fixed order, and missingId is advanced before each one. For example, if
        // everything up to the progress indicator is found but terms_of_use is not, the exception
        // names terms_of_use.
        final var eulaCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(view, R.id.check_eula);
        if (eulaCheckBox != null) {
            missingId = R.id.complete;
            final var completeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.complete);
            if (completeButton != null) {
                missingId = R.id.privacy_policy;
                final var privacyPolicyButton = (MaterialButton) ViewFinder.findChildViewById(view,
                        R.id.privacy_policy);
                if (privacyPolicyButton != null) {
                    missingId = R.id.progressbar;
                    final var progressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view,
                            R.id.progressbar);
                    if (progressIndicator != null) {
                        missingId = R.id.terms_of_use;
                        final var termsOfUseButton = (MaterialButton) ViewFinder.findChildViewById(view,
                                R.id.terms_of_use);
                        if (termsOfUseButton != null) {
                            missingId = R.id.webView;
                            final var webEngine = (WebEngine) ViewFinder.findChildViewById(view, R.id.webView);
                            if (webEngine != null) {
                                final var root = (CoordinatorLayout) view;
                                // The binding holds the views in lookup order. The rest of
                                // onCreate reaches them through its fields rather than through the
                                // local variables.
                                this.binding = new SetupBinding(root, eulaCheckBox, completeButton,
                                        privacyPolicyButton, progressIndicator, termsOfUseButton, webEngine);
                                this.setContentView(root);
                                // The button starts disabled, and nothing in this method
                                // re-enables it.
                                this.binding.completeButton.setEnabled(false);
                                final var webViewSettings = this.binding.webView.getSettings();
                                // Cached resources are used while valid; otherwise they are
                                // fetched from the network.
                                webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                                // Under this mode, an HTTPS page may not load HTTP subresources.
                                webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                                // Together with the next line, the page lays out at its viewport
                                // width and is first shown zoomed out to fit the screen.
                                webViewSettings.setUseWideViewPort(true);
                                webViewSettings.setLoadWithOverviewMode(true);
                                webViewSettings.setLayoutAlgorithm(
                                        WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                                webViewSettings.setJavaScriptEnabled(true);
                                webViewSettings.setLoadsImagesAutomatically(true);
                                // Zoom support is declared, but with built-in zoom off the WebView
                                // offers neither pinch zoom nor on-screen zoom buttons.
                                webViewSettings.setSupportZoom(true);
                                webViewSettings.setBuiltInZoomControls(false);
                                webViewSettings.setDisplayZoomControls(false);
                                // Media in the page may start playing without a user tap.
                                webViewSettings.setMediaPlaybackRequiresUserGesture(false);
                                // The web view is rendered into a hardware layer.
                                this.binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                this.binding.webView.setVerticalScrollBarEnabled(true);
                                this.binding.webView.setHorizontalScrollBarEnabled(true);
                                this.binding.webView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                                this.binding.webView.setScrollbarFadingEnabled(true);
                                // Both clients are set before loadUrl, so the first page load
                                // already reports to them. Each client receives this activity.
                                this.binding.webView.setWebViewClient(new SetupWebViewClient(this));
                                this.binding.webView.setWebChromeClient(new SetupWebChromeClient(this, 0));
                                this.binding.webView.loadUrl("https://vendor.example/privacy-policy-eula");
                                this.binding.privacyPolicyButton.setOnClickListener(
                                        new LegalLinkListener(this, 0));
                                this.binding.termsOfUseButton.setOnClickListener(
                                        new LegalLinkListener(this, 1));
                                // The Handler is bound to the main looper, so the posted runnable
                                // runs on the UI thread. The same handler goes to the complete
                                // button's listener below.
                                final Handler handler = new Handler(this.getMainLooper());
                                // The runnable receives the activity and this handler, and first
                                // runs about 250 ms after this post.
                                handler.postDelayed(new DelayedTaskRunnable(this, handler, 13), 250L);
                                this.binding.completeButton.setOnClickListener(
                                        new ActionClickListener(
                                                this,
                                                handler,
                                                1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId names the first absent view, and
        // getResourceName turns it into a readable resource name for the message.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
