package com.quanoro.musicfx.adblocker;

import android.os.Bundle;

import app.base.ShakeBaseActivity;

import com.quanoro.application.AppManager;

import org.quanoro.android.musicfx.R;

public final class AdblockDetectActivity extends ShakeBaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Creates AppManager.instance only when it is unset, so an existing instance is kept.
    if (AppManager.instance == null) {
      AppManager.instance = new AppManager();
    }
    setContentView(R.layout.adblock_detect_main);
  }
}
