package com.quanoro.audio2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;
import util.Checks;

// Ignores touch input so the pages cannot be swiped by the user.
public final class WelcomeViewPager extends ViewPager {
    public WelcomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkNotNull(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Checks.checkParameterNotNull(ev, "ev");
        // Returning false means touches are never taken from child views, so page content still
        // receives taps.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Checks.checkParameterNotNull(ev, "ev");
        // ViewPager's own handling is skipped, so pages change only from code.
        return false;
    }
}
