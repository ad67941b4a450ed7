/*
 * Holds the single text view of an invoice summary row; valueView stays null until the creator
 * assigns it.
 */
package com.velmebex.common.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InvoiceSummaryViewHolder extends RecyclerView.ViewHolder {

    public TextView valueView;

    public InvoiceSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
