/*
 * Warehouse header row holder; the constructor binds no views, so headerTitle stays null until a
 * caller assigns it.
 */
package com.velmebex.enterpriseuser.warehouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WarehouseHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerTitle;

    public WarehouseHeaderViewHolder(View view) {
        super(view);
    }
}
