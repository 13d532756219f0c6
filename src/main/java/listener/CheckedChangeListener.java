package listener;

import android.net.Uri;
import android.widget.CompoundButton;

import com.quanoro.audio2.activity.SpeakerCleanActivity;

import java.io.IOException;

/** The audio2 speaker-clean switch (kind 2): on plays the cleaning tone in a loop, off stops it. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeakerCleanActivity activity;
    public final Uri uri;
    public final int kind;

    public CheckedChangeListener(SpeakerCleanActivity activity, Uri uri, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // reset returns the player to idle, so each check sets the data source again.
            activity.mediaPlayer.reset();
            try {
                activity.mediaPlayer.setDataSource(activity.context, uri);
                activity.mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            activity.mediaPlayer.setLooping(true);
            activity.mediaPlayer.start();
        } else {
            activity.mediaPlayer.stop();
        }
    }
}
