/*
 * A CoordinatorLayout behavior that keeps its child above a showing Snackbar by recomputing the
 * child's vertical offset each time the Snackbar moves or resizes.
 */
package com.torlevo.torlevo.view;

import android.os.Build;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {
    private static final boolean SNACKBAR_BEHAVIOR_ENABLED;

    static {
        SNACKBAR_BEHAVIOR_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @Override
    public boolean layoutDependsOn (CoordinatorLayout parent, View child, View dependency) {
        return SNACKBAR_BEHAVIOR_ENABLED && (dependency instanceof Snackbar.SnackbarLayout);
    }

    @Override
    public boolean onDependentViewChanged (CoordinatorLayout parent, View child, View dependency) {
        // Example: a Snackbar 48 px tall and fully shown (translationY 0) gives -48, lifting the
        // child 48 px. Midway in (translationY 24) it gives -24, and fully hidden (translationY
        // 48) it gives 0. min caps the result at 0 so the child never moves down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
