/*
 * Callbacks for a tap on a route entry, which passes along its view, and for a tap on an image
 * given by URL.
 */
package com.velmebex.express.parcel.query.adapter;

import android.view.View;

import com.velmebex.express.parcel.query.api.RouteInfo;

public interface ParcelItemListener {
    void onItemClick(RouteInfo route, View view);

    void onImageClick(String url);
}
