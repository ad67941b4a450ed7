/*
 * Relays Huawei map camera events to LocationConfirmFragmentHw: starting a move clears the address
 * marker and shows the center icon and action button again.
 */
package com.velmebex.express.location

import androidx.core.view.isVisible
import com.huawei.hms.maps.HuaweiMap

class HwCameraListener(
    val hwFragment: LocationConfirmFragmentHw,
) : HuaweiMap.OnCameraIdleListener,
    HuaweiMap.OnMyLocationButtonClickListener,
    HuaweiMap.OnCameraMoveStartedListener {

    override fun onCameraIdle() {
        with(hwFragment) {
            handler.run {
                // Dropping the pending check before reposting it means only the last idle within
                // debounceMillis runs inputChecker.
                removeCallbacks(inputChecker)
                postDelayed(inputChecker, debounceMillis)
            }
        }
    }

    override fun onMyLocationButtonClick(): Boolean {
        return false
    }

    override fun onCameraMoveStarted(reason: Int) {
        with(hwFragment) {
            addressMarker?.remove()
            binding.iconView.isVisible = true
            binding.actionButton.isEnabled = true
        }
    }

}
