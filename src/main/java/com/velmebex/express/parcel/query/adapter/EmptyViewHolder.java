/*
 * A bare RecyclerView holder that only passes its view to the superclass and holds no fields.
 */
package com.velmebex.express.parcel.query.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View view) {
        super(view);
    }
}
