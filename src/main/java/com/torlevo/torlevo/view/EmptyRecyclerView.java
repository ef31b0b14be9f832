/*
 * Shows a separate empty view only while the adapter reports zero items, and hides it when no
 * adapter is set. An AdapterDataObserver registered on the current adapter recomputes visibility
 * whenever items are reset, inserted or removed. setAdapter and setEmptyView also recompute it, so
 * any order of the two calls gives the right state. The list's own visibility is never changed.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows its empty view while its adapter has no items. With no adapter set yet
 * (still loading) the empty view stays hidden. The list itself stays visible, so a pull to refresh
 * around it still works when it is empty.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Only count-changing events are observed; moves and in-place changes keep the item count, so
     * they cannot change emptiness.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is detached from the old adapter, so later changes there no longer toggle
        // this view's empty view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Swapping adapters fires no observer callback, so visibility is recomputed here; for
        // example, a new adapter with 0 items shows the empty view at once.
        updateEmptyView();
    }

    /**
     * A null view turns the empty view off.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // A null adapter counts as not empty, so the empty view stays GONE until an adapter with
        // zero items is set.
        boolean empty = getAdapter() != null && getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
