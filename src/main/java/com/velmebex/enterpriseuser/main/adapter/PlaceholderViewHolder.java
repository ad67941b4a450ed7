/*
 * Wraps an item view in a RecyclerView holder that keeps no state of its own; DEFAULT_TYPE is 0.
 */
package com.velmebex.enterpriseuser.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
