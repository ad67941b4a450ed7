/*
 * Callback that receives an integer index whenever an index changes.
 */
package com.velmebex.common.invoice;

public interface IndexListener {
    void onIndexChanged(int index);
}
