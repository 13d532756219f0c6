package com.quanoro.application.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.ShakeBaseActivity;
import app.receiver.ContentBinding;
import app.listeners.AppBarOffsetListener;
import app.listeners.NotificationPolicyToggleListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.quanoro.android.musicfx.R;

import viewutil.ViewFinder;

/**
 * Speaker clean screen: one switch, whose listener receives the raw audio uri; one MediaPlayer
 * lives with the activity and is stopped in onDestroy.
 * It is released there too.
 */
public final class SpeakerCleanActivity extends ShakeBaseActivity {
    public ContentBinding binding;
    public MediaPlayer mediaPlayer;

    public final SpeakerCleanActivity activity = this;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = this.getLayoutInflater()
                .inflate(R.layout.activity_speaker_clean, null, false);
        // Cast before any lookup, so the layout root must be a CoordinatorLayout.
        final var root = (CoordinatorLayout) view;
        final var cleanSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.speaker_clean_btn);
        if (cleanSwitch == null) {
            final String resourceName = view.getResources()
                    .getResourceName(R.id.speaker_clean_btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // root is passed twice, once as the root and once as the first view.
        this.binding = new ContentBinding(root, root, cleanSwitch, 14);
        this.setContentView(this.binding.getRoot());
        final var toolbar = (MaterialToolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.setTitle(R.string.action_clean_speaker);
        final var appBarLayout = (AppBarLayout) this.findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, toolbar, 9));
        // Raw audio resource of this package, addressed by its resource id
        final var uri =
                Uri.parse("android.resource://" + this.getPackageName() + "/2131886082");

        // Created before the listener is attached, so mediaPlayer is set by the time any switch
        // change can fire.
        this.mediaPlayer = new MediaPlayer();
        // Plays on the music stream, so media volume governs it.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        ((MaterialSwitch) this.binding.primaryView).setOnCheckedChangeListener(
                new NotificationPolicyToggleListener(this, uri, 2));
    }

    /**
     * Ends a cleaning run (posted by the switch's listener): turning the switch off stops the
     * tone through that listener.
     */
    public final void autoOff() {
        ((MaterialSwitch) this.binding.primaryView).setChecked(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.stop();
        this.mediaPlayer.release();
    }
}
