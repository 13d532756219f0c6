/*
 * Plays a bundled sound while a switch is on and stops it when the switch is turned off. onCreate
 * binds the toolbar and switch, builds a resource URI for the sound and creates the one
 * MediaPlayer that the switch listener and onDestroy share. Every switch-on reloads the player
 * from the URI, so each toggle starts the sound from the beginning. onDestroy stops and frees the
 * player.
 */
package com.quanoro.audioenhancer.tools

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial

import app.base.ShakeBaseActivity

import org.quanoro.android.musicfx.R

import java.io.IOException

class SpeakerCleanActivity : ShakeBaseActivity() {
    @JvmField
    val context: Context = this
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var toolbar: MaterialToolbar? = null
    @JvmField
    var speakerCleanSwitch: SwitchMaterial? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speaker_clean_main)
        toolbar = findViewById(R.id.toolbar_home)
        speakerCleanSwitch = findViewById(R.id.speaker_clean_btn)
        toolbar!!.setNavigationOnClickListener { v: View? ->
            finish()
        }
        val soundUri = Uri.parse("android.resource://" + packageName
                + "/" + R.raw.speaker_clean)
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Set up the listener for the switch
        speakerCleanSwitch!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                try {
                    // reset returns the player to its idle state, which setDataSource needs when
                    // the player has already been loaded.
                    mediaPlayer!!.reset()
                    mediaPlayer!!.setDataSource(context, soundUri)
                    // prepare is synchronous, so the listener waits here until the player is ready
                    // to start.
                    mediaPlayer!!.prepare()
                    mediaPlayer!!.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(context, R.string.failed_to_play_sound, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // Rewinding is done only while the sound is playing, since the next switch-on
                // reloads it anyway.
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    // START_POSITION is 0 ms, so the rewind goes to the start of the sound.
                    mediaPlayer!!.seekTo(START_POSITION)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop playback when the activity is destroyed
        mediaPlayer!!.stop()
        // After release the player can no longer be used.
        mediaPlayer!!.release()
    }

    companion object {
        const val START_POSITION = 0
    }
}
