/*
 * An immutable wrapper that only keeps a reference to one BaseInquireRouteFragment.
 */
package com.velmebex.express.parcel.query.ui;

public final class FragmentHolder {
    public final BaseInquireRouteFragment fragment;

    public FragmentHolder(BaseInquireRouteFragment baseInquireRouteFragment) {
        this.fragment = baseInquireRouteFragment;
    }
}
