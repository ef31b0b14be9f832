/*
 * Wraps TabLayout with a ViewPager setup call and a single switch between fixed full-width tabs
 * and scrollable start-aligned tabs.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip for a ViewPager: one tab per page, titled by the adapter's page titles, following
 * the pager's swipes and selecting its page on a tap.
 */
public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True gives every tab an equal share of the width; false lets the tabs scroll.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        // Fixed mode with fill gravity splits the width equally; scrollable mode with start
        // gravity packs tabs from the start and scrolls when they overflow.
        setTabMode(distributeEvenly ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(distributeEvenly ? GRAVITY_FILL : GRAVITY_START);
    }

    /**
     * Must be called after the pager has its adapter, which supplies the tabs.
     */
    public void setViewPager(ViewPager viewPager) {
        // TabLayout builds the tabs from the adapter's page titles and syncs selection both ways.
        setupWithViewPager(viewPager);
    }
}
