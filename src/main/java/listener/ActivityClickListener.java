package listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanoro.audio2.activity.MainActivity;
import com.quanoro.audio2.activity.SetupActivity;
import com.quanoro.audio2.widget.WelcomeViewPager;

import prefs.PreferenceStore;

/**
 * Buttons of the audio2 setup and about screens. Kind 0 is setup's next button (on the last page it
 * completes setup and opens the main screen), 1 setup's previous button, any other kind the about
 * screen's brand image (the developer's page in the store).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SetupActivity setup = (SetupActivity) activity;
                WelcomeViewPager pager = (WelcomeViewPager) setup.binding.thirdView;
                if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    pager.setCurrentItem(setup.getCurrentPageOffset(1));
                    return;
                }
                // The first-run flag LauncherActivity reads: from now on it opens the main screen.
                PreferenceStore.putBoolean("setup_20210707", true);
                setup.startActivity(new Intent(setup, MainActivity.class));
                setup.finish();
                return;
            }
            case 1: {
                SetupActivity setup = (SetupActivity) activity;
                if (setup.getCurrentPageOffset(-1) >= 0) {
                    ((WelcomeViewPager) setup.binding.thirdView).setCurrentItem(setup.getCurrentPageOffset(-1));
                }
                return;
            }
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
        }
    }
}
