/*
 * Item row holder with no fields; it only hands its view to RecyclerView.ViewHolder.
 */
package com.velmebex.express.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpressItemViewHolder extends RecyclerView.ViewHolder {
    public ExpressItemViewHolder(View view) {
        super(view);
    }
}
