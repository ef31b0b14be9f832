// Stand-in for ViewTooltip (not available here): shows the text in a small rounded TextView popup
// (a PopupWindow) beside the view, hidden by a click and/or after a delay.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The tooltip appears at once in a PopupWindow and vanishes at once, where ViewTooltip fades it in
 * and out by default.
 */
public class ViewTooltip {

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final Context context;
    private final View view;
    private boolean autoHide = true;
    private long duration = 4000;
    private boolean clickToHide = true;
    private int corner = 0;
    private Position position = Position.TOP;
    private String text = "";

    private ViewTooltip(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public static ViewTooltip on(Fragment fragment, View view) {
        return new ViewTooltip(fragment.getActivity(), view);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(int text) {
        this.text = context.getString(text);
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public TooltipView show() {
        final TooltipView tooltip = new TooltipView(context, view, position, corner);
        tooltip.setText(text);
        if (clickToHide) {
            tooltip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tooltip.removeNow();
                }
            });
        }
        tooltip.show();
        if (autoHide) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tooltip.removeNow();
                }
            }, duration);
        }
        return tooltip;
    }

    /**
     * A plain rounded box with no arrow pointing at the anchor, which the library's TooltipView
     * draws.
     */
    public static class TooltipView extends FrameLayout {
        private final View anchor;
        private final Position position;
        private final TextView textView;
        private final PopupWindow popup;

        TooltipView(Context context, View anchor, Position position, int corner) {
            super(context);
            this.anchor = anchor;
            this.position = position;
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xDD333333);
            background.setCornerRadius(corner);
            textView.setBackground(background);
            addView(textView);
            popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public void setText(String text) {
            textView.setText(text);
            if (popup.isShowing()) {
                int[] xy = location();
                popup.update(xy[0], xy[1], -1, -1);
            }
        }

        public void removeNow() {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }

        void show() {
            int[] xy = location();
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, xy[0], xy[1]);
        }

        // Screen position of the popup beside the anchor, for the popup's measured size.
        private int[] location() {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] a = new int[2];
            anchor.getLocationOnScreen(a);
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            int centreX = a[0] + (anchor.getWidth() - w) / 2;
            int centreY = a[1] + (anchor.getHeight() - h) / 2;
            switch (position) {
                case LEFT:
                    return new int[]{a[0] - w, centreY};
                case RIGHT:
                    return new int[]{a[0] + anchor.getWidth(), centreY};
                case BOTTOM:
                    return new int[]{centreX, a[1] + anchor.getHeight()};
                default:
                    return new int[]{centreX, a[1] - h};
            }
        }
    }
}
