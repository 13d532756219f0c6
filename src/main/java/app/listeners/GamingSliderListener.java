/*
 * Pushes one footer slider of the gaming screen into the shared audio objects from AudioEffects.
 * Id 0 sets bass-boost strength, 1 sets the treble effect's target gain, 2 sets virtualizer
 * strength, and any other id sets the music stream volume. Each branch reads the slider's current
 * value through the activity binding, truncates it to an int with a cast, and applies it at once.
 * The effect objects must therefore exist before any slider moves.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Virtualizer;

import checks.KotlinChecks;
import app.effects.AudioEffects;
import com.quanoro.application.activity.MainGamingActivity;
import com.google.android.material.slider.Slider;

public final class GamingSliderListener
  implements Slider.OnChangeListener {
  public final int caseId;
  public final MainGamingActivity activity;

  public GamingSliderListener(MainGamingActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    // Each case reads its value from the binding instead
    // of using value, and fromUser is ignored.
    applySliderValue(slider, value);
  }

  public final void applySliderValue(Slider slider, float value) {
    switch (this.caseId) {
      case 0: {
        var activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        int bassStrength = (int) activity.getBinding().footer.bassSlider.getValue();
        BassBoost.Settings settings = AudioEffects.getBassEffect().getProperties();
        KotlinChecks.checkNotNullExpressionValue("getProperties(...)", settings);
        // Builds new Settings from the string form of the current ones, so the other fields carry
        // over and only strength is replaced; a slider at 750.6 gives strength 750.
        BassBoost.Settings newSettings = new BassBoost.Settings(settings.toString());
        newSettings.strength = (short) bassStrength;
        AudioEffects.getBassEffect().setProperties(newSettings);
        return;
      }
      case 1: {
        var activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        int newGain = (int) activity.getBinding().footer.trebleSlider.getValue();
        AudioEffects.getTrebleEffect().setTargetGain(newGain);
        return;
      }
      case 2: {
        var activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        int virtualStrength = (int) activity.getBinding().footer.virtualizationSlider.getValue();
        Virtualizer virtualizer = AudioEffects.getVirtualizationEffect();
        virtualizer.setStrength((short) virtualStrength);
        return;
      }
      default: {
        var activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        int streamVolume = (int) activity.getBinding().footer.volumeSlider.getValue();
        // Flags 0 changes the volume without showing the system volume UI; the slider value is
        // used as the volume index, so 7.9 becomes 7.
        AudioEffects.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
        return;
      }
    }
  }
}
