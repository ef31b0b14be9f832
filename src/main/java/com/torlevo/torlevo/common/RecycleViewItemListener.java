/*
 * Callback pair for row taps; both get the row's item and position.
 */
package com.torlevo.torlevo.common;

/**
 * Click and long click on a row of a RecyclerView, with the row's item and position.
 */
public interface RecycleViewItemListener<T> {

    void itemClick(T data, int position);

    void itemLongClick(T data, int position);
}
