/*
 * A RecyclerView holder with public slots for a route row's views: an icon, four text lines, a
 * step list, an expandable area and an inner list.
 */
package com.velmebex.express.parcel.query.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RouteViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusText;
    public TextView timeText;
    public TextView remarkText;
    public RecyclerView stepRecyclerView;
    public View expandArea;
    public RecyclerView innerRecyclerView;

    /**
     * Only stores the root view; every slot stays null until a caller fills it in.
     */
    public RouteViewHolder(@NonNull View view) {
        super(view);
    }
}
