package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import app.ads.ConsentManager;
import com.google.android.gms.ads.AdDelivery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The free build's ads on the gaming screen once consent is settled (MainGamingActivityOnlineTest: offline and paid). */
@RunWith(RobolectricTestRunner.class)
public class MainGamingActivityAdsTest {
  private MainGamingActivity start() {
    DeviceSetup.providers();
    MainGamingActivity activity = Robolectric.buildActivity(MainGamingActivity.class).setup().get();
    activity.consentManager = ConsentManager.getInstance(activity);
    return activity;
  }

  @Test
  public void aFailedAdLoadShowsTheBlockerDialog() {
    MainGamingActivity activity = start();
    AdDelivery.setLoadsFail(true);
    try {
      activity.initMobileAds();
      ShadowLooper.idleMainLooper();
    } finally {
      AdDelivery.setLoadsFail(false);
    }
    assertNull(activity.adConfig);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
    assertEquals(activity.getString(org.quanoro.android.musicfx.R.string.app_blocker_dialog_title), title.getText().toString());
  }

  @Test
  public void theInterstitialShowsAfterAnEffectSwitch() {
    MainGamingActivity activity = start();
    activity.initMobileAds();
    ShadowLooper.idleMainLooper();
    assertNotNull(activity.interstitialAd);
    activity.binding.footer.bassSwitch.performClick();
    ShadowLooper.idleMainLooper();
    // Shown and dismissed: InterstitialAdCallback drops it.
    assertNull(activity.interstitialAd);
  }
}
