/*
 * A ViewPager whose touch handlers both return false. It never takes a gesture from its children
 * and never consumes one itself, so no drag starts, taps still reach the page content, and pages
 * move only through code that sets the current item.
 */
package com.game.football.tmbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The pages under the bottom bar; they change only through the bar, so swipes are ignored. */
public class BottomNavigationViewPager extends ViewPager {

    public BottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
