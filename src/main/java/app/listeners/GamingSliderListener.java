package app.listeners;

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

  public GamingSliderListener(MainGamingActivity activity, int id) {
    this.caseId = id;
    this.activity = activity;
  }

  @Override
  public final void onValueChange(Slider object, float value, boolean fromPopup) {
    // The cast fails for anything but a Slider. Each case reads its value from the binding instead
    // of using value, and fromPopup is ignored.
    applySliderValue((Slider) object, value);
  }

  public final void applySliderValue(Slider slider, float value) {
    switch (this.caseId) {
      case 0: {
        var MainGamingActivityCaseZero = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", MainGamingActivityCaseZero);
        // The float is truncated toward zero, so 7.9 becomes 7. The later cast to short wraps any
        // value above 32767.
        int bassStrength = (int) MainGamingActivityCaseZero.getBinding().footer.bassSlider.getValue();
        BassBoost.Settings settings = AudioEffects.getBassEffect().getProperties();
        KotlinChecks.checkNotNullExpressionValue("getProperties(...)", settings);
        // Copies the current settings through their string form so that only strength changes.
        BassBoost.Settings newSettings = new BassBoost.Settings(settings.toString());
        newSettings.strength = (short) bassStrength;
        AudioEffects.getBassEffect().setProperties(newSettings);
        return;
      }
      case 1: {
        var MainGamingActivityCaseOne = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", MainGamingActivityCaseOne);
        int newGain = (int) MainGamingActivityCaseOne.getBinding().footer.trebleSlider.getValue();
        // The value is truncated the same way before it is passed as the target gain.
        AudioEffects.getTrebleEffect().setTargetGain(newGain);
        return;
      }
      case 2: {
        var MainGamingActivityCaseTwo = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", MainGamingActivityCaseTwo);
        int virtualStrength = (int) MainGamingActivityCaseTwo.getBinding().footer.virtualizationSlider.getValue();
        Virtualizer virtualizer = AudioEffects.getVirtualizationEffect();
        virtualizer.setStrength((short) virtualStrength);
        return;
      }
      // Any id other than 0–2 drives the stream volume from the volume slider.
      default: {
        var MainGamingActivityCaseDefault = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", MainGamingActivityCaseDefault);
        int streamVolume = (int) MainGamingActivityCaseDefault.getBinding().footer.volumeSlider.getValue();
        AudioEffects.getAudioManager().setStreamVolume(3, streamVolume, 0);
        return;
      }
    }
  }
}
