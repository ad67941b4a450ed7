/*
 * RecyclerView holder that wraps an item view and adds no fields or binding.
 */
package com.velmebex.creditpay.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder{
    public ItemViewHolder(View view) {
        super(view);
    }
}
