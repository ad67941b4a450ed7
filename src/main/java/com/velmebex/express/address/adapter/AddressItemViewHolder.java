/*
 * Holds one address row view for a RecyclerView adapter and adds nothing to the base holder.
 */
package com.velmebex.express.address.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressItemViewHolder extends RecyclerView.ViewHolder {
    public AddressItemViewHolder(View view) {
        super(view);
    }
}
