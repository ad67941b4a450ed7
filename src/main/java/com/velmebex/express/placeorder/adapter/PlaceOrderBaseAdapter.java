/*
 * Abstract adapter base that always passes 0 to the BaseAdapter constructor.
 */
package com.velmebex.express.placeorder.adapter;

import com.velmebex.common.adapter.BaseAdapter;

public abstract class PlaceOrderBaseAdapter extends BaseAdapter {
    protected PlaceOrderBaseAdapter() {
        super(0);
    }
}
