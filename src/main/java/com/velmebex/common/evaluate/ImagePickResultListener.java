/*
 * Receives the Uri from a media-pick activity result and passes it, together with the fragment
 * given at construction, to the fragment's static onPickedMedia handler.
 */
package com.velmebex.common.evaluate;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import media.PickResultHandler;

public final class ImagePickResultListener implements ActivityResultCallback<Uri>, PickResultHandler {
    public final BaseEvaluateFragment fragment;

    public ImagePickResultListener(BaseEvaluateFragment baseEvaluateFragment) {
        this.fragment = baseEvaluateFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Uri uri) {
        BaseEvaluateFragment.onPickedMedia(this.fragment, uri);
    }
}
