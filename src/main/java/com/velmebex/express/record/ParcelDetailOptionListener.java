package com.velmebex.express.record;

import androidx.fragment.app.Fragment;

import com.velmebex.express.R;
import options.OptionSelectListener;
import options.OptionSink;

public final class ParcelDetailOptionListener implements OptionSelectListener {

    public final CParcelDetailFragment fragment;

    public ParcelDetailOptionListener(CParcelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(OptionSink optionSink, int viewId) {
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
