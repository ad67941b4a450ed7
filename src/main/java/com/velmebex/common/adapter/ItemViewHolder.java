package com.velmebex.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.n1_2;

public final class ItemViewHolder extends n1_2 {
    /**
     * Takes a plain View, not a binding object, and only forwards it.
     */
    public ItemViewHolder(View binding) {
        super(binding);
    }
}
