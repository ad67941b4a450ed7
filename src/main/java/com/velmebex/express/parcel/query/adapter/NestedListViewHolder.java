/*
 * A RecyclerView holder that wraps a view and has a public CRouteAdapter slot, which stays null
 * until a caller assigns it.
 */
package com.velmebex.express.parcel.query.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public CRouteAdapter innerAdapter;

    public NestedListViewHolder(@NonNull View view) {
        super(view);
    }
}
