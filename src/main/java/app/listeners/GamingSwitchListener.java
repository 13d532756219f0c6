/*
 * Handles the on/off switches of the gaming screen, one branch per caseId fixed at construction.
 * Ids 0 to 2 gate bass, treble and virtualization: an effect runs only when both its own switch
 * and the power switch are on, while its slider follows its own switch alone. Ids 3 to 5 copy the
 * gain control, echo canceler and noise suppressor switches straight onto those effects without
 * checking power. Id 6 (headset mode) and id 7 (power) save the switch, restyle the screen and end
 * with restoreSwitchStates followed by applyViewVisibility; id 7 also starts or stops the
 * foreground sound service. Id 8 raises the volume to its maximum.
 */
package app.listeners;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import checks.KotlinChecks;
import app.effects.AudioEffects;
import com.quanoro.application.activity.MainGamingActivity;
import com.quanoro.application.service.SoundServiceGaming;
import com.google.android.material.chip.Chip;
import org.quanoro.android.musicfx.R;
import ui.binding.FooterBinding;

public final class GamingSwitchListener
  implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final int caseId;
  /**
   * Typed as KeyEvent.Callback; ids 0 to 8 cast it to MainGamingActivity, so a different owner
   * fails only when one of those switches changes, and the default branch never reads it.
   */
  public final KeyEvent.Callback owner;

  public GamingSwitchListener(KeyEvent.Callback owner, int caseId) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    // The case id selects which switch of the gaming screen this listener serves.
    switch (this.caseId) {
      case 0: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        // Called on every bass toggle, in either direction, before the effect changes.
        activity.showInterstitialAd();
        // Reads the switches from the binding rather than the checked argument. Bass on with power
        // on enables the effect; bass off, or power off, disables it.
        if (activity.getBinding().footer.bassSwitch.isChecked() && activity.getBinding().navigation.powerSwitch.isChecked()) {
          AudioEffects.getBassEffect().setEnabled(activity.getBinding().footer.bassSwitch.isChecked());
        } else {
          AudioEffects.getBassEffect().setEnabled(false);
        }
        FooterBinding footer = activity.getBinding().footer;
        // The slider follows only the bass switch, so with power off the slider can be enabled
        // while the effect stays off.
        footer.bassSlider.setEnabled(footer.bassSwitch.isChecked());
        return;
      }
      case 1: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        activity.showInterstitialAd();
        // Same rule as the bass branch: the effect runs only when both treble and power are on.
        if (activity.getBinding().footer.trebleSwitch.isChecked() && activity.getBinding().navigation.powerSwitch.isChecked()) {
          AudioEffects.getTrebleEffect().setEnabled(activity.getBinding().footer.trebleSwitch.isChecked());
        } else {
          AudioEffects.getTrebleEffect().setEnabled(false);
        }
        FooterBinding footer = activity.getBinding().footer;
        footer.trebleSlider.setEnabled(footer.trebleSwitch.isChecked());
        return;
      }
      case 2: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        activity.showInterstitialAd();
        // Same rule as the bass branch: the effect runs only when both virtualization and power
        // are on.
        if (activity.getBinding().footer.virtualizationSwitch.isChecked() && activity.getBinding().navigation.powerSwitch.isChecked()) {
          AudioEffects.getVirtualizationEffect().setEnabled(activity.getBinding().footer.virtualizationSwitch.isChecked());
        } else {
          AudioEffects.getVirtualizationEffect().setEnabled(false);
        }
        FooterBinding footer = activity.getBinding().footer;
        footer.virtualizationSlider.setEnabled(footer.virtualizationSwitch.isChecked());
        return;
      }
      case 3: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        // Unlike ids 0 to 2, power is not checked here, so these three effects can stay on while
        // power is off.
        AudioEffects.automaticGainControl.setEnabled(activity.getBinding().footer.agcSwitch.isChecked());
        return;
      }
      case 4: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        AudioEffects.acousticEchoCanceler.setEnabled(activity.getBinding().footer.aecSwitch.isChecked());
        return;
      }
      case 5: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        AudioEffects.noiseSuppressor.setEnabled(activity.getBinding().footer.nsSwitch.isChecked());
        return;
      }
      case 6: {
        MainGamingActivity activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        // The new mode is saved before any restyling, so the stored value already matches the
        // switch when the helper methods below run.
        activity.saveBoolean("headsetmode_gaming", activity.getBinding().navigation.headsetModeSwitch.isChecked());
        activity.syncVolumeSlider();
        if (activity.getBinding().navigation.headsetModeSwitch.isChecked()) {
          activity.getBinding().header.selectedModeText.setText(activity.getText(R.string.selected_mode_headset));
          // The selected mode's card gets the seed container colour and the other card gets
          // surface variant; the speaker branch swaps the two.
          activity.getBinding().footer.headsetModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_seedContainer));
          activity.getBinding().footer.speakerModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_surfaceVariant));
          // Both branches end with restoreSwitchStates and then applyViewVisibility, in that
          // order.
          activity.restoreSwitchStates();
          activity.applyViewVisibility();
        } else {
          activity.getBinding().footer.speakerModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_seedContainer));
          activity.getBinding().footer.headsetModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_surfaceVariant));
          activity.getBinding().header.selectedModeText.setText(activity.getText(R.string.selected_mode_speaker));
          activity.restoreSwitchStates();
          activity.applyViewVisibility();
        }
        return;
      }
      case 7: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        activity.saveBoolean("power_gaming", activity.getBinding().navigation.powerSwitch.isChecked());
        // The action button is extended only while power is off and collapsed while it is on.
        boolean extended = !activity.getBinding().navigation.powerSwitch.isChecked();
        activity.getBinding().actionButton.setExtended(extended);
        if (activity.getBinding().navigation.powerSwitch.isChecked()) {
          // Power on re-enables each of the three gated effects to match its own switch; the
          // effects of ids 3 to 5 are left untouched in both branches.
          AudioEffects.getBassEffect().setEnabled(activity.getBinding().footer.bassSwitch.isChecked());
          AudioEffects.getTrebleEffect().setEnabled(activity.getBinding().footer.trebleSwitch.isChecked());
          AudioEffects.getVirtualizationEffect().setEnabled(activity.getBinding().footer.virtualizationSwitch.isChecked());
          activity.getBinding().actionButton.setBackgroundColor(activity.getColor(R.color.md_theme_seedContainer));
          // Both directions send an intent to SoundServiceGaming through startService, and only
          // the action string tells start from stop.
          Intent intent = new Intent(activity.host, SoundServiceGaming.class);
          intent.setAction("com.quanoro.application.action.startforeground");
          activity.startService(intent);
        } else {
          AudioEffects.getBassEffect().setEnabled(false);
          AudioEffects.getTrebleEffect().setEnabled(false);
          AudioEffects.getVirtualizationEffect().setEnabled(false);
          activity.getBinding().actionButton.setBackgroundColor(activity.getColor(R.color.md_theme_surfaceVariant));
          Intent intent = new Intent(activity.host, SoundServiceGaming.class);
          intent.setAction("com.quanoro.application.action.stopforeground");
          activity.startService(intent);
        }
        // Runs after the effects are set and the service has been told, whether power went on or
        // off.
        activity.restoreSwitchStates();
        activity.applyViewVisibility();
        return;
      }
      case 8: {
        var activity = (MainGamingActivity) this.owner;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        AudioManager audioManager;
        if (activity.getBinding().footer.volumeSwitch.isChecked()) {
          // Reads the field directly instead of through getAudioManager. If it is still null, an
          // uninitialized-property error is raised, and throw null leaves audioManager definitely
          // assigned on the path below.
          if (AudioEffects.audioManager != null) {
            audioManager = AudioEffects.audioManager;
          } else {
            KotlinChecks.throwUninitializedPropertyAccessException("audioManager");
            throw null;
          }
          // Moves the slider to its end (15), then the music stream to its maximum, with flags 0.
          // Turning the switch off changes nothing.
          activity.getBinding().footer.volumeSlider.setValue(15.0F);
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
        return;
      }
      default: {
        // Forwards the change to the listener registered on the chip.
        // Material's Chip keeps that listener private and runs its own copy of this forwarder, so
        // this copy has none to reach.
        CompoundButton.OnCheckedChangeListener listener = null;
        if (listener != null) {
          listener.onCheckedChanged(compoundButton, checked);
        }
        return;
      }
    }
  }
}
