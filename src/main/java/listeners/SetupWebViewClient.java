package listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanoro.application.activity.SetupActivity;

/** Keeps the legal pages in the setup screen's web view; the progress indicator shows while one loads. */
public final class SetupWebViewClient extends WebViewClient {
    public final SetupActivity activity;

    public SetupWebViewClient(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.binding.progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.binding.progressIndicator.setVisibility(View.GONE);
    }
}
