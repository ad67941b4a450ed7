/*
 * Callback for a tap on a list item, receiving the item and its position.
 */
package com.velmebex.common.adapter;

public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
