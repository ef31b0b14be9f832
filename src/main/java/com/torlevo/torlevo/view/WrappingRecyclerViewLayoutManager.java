/*
 * A vertical-by-default LinearLayoutManager whose measure pass sizes the RecyclerView to its
 * content. It obtains and measures a view for every adapter position, sums the item sizes along
 * the orientation axis and takes the cross-axis size from the first item. An EXACTLY spec then
 * overrides the computed size. mMeasuredDimension is a shared scratch buffer that
 * measureScrapChild fills and onMeasure reads right after each call.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingRecyclerViewLayoutManager extends LinearLayoutManager {

    /**
     * Scratch pair of [width, height], overwritten for each measured item.
     */
    private int[] mMeasuredDimension = new int[2];

    public WrappingRecyclerViewLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    public WrappingRecyclerViewLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Binds and measures every item on each measure pass, so the cost grows with the item
        // count. For example, three vertical items 40, 50 and 60 tall, the first 200 wide, give a
        // height of 150 and a width of 200.
        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);
            if (getOrientation() == HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // Only EXACTLY replaces the content size. AT_MOST and UNSPECIFIED keep the summed size
        // without clamping it to widthSize, and falling through into the empty cases has no
        // effect.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        // When no view comes back, the buffer keeps the previous item's size, and that size is
        // added again.
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The child specs come from the given spec minus the manager's padding, combined with
            // the item's own LayoutParams width and height.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);

            Rect rect = new Rect();
            // Only the top and bottom decoration insets are added below, to the height; the width
            // gets the item margins alone.
            calculateItemDecorationsForChild(view, rect);

            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin + rect.bottom + rect.top;
            // Hands the measured view back to the recycler so the later layout pass can reuse it.
            recycler.recycleView(view);
        }
    }
}
