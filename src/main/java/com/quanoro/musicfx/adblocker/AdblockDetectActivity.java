package com.quanoro.musicfx.adblocker;

import android.os.Bundle;

import base.BaseActivity;

import com.quanoro.musicfx.App;

import org.quanoro.android.musicfx.R;

public final class AdblockDetectActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Creates App.instance only when it is unset, so an existing instance is kept.
    if (App.instance == null) {
      App.instance = new App();
    }
    App app = App.instance;
    setContentView(R.layout.adblock_detect_main);
  }
}
