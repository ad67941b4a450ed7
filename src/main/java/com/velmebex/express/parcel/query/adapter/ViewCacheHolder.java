/*
 * A RecyclerView holder carrying its own SparseArray from int keys to child views. The array is
 * created empty and can't be replaced because the field is final.
 */
package com.velmebex.express.parcel.query.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewCacheHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> viewCache = new SparseArray<>();

    public ViewCacheHolder(@NonNull View view) {
        super(view);
    }
}
