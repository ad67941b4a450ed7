/*
 * Holds one address row view for a RecyclerView adapter and adds no state.
 */
package com.velmebex.express.address.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public AddressViewHolder(View view) {
        super(view);
    }
}
