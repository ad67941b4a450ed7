/*
 * RecyclerView holder that only wraps the given item view, with no fields or binding logic.
 */
package com.velmebex.express.printer.ui.bluetooth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BluetoothDeviceViewHolder extends RecyclerView.ViewHolder {
    public BluetoothDeviceViewHolder(View itemView) {
        super(itemView);
    }
}
