/*
 * Receives the list position of an item whose upload should be retried.
 */
package com.torlevo.torlevo.common;

public interface OnRetryUploadMapItemClickListener {
        void retryUploadMapItemClick(int position);
}
