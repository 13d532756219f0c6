package listeners;

import com.quanoro.musicfx.main.MainActivity;

import org.quanoro.android.musicfx.R;

/** Two minutes after the ads start: the consent sheet, which only its own buttons close. */
public final class DelayedAdTask implements Runnable {
    public final MainActivity activity;

    public DelayedAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adSheet.show();
        activity.adSheetOkButton = activity.adSheet.findViewById(R.id.sheet_ok_btn);
        activity.adSheetPrivacyButton = activity.adSheet.findViewById(R.id.sheet_privacy_btn);
        activity.adSheetOkButton.setOnClickListener(new ClickHandler(activity, 1));
        activity.adSheetPrivacyButton.setOnClickListener(new ClickHandler(activity, 2));
    }
}
