/*
 * Holds one address row for a RecyclerView adapter, with a field to keep its TextView.
 */
package com.velmebex.express.address.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressTextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public AddressTextViewHolder(View view) {
        super(view);
    }
}
