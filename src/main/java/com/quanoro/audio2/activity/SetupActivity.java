/*
 * First-run walkthrough. It inflates activity_welcome, checks the next, previous and pager views,
 * and binds them in a ThreeViewBinding. It colours the navigation bar from nav_color and dark_mode
 * with the same branches as the launcher. It fills the WelcomeViewPager with five layouts through
 * WelcomePagerAdapter and wires SetupPageChangeListener to the pager and ActivityClickListener,
 * with indexes 0 and 1, to the next and previous buttons. getCurrentPageOffset gives callers a
 * page index relative to the current page.
 */
package com.quanoro.audio2.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;

import com.quanoro.audio2.widget.WelcomeViewPager;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.ThreeViewBinding;

import java.util.List;

import listener.ActivityClickListener;
import listener.SetupPageChangeListener;

import org.quanoro.android.musicfx.R;

import util.Utils;

public final class SetupActivity extends AppCompatActivity {

    public final Context context = this;
    public ThreeViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DynamicColors.applyToActivityIfAvailable(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root must be a CoordinatorLayout for the cast in the
        // binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // missingId always holds the id currently being checked, so the exception names the first required
        // view that is missing.
        int missingId = R.id.next;
        ExtendedFloatingActionButton next = (ExtendedFloatingActionButton) Utils.findChildViewById(inflate, R.id.next);
        if (next != null) {
            missingId = R.id.previous;
            ExtendedFloatingActionButton previous = (ExtendedFloatingActionButton) Utils.findChildViewById(inflate, R.id.previous);
            if (previous != null) {
                missingId = R.id.viewPager;
                WelcomeViewPager viewPager = (WelcomeViewPager) Utils.findChildViewById(inflate, R.id.viewPager);
                if (viewPager != null) {

                    // Slot order is first = next button, second = previous button, third = pager.
                    // getCurrentPageOffset and the cast below depend on it.
                    binding = new ThreeViewBinding((CoordinatorLayout) inflate, next, previous, viewPager, 5);
                    setContentView(binding.getRoot());

                    // Stored in the static Utils.prefs so other classes reading that field share
                    // it.
                    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    Utils.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(context)");
                    Utils.prefs = prefs;

                    // nav_color wins over dark_mode: with both true the bar gets
                    // R.color.background.
                    if (Utils.prefs.getBoolean("nav_color", false)) {
                        getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.background));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            getWindow().setNavigationBarDividerColor(ContextCompat.getColor(context, R.color.background));
                        }

                        // Within this branch nav_color has just been read as true, so the
                        // light-navigation-bar flag is cleared.
                        boolean isDarkNavBar = Utils.prefs.getBoolean("nav_color", false);

                        // Toggle dark navigation bar icons to match the bar colour
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int flags = getWindow().getDecorView().getSystemUiVisibility();
                            if (isDarkNavBar) flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                            else flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                            getWindow().getDecorView().setSystemUiVisibility(flags);
                        }
                    } else if (Utils.prefs.getBoolean("dark_mode", false)){
                        // Dark theme without nav_color: black bar, with the light-bar flag
                        // cleared.
                        getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.black));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            getWindow().setNavigationBarDividerColor(ContextCompat.getColor(context, R.color.black));
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int flags = getWindow().getDecorView().getSystemUiVisibility();
                            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                            getWindow().getDecorView().setSystemUiVisibility(flags);
                        }
                    } else {
                        // Default case: white bar, with the light-bar flag set so the icons are
                        // drawn dark.
                        getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.white));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            getWindow().setNavigationBarDividerColor(ContextCompat.getColor(context, R.color.white));
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int flags = getWindow().getDecorView().getSystemUiVisibility();
                            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                            getWindow().getDecorView().setSystemUiVisibility(flags);
                        }
                    }

                    // thirdView holds the pager, passed third to the binding.
                    WelcomeViewPager pager = (WelcomeViewPager) binding.thirdView;
                    pager.setAdapter(new WelcomePagerAdapter());
                    // Starts on page 0, the welcome_start layout.
                    pager.setCurrentItem(0);
                    // The listener receives this activity, so it can reach getCurrentPageOffset
                    // and the binding.
                    pager.addOnPageChangeListener(new SetupPageChangeListener(this));

                    binding.firstView.setOnClickListener(new ActivityClickListener(this, 0));
                    binding.secondView.setOnClickListener(new ActivityClickListener(this, 1));

                    return;
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }


    /**
     * Adds target to the pager's current index: on page 2, target 1 gives 3 and target -1 gives 1.
     * The result is not clamped to the five pages, so on page 4 target 1 returns 5. binding must
     * already be set, which happens only once onCreate has found all three views.
     */
    public final int getCurrentPageOffset(int target) {
        return target + ((WelcomeViewPager) binding.thirdView).getCurrentItem();
    }


    /**
     * Each page is a view inflated from pageLayouts, and that view is also the key object the
     * pager hands back.
     */
    public static final class WelcomePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, int position) {
            // The pager asks only for positions 0 to getCount()-1; List.get throws
            // IndexOutOfBoundsException beyond that.
            int pageLayoutId = pageLayouts.get(position);

            // attachToRoot is false so the container supplies layout params without adding the
            // view; the next line adds it explicitly.
            View page = LayoutInflater.from(container.getContext()).inflate(pageLayoutId, container, false);
            container.addView(page);
            return page;
        }

        @Override
        public int getCount() {
            return pageLayouts.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
            // True only for the page view that instantiateItem returned as the key.
            return Utils.areEqual(view, object);
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, int position, @NonNull final Object object) {
            // Removes the view that instantiateItem added and returned for this position.
            container.removeView((View) object);
        }

        /**
         * An instance field, initialised when the adapter is constructed, so it is filled before
         * setAdapter can call getCount. The order here is the page order, from welcome_start at
         * index 0 to welcome_finish at index 4.
         */
        @NonNull
        public final List<Integer> pageLayouts = Utils.listOf(R.layout.welcome_start,
                R.layout.welcome_warning_info,
                R.layout.welcome_privacy_forms,
                R.layout.welcome_terms_forms,
                R.layout.welcome_finish);

    }

}
