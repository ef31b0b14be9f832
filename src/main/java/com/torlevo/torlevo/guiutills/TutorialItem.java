/*
 * Step description read by TutorialHelper. Every field is final and set once in the constructor.
 * The view is held by reference, and a step whose view is detached or hidden when its turn comes
 * is skipped.
 */
package com.torlevo.torlevo.guiutills;

import android.view.View;

/**
 * One tutorial step: a title and a text shown next to a view. The gravity (Gravity.TOP or BOTTOM
 * with LEFT or RIGHT) says on which side of the view the hint opens and to which edge it aligns.
 */
public class TutorialItem {
    private final String title;
    private final String text;
    /**
     * Only the horizontal and vertical gravity bits are read. Anything other than TOP opens the
     * hint below, and anything other than RIGHT aligns it left.
     */
    private final int gravity;
    private final View view;

    public TutorialItem(String title, String text, int gravity, View view) {
        this.title = title;
        this.text = text;
        this.gravity = gravity;
        this.view = view;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getGravity() {
        return gravity;
    }

    public View getView() {
        return view;
    }
}
