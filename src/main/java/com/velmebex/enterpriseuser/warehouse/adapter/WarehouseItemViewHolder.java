/*
 * Holder for a warehouse item row with seven public view slots, five texts plus an action view and
 * a divider; the constructor binds none of them, so each stays null until assigned elsewhere.
 */
package com.velmebex.enterpriseuser.warehouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WarehouseItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView statusText;
    public TextView quantityText;
    public TextView timeText;
    public View actionView;
    public View divider;

    public WarehouseItemViewHolder(View view) {
        super(view);
    }
}
