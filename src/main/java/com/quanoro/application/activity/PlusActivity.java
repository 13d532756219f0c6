/*
 * Builds an upgrade screen from the activity_plus layout. onCreate inflates the layout, checks
 * that both buttons exist and wraps them with the root in a ContentBinding. It then installs the
 * toolbar as the action bar and attaches an app bar offset listener. Each button gets a
 * PlusLinkClickListener: the plus button with selector 0 and the upgrade button with 1. A missing
 * button ends creation with a NullPointerException naming it.
 */
package com.quanoro.application.activity;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.ShakeBaseActivity;
import app.receiver.ContentBinding;
import app.listeners.AppBarOffsetListener;
import app.listeners.PlusLinkClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.quanoro.android.musicfx.R;

import viewutil.ViewFinder;

public final class PlusActivity extends ShakeBaseActivity {
    public ContentBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so nothing is attached yet. The root must be a
        // CoordinatorLayout for the cast when the binding is built.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_plus, null, false);
        // Tracks the view being looked up, for the error message
        int missingId = R.id.quanoro_plus;
        final var plusButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.quanoro_plus);
        if (plusButton != null) {
            missingId = R.id.upgrade;
            final var upgradeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.upgrade);
            if (upgradeButton != null) {
                // The plus button becomes primaryView and the upgrade button secondaryView. The
                // click listeners below reach the buttons through these fields.
                this.binding = new ContentBinding((CoordinatorLayout) view, plusButton, upgradeButton, 13);
                this.setContentView(this.binding.getRoot());
                // This must run after setContentView, because the toolbar and app bar are looked
                // up in the window content, which is empty before it.
                final var toolbar = (MaterialToolbar) this.findViewById(R.id.toolbar);
                this.setSupportActionBar(toolbar);
                this.setTitle(R.string.plus_version_upgrade);
                final var appBarLayout = (AppBarLayout) this.findViewById(R.id.appbar);
                // Registered on the app bar, so it is notified each time the bar's vertical offset
                // changes, with the toolbar passed along.
                appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, toolbar, 6));
                ((MaterialButton) this.binding.primaryView).setOnClickListener(new PlusLinkClickListener(this, 0));
                ((MaterialButton) this.binding.secondaryView).setOnClickListener(new PlusLinkClickListener(this, 1));
                return;
            }
        }
        // Reached when either lookup returned null. missingId then holds the id of the first
        // absent view, e.g. the upgrade id when only the plus button was found.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
