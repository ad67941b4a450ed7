package app.imaging;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Looks a view up by id under a root, for the hand-written bindings; null when it is not there.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @Nullable
    public static View findChildViewById(@IdRes int id, View rootView) {
        return rootView.findViewById(id);
    }
}
