/*
 * Minimal RecyclerView view holder that only wraps the given item view and adds no fields.
 */
package com.velmebex.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View binding) {
        super(binding);
    }
}
