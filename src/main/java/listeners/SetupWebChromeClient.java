package listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quanoro.application.activity.SetupActivity;

/** Shows the page's load progress on the setup screen's progress indicator. */
public final class SetupWebChromeClient extends WebChromeClient {
    public final SetupActivity activity;

    /** kind: the client's number where the screen sets it (0); the setup page is the only one. */
    public SetupWebChromeClient(SetupActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.binding.progressIndicator.setProgressCompat(newProgress, true);
    }
}
