/*
 * Header row holder that only passes its view to RecyclerView.ViewHolder and keeps no view fields.
 */
package com.velmebex.express.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpressHeaderViewHolder extends RecyclerView.ViewHolder {
    public ExpressHeaderViewHolder(View view) {
        super(view);
    }
}
