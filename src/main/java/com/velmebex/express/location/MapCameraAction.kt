/*
 * Mirrors HwCameraListener for the Google map of LocationConfirmFragment. A camera move removes
 * the address marker and restores the center icon and action button, and each idle reposts
 * inputChecker after debounceDelayMs, cancelling any pending run.
 */
package com.velmebex.express.location

import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap

class MapCameraAction(
    val fragment: LocationConfirmFragment
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {
    override fun onCameraMoveStarted(reason: Int) {
        with(fragment) {
            marker?.remove()
            binding.iconView.isVisible = true
            binding.actionButton.isEnabled = true
        }
    }

    override fun onCameraIdle() {
        with(fragment) {
            handler.run {
                removeCallbacks(inputChecker)
                postDelayed(inputChecker, debounceDelayMs)
            }
        }
    }
}
