/*
 * Acts as a camera-idle listener for a Google or Huawei map that, once the camera settles, shows a
 * marker on the given fragment, with actionType choosing the branch and the types that fragment
 * and payload are cast to. In the two address branches it replaces the fragment's stored marker
 * with one titled by the formatted address at userLocation, then installs MapCameraAction or
 * HwCameraListener as the idle listener, so this object handles only the first idle after it is
 * set.
 */
package com.velmebex.express.location

import android.view.View
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.base.ui.location.RequestLocationFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import java.io.Serializable
import com.google.android.gms.maps.GoogleMap

class FragmentActionListener(
    val fragment: RequestLocationFragment,
    val payload: Serializable,
    val actionType: Int
) : GoogleMap.OnCameraIdleListener, HuaweiMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        // If actionType does not match the fragment or payload type, the cast throws
        // ClassCastException. Any value other than 0, 1 or 2, ADDRESS_ON_HWS included, takes the
        // else branch.
        when (actionType) {
            MAKER_HMS -> {
                (fragment as LocationConfirmFragment).showMarker(payload as String)
            }
            MAKER_ADDRESS_HWS -> {
                (fragment as LocationConfirmFragmentHw).showAddressMarker(payload as String)
            }
            ADDRESS_ON_GMS -> {
                val gmsFragment = fragment as LocationConfirmFragment
                val address = payload as FormattedAddressData
                // The old marker is removed first so that only one address marker stays on the
                // map. The stored reference is the one a later camera move removes, and
                // userLocation must be non-null at this point.
                gmsFragment.marker?.remove()
                val newMarker = gmsFragment.map?.addMarker(
                    MarkerOptions()
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(2131231385))
                        .title(address.formattedAddress)
                        .position(gmsFragment.userLocation!!)
                )
                gmsFragment.marker = newMarker
                newMarker?.showInfoWindow()
                gmsFragment.binding.iconView.visibility = View.INVISIBLE
                gmsFragment.map?.setOnCameraIdleListener(MapCameraAction(gmsFragment))
            }
            else -> {
                val hwFragment = fragment as LocationConfirmFragmentHw
                val address = payload as FormattedAddressData
                hwFragment.addressMarker?.remove()
                val newMarker = hwFragment.mMap.addMarker(
                    com.huawei.hms.maps.model.MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(2131231385))
                        .title(address.formattedAddress)
                        .position(hwFragment.userLocation!!)
                )
                hwFragment.addressMarker = newMarker
                newMarker?.showInfoWindow()
                hwFragment.binding.iconView.visibility = View.INVISIBLE
                hwFragment.mMap.setOnCameraIdleListener(HwCameraListener(hwFragment))
            }
        }
    }

    companion object {
        const val MAKER_HMS = 0
        const val MAKER_ADDRESS_HWS = 1
        const val ADDRESS_ON_GMS = 2
        const val ADDRESS_ON_HWS = 3
    }
}
