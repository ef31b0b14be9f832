/*
 * A plain LinearLayout whose only job is the annotation below, which makes a CoordinatorLayout
 * parent attach MoveUpwardBehavior to it without any setup in XML or code.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(MoveUpwardBehavior.class)
public class MovableLinearLayout extends LinearLayout {
    public MovableLinearLayout(Context context) {
        super(context);
    }

    public MovableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
