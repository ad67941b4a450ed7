/*
 * Deferred task that refreshes one position in a BatchFragment. The refreshItemAt helper it uses
 * is chosen by mode.
 */
package com.velmebex.express.order.batch;

public final class InitAdapterRunnable implements Runnable {

    public final BatchFragment fragment;
    public final int position;
    public final int mode;

    public InitAdapterRunnable(BatchFragment batchFragment, int position, int mode) {
        this.fragment = batchFragment;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly; mode 1 or -1 both take the default branch to
        // BatchFragment$initAdapter$4.
        switch (mode) {
            case 0:
                BatchFragment$initAdapter$3.refreshItemAt(this.fragment, this.position);
                return;
            default:
                BatchFragment$initAdapter$4.refreshItemAt(this.fragment, this.position);
                return;
        }
    }
}
