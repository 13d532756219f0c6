/*
 * Shows the about screen: inflates activity_about, checks the three required views in order and
 * fails with the resource name of the first one missing, then wraps them in a ThreeViewBinding.
 * Once the content is set, it enables Up navigation when an action bar exists, writes a fixed
 * version string into the third view and attaches an ActivityClickListener to the brand image.
 */
package com.quanoro.audio2.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.ThreeViewBinding;

import listener.ActivityClickListener;

import org.quanoro.android.musicfx.R;

import util.Utils;

public final class AboutActivity extends AppCompatActivity {

    public ThreeViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before any view is inflated, so the inflated views pick up the dynamic colour
        // theme.
        DynamicColors.applyToActivityIfAvailable(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to CoordinatorLayout for the binding,
        // so the layout's root must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // missingId always holds the id currently being checked, so the exception names the first required
        // view that is missing.
        int missingId = R.id.brand;
        ShapeableImageView brand = (ShapeableImageView) Utils.findChildViewById(inflate, R.id.brand);
        if (brand != null) {
            missingId = R.id.text_about;
            TextView textAbout = (TextView) Utils.findChildViewById(inflate, R.id.text_about);
            if (textAbout != null) {
                missingId = R.id.text_version_name;
                TextView textVersionName = (TextView) Utils.findChildViewById(inflate, R.id.text_version_name);
                if (textVersionName != null) {

                    // Binding slots follow this argument order: first is the brand image, second
                    // the about text, third the version text. The cast below relies on it.
                    binding = new ThreeViewBinding((CoordinatorLayout) inflate, brand, textAbout, textVersionName, 4);
                    setContentView(binding.getRoot());

                    ActionBar actionBar = getActionBar();
                    // getActionBar returns null when the theme has no framework action bar, hence
                    // the check.
                    if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

                    ((TextView) binding.thirdView).setText("21.12.30");

                    // firstView is the brand image, passed first to the binding.
                    binding.firstView.setOnClickListener(new ActivityClickListener(this, 3));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

}
