/*
 * Opens one of two legal pages in the setup screen's web view when a view is clicked. The page is
 * picked by the choice given at construction, and the activity's binding must already be set when
 * the click arrives.
 */
package app.listeners;

import android.view.View;

import com.quanoro.application.activity.SetupActivity;

import checks.KotlinChecks;
import support.SetupBinding;

public final class LegalLinkListener implements View.OnClickListener {

    public final SetupActivity activity;

    /**
     * A value of 0 loads the privacy-policy page; every other value, such as 1 or -1, falls to the
     * default branch and loads the terms-of-use page.
     */
    public final int choice;

    public LegalLinkListener(SetupActivity activity, int choice) {
        this.choice = choice;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (choice) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                SetupBinding binding = activity.binding;
                // If the binding is still null, the click raises an uninitialized-property error
                // instead of loading a page.
                if (binding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.webView.loadUrl("https://appmaker.example/privacy-policy-eula");
                break;
            default:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                SetupBinding binding1 = activity.binding;
                if (binding1 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding1.webView.loadUrl("https://appmaker.example/terms-of-use-eula");
                break;
        }
    }

}
