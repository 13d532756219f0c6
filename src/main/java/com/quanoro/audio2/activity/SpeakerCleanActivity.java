/*
 * Speaker-cleaning screen. It inflates a layout with one switch, binds it in a ContentBinding and
 * creates a MediaPlayer on the music stream. The switch's CheckedChangeListener receives this
 * activity, the URI of the bundled speaker_clean sound and index 2, and playback is left to it.
 * onDestroy stops and releases the player.
 */
package com.quanoro.audio2.activity;

import android.app.ActionBar;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.receiver.ContentBinding;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.switchmaterial.SwitchMaterial;

import listener.CheckedChangeListener;

import org.quanoro.android.musicfx.R;

import util.Utils;

public final class SpeakerCleanActivity extends AppCompatActivity {

    public final Context context = this;
    public ContentBinding binding;
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DynamicColors.applyToActivityIfAvailable(this);
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_speaker_clean_audio2, null, false);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
        // Only one view is required, so the exception below can only name the switch.
        int missingId = R.id.speaker_clean_btn;
        SwitchMaterial speakerCleanBtn = (SwitchMaterial) Utils.findChildViewById(inflate, R.id.speaker_clean_btn);
        if (speakerCleanBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }

        // The root layout is passed twice; primaryView is the switch, cast back below to attach
        // the listener.
        binding = new ContentBinding(coordinatorLayout, coordinatorLayout, speakerCleanBtn, 14);
        setContentView(coordinatorLayout);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        // Bundled raw audio resource
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.speaker_clean);
        // No data source is set here; the URI goes to the listener instead.
        mediaPlayer = new MediaPlayer();

        // Routes the player's output to the music stream, so the media volume controls it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        ((SwitchMaterial) binding.primaryView).setOnCheckedChangeListener(new CheckedChangeListener(this, uri, 2));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // release frees the player's native resources; the player cannot be used afterwards, and
        // the activity is ending anyway.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

}
