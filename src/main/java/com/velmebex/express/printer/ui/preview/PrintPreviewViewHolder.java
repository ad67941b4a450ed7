/*
 * RecyclerView holder that only wraps the given item view, with no fields or binding logic.
 */
package com.velmebex.express.printer.ui.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PrintPreviewViewHolder extends RecyclerView.ViewHolder {
    public PrintPreviewViewHolder(View itemView) {
        super(itemView);
    }
}
