/*
 * RecyclerView holder that only stores the item view it is given.
 */
package com.velmebex.express.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public OrderViewHolder(View view) {
        super(view);
    }
}
