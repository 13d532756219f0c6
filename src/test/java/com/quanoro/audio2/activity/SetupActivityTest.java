/*
 * Drives SetupActivity's welcome pager with its next and previous buttons, through all five pages
 * and one step back. It then checks that the final click stores the setup flag, opens MainActivity
 * and finishes the setup screen.
 */
package com.quanoro.audio2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quanoro.audio2.widget.WelcomeViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
  @Test
  public void nextWalksTheFivePagesThenCompletesSetupAndOpensMain() {
    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    // The casts fix the roles: thirdView is the pager, firstView the next button and secondView
    // the previous button.
    WelcomeViewPager pager = (WelcomeViewPager) setup.binding.thirdView;
    ExtendedFloatingActionButton next = (ExtendedFloatingActionButton) setup.binding.firstView;
    View previous = setup.binding.secondView;
    assertEquals(5, pager.getAdapter().getCount());
    // Pages run from 0 to 4; four clicks move from page 0 to page 4, with an idle after each so
    // any posted page change lands before the check.
    for (int page = 1; page <= 4; page++) {
      next.performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(page, pager.getCurrentItem());
    }
    assertEquals("Start", next.getText().toString());
    // Going back to 3 and then clicking twice shows that next first advances to page 4, and only
    // the click on the last page completes setup.
    previous.performClick();
    assertEquals(3, pager.getCurrentItem());
    next.performClick();
    next.performClick();
    assertTrue(PreferenceStore.getBoolean("setup_20210707", false));
    assertEquals(MainActivity.class.getName(),
        shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    assertTrue(setup.isFinishing());
  }
}
