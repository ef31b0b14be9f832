/*
 * Hosts the map-item pager in a left-side navigation drawer that the subclass supplies through
 * getDrawerLayout. The drawer, its two navigation controls and the indicator are looked up in
 * onStart, so they are fetched again on each start. Until the first onStart, getTextViewIndicator
 * returns null, closeDrawer does nothing and isDrawerOpen returns false.
 */
package com.torlevo.torlevo.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torlevo.torlevo.R;

public abstract class NavigationDrawerMapItemDisplayActivity extends MapItemDisplayActivity {

    private DrawerLayout drawerLayout;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TextView getTextViewIndicator() {
        return tvIndicator;
    }

    @Override
    protected void onStart() {
        super.onStart();
        drawerLayout = this.getDrawerLayout();
        // This keeps the drawer from taking focus in touch mode.
        drawerLayout.setFocusableInTouchMode(false);
        drawerLayout.findViewById(R.id.fl_navigateLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveNext();
            }
        });

        drawerLayout.findViewById(R.id.fl_navigateRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveBack();
            }
        });

        // This is the only place tvIndicator is set.
        tvIndicator = drawerLayout.findViewById(R.id.indicatorTv);
    }

    @Override
    protected void revealViewPager() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    protected void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    protected boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Called on every onStart; it must return a layout containing fl_navigateLeft,
     * fl_navigateRight and indicatorTv.
     */
    protected abstract DrawerLayout getDrawerLayout();
}
