/*
 * A no-argument callback that passes BaseURL.remoteAreaUrl(0) to openWebUrl on the fragment's
 * activity, and does nothing when the fragment has no activity.
 */
package com.velmebex.express.record

import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.openWebUrl

internal final class RemoteAreaWebOpener0(private final val fragment: UpdateParcelFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        this.openRemoteArea();
    }

    private final fun openRemoteArea() {
        if (fragment.activity != null) {
            fragment.requireActivity().openWebUrl(BaseURL.remoteAreaUrl(0));
        }
    }
}
