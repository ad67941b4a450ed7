/*
 * A plain RecyclerView holder for an address row that adds no fields or binding of its own.
 */
package com.velmebex.enterpriseuser.receiveradderess.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {

    public AddressViewHolder(View itemView) {
        super(itemView);
    }
}
