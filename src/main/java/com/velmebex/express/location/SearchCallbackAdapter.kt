/*
 * Chooses its role by type. With TYPE_ON_INIT, a Huawei text search resumes the suspended
 * coroutine continuation held in target with the first site's formatted address, or with null.
 * With any other type, target is LocationConfirmFragmentHw and its map moves to the first site.
 * The class also builds Google marker info windows, which requires target to be a
 * LocationConfirmFragment.
 */
package com.velmebex.express.location

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.site.api.SearchResultListener
import com.huawei.hms.site.api.model.SearchStatus
import com.huawei.hms.site.api.model.TextSearchResponse
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class SearchCallbackAdapter(
    val target: Any,
    val type: Int
) : SearchResultListener<TextSearchResponse>, GoogleMap.InfoWindowAdapter {

    override fun onSearchError(status: SearchStatus?) {
        // Only TYPE_ON_INIT reacts to errors, so the waiting coroutine is not left suspended. For
        // other types a failed search changes nothing on the map.
        when (type) {
            TYPE_ON_INIT -> {
                // Resumes the suspended address lookup without a result
                @Suppress("UNCHECKED_CAST")
                val continuation = target as CancellableContinuation<String?>
                continuation.resume(null) { continuation.cancel(it) }
            }
        }
    }

    override fun onSearchResult(data: TextSearchResponse?) {
        when (type) {
            TYPE_ON_INIT -> {
                // Resumes the suspended address lookup with the first site's address
                @Suppress("UNCHECKED_CAST")
                val continuation = target as CancellableContinuation<String?>
                // Null data, a null site list or an empty one all yield null, the same value an
                // error gives.
                val address = data?.takeIf { it.sites != null && it.sites.isNotEmpty() }
                    ?.sites?.firstOrNull()?.formatAddress
                continuation.resume(address) { continuation.cancel(it) }
            }
            else -> {
                with(target as LocationConfirmFragmentHw) {
                    binding.run {
                        // The camera jumps to the first site at the fragment's zoomLevel and the
                        // action button is enabled. A response with no sites leaves both
                        // untouched.
                        data?.takeIf { it.sites != null && it.sites.isNotEmpty() }
                            ?.sites?.firstOrNull()?.let { site ->
                                mMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(
                                            site.location.lat,
                                            site.location.lng
                                        ),
                                        zoomLevel
                                    )
                                )
                                binding.actionButton.isEnabled = true
                            }
                    }
                }
            }
        }
    }

    private fun handleStatus(status: SearchStatus) {
    }

    companion object {
        const val TYPE_ON_INIT = 0
        const val TYPE_ON_ACTION = 1
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    @SuppressLint("InflateParams")
    override fun getInfoWindow(marker: Marker): View {
        val view: View = LayoutInflater.from(LocationConfirmFragment.getHostActivity(target as LocationConfirmFragment))
            .inflate(R.layout.view_map_marker, null)
        // The title's width is capped at four fifths of the screen, for example 864 px on a
        // display 1080 px wide. The choose-address control is hidden, so the window shows only the
        // title.
        view.requireViewById<TextView>(android.R.id.text1).maxWidth = view.resources.displayMetrics.widthPixels * 4 / 5
        view.requireViewById<TextView>(android.R.id.text1).text = marker.title
        view.requireViewById<TextView>(R.id.chooseAddress).visibility = View.GONE
        return view
    }
}
