/*
 * Holds the setup screen's views in final fields assigned once by the constructor.
 * DelayedTaskRunnable enables completeButton from eulaCheckBox every 250 ms. SetupWebViewClient
 * shows progressIndicator while a page in webView loads and hides it when done, and
 * SetupWebChromeClient feeds it the load progress.
 */
package support;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quanoro.lib.webengine.WebEngine;

/** The views of layout setup_eula_main, as SetupActivity looks them up. */
public final class SetupBinding {
    public final CoordinatorLayout root;
    public final MaterialCheckBox eulaCheckBox;
    public final MaterialButton completeButton;
    public final MaterialButton privacyPolicyButton;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton termsOfUseButton;
    /**
     * A WebEngine, the view the setup page loads into and that both setup web clients follow.
     */
    public final WebEngine webView;

    public SetupBinding(CoordinatorLayout root, MaterialCheckBox eulaCheckBox, MaterialButton completeButton,
            MaterialButton privacyPolicyButton, CircularProgressIndicator progressIndicator,
            MaterialButton termsOfUseButton, WebEngine webView) {
        this.root = root;
        this.eulaCheckBox = eulaCheckBox;
        this.completeButton = completeButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.progressIndicator = progressIndicator;
        this.termsOfUseButton = termsOfUseButton;
        this.webView = webView;
    }
}
