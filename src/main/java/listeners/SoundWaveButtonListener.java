package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quanoro.application.activity.SoundWavePlusActivity;

/**
 * The four buttons of SoundWavePlusActivity, each opening the store page of one of the paid
 * packages that unlock plus: 0 upgrade, 1 upgrade2, 2 upgrade3, any other value the plus button.
 */
public final class SoundWaveButtonListener implements View.OnClickListener {
    public final SoundWavePlusActivity activity;
    public final int kind;

    public SoundWaveButtonListener(SoundWavePlusActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String packageName;
        switch (kind) {
            case 0:
                packageName = "com.quanoro.musicfxpro";
                break;
            case 1:
                packageName = "com.quanoro.android.musicfx";
                break;
            case 2:
                packageName = "com.quanoro.gamesound.paid";
                break;
            default:
                packageName = "com.quanoro.plus";
                break;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Links.store(packageName))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
