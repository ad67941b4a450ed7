/*
 * Holds one RecyclerView item view for an image row, with a public imageView field.
 */
package com.velmebex.creditpay.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片项的 ViewHolder
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
