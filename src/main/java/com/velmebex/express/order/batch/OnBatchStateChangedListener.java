/*
 * Callback reporting a single boolean, isSelectAll, when batch state changes.
 */
package com.velmebex.express.order.batch;

public interface OnBatchStateChangedListener {

    void onStateChanged(boolean isSelectAll);
}
