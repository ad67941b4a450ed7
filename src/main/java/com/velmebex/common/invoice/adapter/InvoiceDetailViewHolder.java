/*
 * Holds the four text views of an invoice detail row; the constructor leaves all of them null, so
 * the creator must assign them before binding.
 */
package com.velmebex.common.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InvoiceDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView statusView;

    public TextView timeView;

    public TextView labelView;

    public TextView valueView;

    public InvoiceDetailViewHolder(View itemView) {
        super(itemView);
    }
}
