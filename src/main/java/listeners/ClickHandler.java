/*
 * Handles three buttons of the main screen by mode. Mode 0 moves the preset to its last entry and
 * centres the band sliders. Mode 1 closes the ad sheet. Any other mode closes the sheet and opens
 * the privacy options form.
 */
package listeners;

import android.view.View;

import com.google.android.ump.UserMessagingPlatform;
import com.quanoro.musicfx.main.MainActivity;

/** Mode 0: "clear" sets every band flat (Custom); 1: the consent sheet's OK; 2: its ads privacy button. */
public final class ClickHandler implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ClickHandler(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The last preset name is the custom entry; with 10 names, position 9 is selected.
                int custom = activity.presetNames.size() - 1;
                activity.presetPosition = custom;
                activity.presetSpinner.setSelection(custom);
                for (int i = 0; i < Math.min(activity.bandCount, 5); i++) {
                    // Only up to five bands have sliders, so a bandCount above five still touches
                    // only indices 0 to 4. persistSliders then stores the new positions.
                    activity.bandSeekBars[i].setProgress(50);
                }
                activity.persistSliders();
                break;
            case 1:
                activity.adSheet.dismiss();
                break;
            default:
                activity.adSheet.dismiss();
                // The privacy form's error callback is empty, so a failure leaves nothing shown.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> { });
                break;
        }
    }
}
