/*
 * Builds the settings screen from its layout. It checks whether the app's installer package is the
 * Play Store and picks safe or warning texts for the security section. Each card, switch and
 * button gets a listener object built with this activity. onResume reads the darktheme flag from
 * the application_settings preferences and sets the switch from it. It then outlines the card for
 * the active theme in the accent colour and gives the other card a transparent stroke.
 */
package com.quanoro.musicfx.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import listeners.BuyBoomClickListener;
import listeners.BuyPlusClickListener;
import listeners.DarkModeCheckedChangeListener;
import listeners.DarkModeClickListener;
import listeners.DonateClickListener;
import listeners.LightModeClickListener;
import listeners.NavigationClickListener;
import listeners.OtherAppsClickListener;
import listeners.PlayReviewClickListener;
import listeners.PrivacyPolicyClickListener;
import listeners.ResearchLabClickListener;
import listeners.TermsOfUseClickListener;

import org.quanoro.android.musicfx.R;

public final class SettingsActivity extends AppCompatActivity {

  public static SharedPreferences.Editor editor;
  public final Context context = this;
  public AppCompatButton buyPlusButton,
      gplayCommentButton,
      privacyPolicyButton,
      termsOfUseButton,
      researchLabButton,
      otherAppsButton,
      donateButton;
  public SwitchMaterial darkModeSwitch;
  public MaterialCardView darkModeCard, lightModeCard;
  public MaterialTextView securityTitle, securityMessage;
  public MaterialToolbar toolbar;
  public PackageManager packageManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_main);

    toolbar = findViewById(R.id.toolbar_home);
    securityTitle = findViewById(R.id.security_title);
    securityMessage = findViewById(R.id.security_msg);
    packageManager = getPackageManager();
    darkModeSwitch = findViewById(R.id.darkmodeapply_btn);
    lightModeCard = findViewById(R.id.lightmode);
    darkModeCard = findViewById(R.id.darkmode);
    buyPlusButton = findViewById(R.id.buy_plus_btn);
    AppCompatButton buyBoomButton = findViewById(R.id.buy_boom_btn);
    gplayCommentButton = findViewById(R.id.gplay_comment_btn);
    privacyPolicyButton = findViewById(R.id.privacypolicy_btn);
    termsOfUseButton = findViewById(R.id.termsofuse_btn);
    researchLabButton = findViewById(R.id.researchlab_btn);
    otherAppsButton = findViewById(R.id.otherapps_btn);
    donateButton = findViewById(R.id.donate_btn);
    toolbar.setNavigationOnClickListener(
        new NavigationClickListener(this));

    // If looking up the app's own package throws NameNotFoundException, the empty catch skips both
    // branches, and the security title and message keep what the layout sets.
    try {
      packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
      // A null installer name, as for an app not installed through a store, makes equals return
      // false and selects the warning texts and colour.
      String installerPackageName =
          packageManager.getInstallerPackageName(getPackageName());
      // Installed through the Google Play Store?
      boolean validSource = "com.android.vending".equals(installerPackageName);
      // Update the text and color in the security section depending on the install source.
      if (validSource) {
        securityTitle.setTextColor(getColor(R.color.security_secure_color));
        securityTitle.setText(getString(R.string.security_safe_title));
        securityMessage.setText(getString(R.string.security_safe_msg));
      } else {
        securityTitle.setTextColor(getColor(R.color.security_warning_color));
        securityTitle.setText(getString(R.string.security_unsafe_title));
        securityMessage.setText(getString(R.string.security_unsafe_msg));
      }
    } catch (PackageManager.NameNotFoundException ignored) {
    }

    // Both colours are resolved once here and handed to the theme card listeners, and onResume
    // resolves them again for its stroke update.
    int accentColor = context.getColor(R.color.accent);
    int transparentColor = context.getColor(R.color.transparent);

    darkModeSwitch.setOnCheckedChangeListener(new DarkModeCheckedChangeListener(this));

    // The light card listener gets accent and then transparent, and the dark card listener gets
    // the same two colours in reverse order.
    lightModeCard
        .setOnClickListener(new LightModeClickListener(this, accentColor, transparentColor));

    darkModeCard.setOnClickListener(new DarkModeClickListener(this, transparentColor, accentColor));
    buyBoomButton.setOnClickListener(new BuyBoomClickListener(this));
    buyPlusButton.setOnClickListener(new BuyPlusClickListener(this));

    gplayCommentButton
        .setOnClickListener(new PlayReviewClickListener(this));

    privacyPolicyButton
        .setOnClickListener(new PrivacyPolicyClickListener(this));

    termsOfUseButton.setOnClickListener(new TermsOfUseClickListener(this));
    researchLabButton.setOnClickListener(new ResearchLabClickListener(this));
    otherAppsButton.setOnClickListener(new OtherAppsClickListener(this));
    donateButton.setOnClickListener(new DonateClickListener(this));
  }

  @Override
  public void onResume() {
    int accentColor = context.getColor(R.color.accent);
    int transparentColor = context.getColor(R.color.transparent);

    // A missing darktheme key reads as false, so a first launch shows the switch off. The
    // checked-change listener is already attached in onCreate, so setChecked calls it whenever the
    // stored value differs from the current switch state.
    darkModeSwitch
        .setChecked(
            getApplicationContext()
                .getSharedPreferences("application_settings", Context.MODE_PRIVATE)
                .getBoolean("darktheme", false));
    // Exactly one card gets the accent stroke. With darktheme true, the light card is transparent
    // and the dark card is accent; with false, it is the reverse.
    lightModeCard.setStrokeColor(darkModeSwitch.isChecked() ? transparentColor : accentColor);
    darkModeCard.setStrokeColor(!darkModeSwitch.isChecked() ? transparentColor : accentColor);

    super.onResume();
  }
}
