/*
 * Callback passing a single boolean, named totalSelectCount, when selection changes.
 */
package com.velmebex.express.order.batch;

public interface OnBatchSelectionListener {
    void onSelectionChanged(boolean totalSelectCount);
}
