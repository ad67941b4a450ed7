/*
 * Sets tab titles for CParcelDetailFragment's tabs from string resources, by tab position.
 */
package com.velmebex.express.record;

import androidx.fragment.app.Fragment;

import com.velmebex.express.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ParcelDetailOptionListener implements TabLayoutMediator.TabConfigurationStrategy {

    public final CParcelDetailFragment fragment;

    public ParcelDetailOptionListener(CParcelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab optionSink, int viewId) {
        Fragment host = this.fragment;
        switch (viewId) {
            case 0:
                optionSink.setText(host.getString(R.string.routeMessage));
                break;
            case 1:
                optionSink.setText(host.getString(R.string.parcelOrderInfo));
                break;
        }
    }
}
