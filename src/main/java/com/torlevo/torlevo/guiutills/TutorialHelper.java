/*
 * Runs a chain of popup hints. startTutorial copies the list and calls showStep at index 0. Each
 * showStep builds and measures a hint, places it at its view, and registers a dismiss listener
 * that calls showStep for the next index. The steps therefore run strictly one at a time. The
 * chain ends past the last item or when the activity is finishing, and the copy keeps later edits
 * by the caller out of it.
 */
package com.torlevo.torlevo.guiutills;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlevo.torlevo.common.AppUtills;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tutorial steps one after another, each as a hint next to its view; a tap anywhere closes
 * the hint and opens the next one.
 */
public class TutorialHelper {

    public static void startTutorial(List<TutorialItem> items, Activity activity) {
        if (items == null || activity == null) {
            return;
        }
        showStep(new ArrayList<>(items), 0, activity);
    }

    private static void showStep(final List<TutorialItem> items, final int index, final Activity activity) {
        if (index >= items.size() || activity.isFinishing()) {
            return;
        }
        TutorialItem item = items.get(index);
        View anchor = item.getView();
        // A step whose view is missing or not on screen is skipped.
        if (anchor == null || anchor.getWindowToken() == null || !anchor.isShown()) {
            // Recursion moves past skipped steps at once, so a list where every view is hidden
            // ends with no popup shown.
            showStep(items, index + 1, activity);
            return;
        }

        View root = activity.getWindow().getDecorView();
        // The hint width is capped at four fifths of the window, so a 1080 px window allows at
        // most 864 px. A width of 0 before layout leaves it uncapped.
        View content = buildHint(activity, item, root.getWidth() * 4 / 5);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // The popup is focusable and takes outside touches, so a tap outside also dismisses it.
        // Both kinds of tap reach onDismiss and so reach the next step.
        final PopupWindow popup = new PopupWindow(content, width, height, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including ones no tap caused, so any dismiss moves the
                // chain on.
                showStep(items, index + 1, activity);
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        int[] location = new int[2];
        // Window coordinates match the window that showAtLocation uses through the decor view, so
        // no screen offset is added.
        anchor.getLocationInWindow(location);
        int gravity = item.getGravity();
        // RIGHT aligns the hint's right edge with the view's, otherwise the left edges align; TOP
        // opens it above the view, otherwise below.
        int x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? location[0] + anchor.getWidth() - width : location[0];
        int y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? location[1] - height : location[1] + anchor.getHeight();
        // Clamps the hint into the window. An anchor at x 900 with an 864 px hint in a 1080 px
        // window gives min(900, 216) = 216. A hint above a view near the top gets y 0 and may
        // cover that view.
        x = Math.max(0, Math.min(x, root.getWidth() - width));
        y = Math.max(0, Math.min(y, root.getHeight() - height));
        popup.showAtLocation(root, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * The hint's view, measured so its size is known before it is placed.
     */
    private static View buildHint(Activity activity, TutorialItem item, int maxWidth) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtills.dpToPx(12);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#2196f3"));
        background.setCornerRadius(AppUtills.dpToPx(8));
        layout.setBackground(background);

        TextView title = new TextView(activity);
        title.setText(item.getTitle());
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);

        TextView text = new TextView(activity);
        text.setText(item.getText());
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        layout.addView(text);

        // AT_MOST lets the text wrap within maxWidth while a short hint stays narrower. The height
        // is left free, so the measured height covers every line.
        int widthSpec = maxWidth > 0 ? View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return layout;
    }
}
