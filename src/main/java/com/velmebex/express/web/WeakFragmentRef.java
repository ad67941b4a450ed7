package com.velmebex.express.web;

import com.velmebex.identity.certification.IdCardFragment;

import java.lang.ref.WeakReference;

public final class WeakFragmentRef {
    public final int requestCode;
    public final WeakReference refHolder;

    public WeakFragmentRef(IdCardFragment fragment, int requestCode, int variant) {
        switch (variant) {
            case 2:
                this.requestCode = requestCode;
                this.refHolder = new WeakReference(fragment);
                return;
            case 3:
                this.requestCode = requestCode;
                this.refHolder = new WeakReference(fragment);
                return;
            default:
                this.requestCode = requestCode;
                this.refHolder = new WeakReference(fragment);
        }
    }


    public WeakFragmentRef(WebViewFragment webViewFragment, int requestCode) {
        this.requestCode = requestCode;
        this.refHolder = new WeakReference(webViewFragment);
    }


}
