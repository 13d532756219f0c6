/*
 * Shows the upgrade offer from activity_upgrade_plus. onCreate requires a close
 * FloatingActionButton and an upgrade button, binds them with the root in a ContentBinding and
 * attaches two UpgradeButtonListener instances with selectors 0 and 1. No toolbar or app bar is
 * set up here.
 */
package com.quanoro.application.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.ShakeBaseActivity;
import app.receiver.ContentBinding;
import app.listeners.UpgradeButtonListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.quanoro.android.musicfx.R;

import viewutil.ViewFinder;

public final class UpgradePlusActivity extends ShakeBaseActivity {
    public ContentBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root must be a CoordinatorLayout for the
        // cast in the binding constructor.
        final View view = this.getLayoutInflater()
                .inflate(R.layout.activity_upgrade_plus, null, false);
        // Tracks the view being looked up, for the error message
        int missingId = R.id.close;
        final var closeButton = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.close);
        if (closeButton != null) {
            missingId = R.id.upgrade;
            final var upgradeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.upgrade);
            if (upgradeButton != null) {
                // The close button becomes primaryView and the upgrade button secondaryView of the
                // binding.
                this.binding = new ContentBinding((CoordinatorLayout) view, closeButton, upgradeButton, 15);
                this.setContentView(this.binding.getRoot());
                ((MaterialButton) this.binding.primaryView).setOnClickListener(new UpgradeButtonListener(this, 0));
                ((FloatingActionButton) this.binding.secondaryView).setOnClickListener(new UpgradeButtonListener(this, 1));
                return;
            }
        }
        // Reached when a lookup returned null. missingId names the close id if the floating button
        // is missing, otherwise the upgrade id.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
