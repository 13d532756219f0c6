/*
 * Builds the Sound Wave upgrade screen from activity_plus_soundwave. onCreate requires four
 * buttons and binds them with the root in an ActivityBinding. It then sets the toolbar as action
 * bar with the upgrade title and attaches an app bar offset listener. Each button gets its own
 * SoundWaveButtonListener: selectors 0 to 2 go to the three upgrade buttons and 3 to the plus
 * button. A missing button ends creation with a NullPointerException naming the first absent id.
 */
package com.quanoro.application.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.ShakeBaseActivity;
import ui.ActivityBinding;
import app.listeners.AppBarOffsetListener;
import listeners.SoundWaveButtonListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.quanoro.android.musicfx.R;

import viewutil.ViewFinder;

public final class SoundWavePlusActivity extends ShakeBaseActivity {
    public ActivityBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the binding and setContentView below decide
        // where the tree goes.
        final View view = this.getLayoutInflater()
                .inflate(R.layout.activity_plus_soundwave, null, false);
        // Tracks the view being looked up, for the error message
        int missingId = R.id.quanoro_plus;
        // Lookups run in the order quanoro_plus, upgrade, upgrade2, upgrade3, and missingId is
        // advanced before each one. For example, a missing upgrade2 leaves missingId at
        // R.id.upgrade2.
        final var plusButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.quanoro_plus);
        if (plusButton != null) {
            missingId = R.id.upgrade;
            final var upgradeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.upgrade);
            if (upgradeButton != null) {
                missingId = R.id.upgrade2;
                final var upgradeButton2 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.upgrade2);
                if (upgradeButton2 != null) {
                    missingId = R.id.upgrade3;
                    final var upgradeButton3 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.upgrade3);
                    if (upgradeButton3 != null) {
                        // The cast requires the inflated root to be a CoordinatorLayout; any other
                        // root throws ClassCastException here.
                        final var root = (CoordinatorLayout) view;
                        // The four buttons are passed in lookup order. The listeners below reach
                        // them by the binding's field names, not by the local variables.
                        this.binding = new ActivityBinding(root, plusButton, upgradeButton, upgradeButton2,
                                upgradeButton3, 1);
                        this.setContentView(root);
                        // This must run after setContentView, because the toolbar and app bar are
                        // found in the window content.
                        final var toolbar = (MaterialToolbar) this.findViewById(R.id.toolbar);
                        this.setSupportActionBar(toolbar);
                        // Called after setSupportActionBar, so the title goes to the toolbar that
                        // now serves as the action bar.
                        this.setTitle(R.string.plus_version_upgrade);
                        final var appBarLayout = (AppBarLayout) this.findViewById(R.id.appbar);
                        // Registered on the app bar, so it is notified on every change of the
                        // bar's vertical offset, with the toolbar passed along.
                        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, toolbar, 8));
                        ((MaterialButton) this.binding.upgradeButton).setOnClickListener(
                                new SoundWaveButtonListener(
                                        this,
                                        0));
                        ((MaterialButton) this.binding.upgradeButton2).setOnClickListener(
                                new SoundWaveButtonListener(
                                        this,
                                        1));
                        ((MaterialButton) this.binding.upgradeButton3).setOnClickListener(
                                new SoundWaveButtonListener(
                                        this,
                                        2));
                        ((MaterialButton) this.binding.plusButton).setOnClickListener(
                                new SoundWaveButtonListener(
                                        this, 3
                                )
                        );
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The resource name of missingId
        // identifies which one.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
