/*
 * Lets the user pick a pickup address on a Huawei map by reverse-geocoding either the map point
 * under a pin icon or the device's last known location. Requests go through
 * FlashLocationViewModel, and each reply becomes mFormattedAddressData plus a titled marker.
 * Camera movement hides the marker and animates the pin. When the camera goes idle, a lookup waits
 * 1250 ms through inputChecker, and each new idle event restarts that wait. Tapping the info
 * window, or the title bar's right button, confirms the address; back returns only the usage
 * counts (mapsTotal merged into GoogleMapsTotal) as the fragment result.
 */
package com.velmebex.common.call

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.common.location.NewCoordinateData
import com.velmebex.common.location.NewCoordinateRequestBody
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.placeorder.GoogleMapsTotal
import com.velmebex.widget.titlebar.TitleBar
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import app.binding.IconHeaderTitleBinding
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.utils.click
import com.velmebex.express.base.ui.location.LocationPermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import app.util3.AppUtils.handleSingleSuccess
import app.imaging.ViewFinder

@AndroidEntryPoint
class SearchLocationFragmentHw : Hilt_SearchLocationFragmentHw(),
    OnMapReadyCallback {

    /**
     * Assigned in getLayoutView, which has to run before onViewPrepared or any map callback reads
     * it.
     */
    private lateinit var binding: IconHeaderTitleBinding

    val flashLocationViewModel by viewModels<FlashLocationViewModel>()

    /**
     * Assigned only in onMapReady; enableLocation, getDeviceLocation, geoLocation and the reply
     * observer read it and throw UninitializedPropertyAccessException if they run earlier.
     */
    private lateinit var mMap: HuaweiMap
    /**
     * Removed whenever the camera starts moving, and replaced after each address reply.
     */
    private var mMarker: Marker? = null
    private var mMapFragment: SupportMapFragment? = null
    /**
     * The coordinate most recently sent for reverse geocoding or chosen on the search screen; the
     * marker is placed here.
     */
    private var mLocation: LatLng? = null
    // Current device location
    private var mLatLng: LatLng? = null
    /**
     * Rebuilt just before each result is returned.
     */
    private var mGoogleMapsTotal: GoogleMapsTotal? = null
    /**
     * Counts handed back by the search screen; their totals are carried into this screen's result.
     */
    private var mSizeGoogleMapsTotal: GoogleMapsTotal? = null

    /**
     * The last resolved address; confirmData refuses to return while it is null.
     */
    private var mFormattedAddressData: FormattedAddressData? = null
    /**
     * Default values, replaced from the arguments in onViewPrepared.
     */
    var sourceType: String = "3"
    var source: String = "app_android_createOrder"
    /**
     * Counts successful geocoding replies and is reported as api_total.
     */
    private var mapsTotal = 0
    /**
     * True only between a tap on the title bar's right button and the reply, which then confirms
     * at once; every other lookup path sets it to false.
     */
    private var currentLocationAction = false
    companion object {
        const val REQUEST_CODE_LOCATION = 0x111

        const val SELECTED_ADDRESS = "selected_address"
        /**
         * The camera in onMapReady zooms to 15 by its own literal.
         */
        private const val DEFAULT_ZOOM = 17
    }

    /**
     * Bound to the main looper so that inputChecker runs on the UI thread, where it can read view
     * bounds and the map projection.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val delayMillis = 1250L

    // Looks up the address at the map centre once the camera has stopped moving
    private val inputChecker by lazy {
        Runnable {
            // Clearing the flag stops a debounced pan lookup from auto-confirming an address.
            currentLocationAction = false
            geoLocation(null)
        }
    }

    /**
     * Returns an address only when one exists and its country code is TH; for example, a reply
     * with code MY shows the not-in-service toast and the screen stays open.
     */
    private fun confirmData() {
        if (mFormattedAddressData == null || mFormattedAddressData!!.mCountryCode != "TH") {
            toast(R.string.notInService)
            return
        }

        // api_total comes from this screen's replies; the other totals come from the search
        // screen, or 0 if it was never opened.
        mGoogleMapsTotal = GoogleMapsTotal().also {
            it.api_total = mapsTotal
            it.session_total = mSizeGoogleMapsTotal?.session_total ?: 0
            it.place_detail_total = mSizeGoogleMapsTotal?.place_detail_total ?: 0
            it.search_session_token = mSizeGoogleMapsTotal?.search_session_token
        }
        val data = Bundle()
        data.apply {
            putSerializable(SELECTED_ADDRESS, mFormattedAddressData)
            putSerializable("maps_size", mGoogleMapsTotal)
        }
        // The result must be set before pop so the caller receives it.
        setFragmentResult(RESULT_OK, data)
        pop()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Missing arguments keep the defaults, for example sourceType stays 3.
        arguments?.apply {
            source = getString("source", "app_android_createOrder")
            sourceType = getString("sourceType", "3")
        }
        // Prompts to switch on location services before the map loads, without blocking it.
        locationServiceOpen()
        mMapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        // onMapReady arrives asynchronously; until then mMap is not set.
        mMapFragment?.getMapAsync(this)
        binding.label.setOnClickListener {
            val fragment = SearchAddressFragmentHw().apply {
                title = this@SearchLocationFragmentHw._mActivity?.getString(R.string.pickupAddress) ?: ""
                msource = this@SearchLocationFragmentHw.source
                msourceType = this@SearchLocationFragmentHw.sourceType
            }
            // The chosen address comes back through onFragmentResult under REQUEST_CODE_LOCATION.
            startForResult(fragment, REQUEST_CODE_LOCATION)
        }
        binding.titleBar.tvRight.click {
            if (null != mLatLng) {
                currentLocationAction = true
                geoLocation(mLatLng)
            }
        }
        binding.titleBar.back.setOnClickListener {
            finishWithMapsSize()
        }
        // Only the first element of the reply list is used; an empty list yields an address whose
        // fields are all null.
        flashLocationViewModel.newGetCoordinate.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, flashAddress ->
                ++mapsTotal
                mFormattedAddressData = FormattedAddressData(
                    lat = flashAddress.firstOrNull()?.lat,
                    lng = flashAddress.firstOrNull()?.lng,
                    detailAddress = flashAddress.firstOrNull()?.detailAddress,
                    postalCode = flashAddress.firstOrNull()?.postalCode,
                    countryCode = flashAddress.firstOrNull()?.countryCode,
                    countryName = flashAddress.firstOrNull()?.countryName
                )

                val addressDetail = String.format("%s", mFormattedAddressData?.formattedAddress ?: "")
                // A one-shot idle listener: the moveCamera below causes an idle event, which draws
                // the marker, hides the pin and restores the debouncing listener. Placing the
                // marker therefore does not schedule another lookup.
                mMap.setOnCameraIdleListener {
                    mMarker?.remove()
                    mMarker = mMap.addMarker(
                        MarkerOptions().icon(BitmapDescriptorFactory.fromResource(2131231385))
                            .title(addressDetail)
                            .position(mLocation!!)
                    )
                    mMarker?.showInfoWindow()
                    binding.icon?.visibility = View.INVISIBLE
                    resetOnCameraIdleListener()
                }
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLocation))

                // Set only by the title bar button, so this path confirms without a tap on the
                // info window.
                if (currentLocationAction) {
                    confirmData()
                }
            }
        })
    }

    /**
     * Returns only the counts; only_maps_size tells the receiver that no address was chosen.
     */
    private fun finishWithMapsSize() {
        val data = Bundle()
        mGoogleMapsTotal = GoogleMapsTotal().also {
            it.api_total = mapsTotal
            it.session_total = mSizeGoogleMapsTotal?.session_total ?: 0
            it.place_detail_total = mSizeGoogleMapsTotal?.place_detail_total ?: 0
            it.search_session_token = mSizeGoogleMapsTotal?.search_session_token
        }
        data.apply {
            putSerializable("maps_size", mGoogleMapsTotal)
            putBoolean("only_maps_size", true)
        }
        setFragmentResult(RESULT_OK, data)
        pop()
    }

    override fun onBackPressedSupport(): Boolean {
        // Routes the system back key through the title bar's back button, so both exits return the
        // counts.
        binding.titleBar.back.performClick()
        return true
    }

    /**
     * Uses the address picked on the search screen directly, with no geocoding call, so mapsTotal
     * does not change here.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK) {
            val result = data?.getSerializable(SELECTED_ADDRESS) as? NewCoordinateData
            // The counts are stored even when no address came back.
            mSizeGoogleMapsTotal = data?.getSerializable("maps_size") as? GoogleMapsTotal
            if (null != result) {

                mFormattedAddressData = FormattedAddressData(
                    lat = result.lat,
                    lng = result.lng,
                    detailAddress = result.detailAddress,
                    postalCode = result.postalCode,
                    countryCode = result.countryCode,
                    countryName = result.countryName
                )

                mMap.setOnCameraIdleListener {
                    mMarker?.remove()
                    val marker = mMap.addMarker(
                        MarkerOptions().icon(BitmapDescriptorFactory.fromResource(2131231385))
                            .title(mFormattedAddressData?.formattedAddress ?: "")
                            .position(mLocation!!)
                    )
                    mMarker = marker
                    marker?.showInfoWindow()
                    binding.icon?.visibility = View.INVISIBLE
                    resetOnCameraIdleListener()
                }
                mLocation = LatLng(result.lat, result.lng)
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLocation))
                // Cancels a pending title-bar confirmation so a later reply does not confirm over
                // the user's choice.
                currentLocationAction = false
            }
        }
    }

    /**
     * Leaves the map unchanged when neither fine nor coarse location permission is granted.
     */
    private fun enableLocation() {
        // Requires the map to be initialized
        mMap
        if (ActivityCompat.checkSelfPermission(
                ExpressApplication.instance!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                ExpressApplication.instance!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.isMyLocationEnabled = true
        // Looks up the my-location button by its tag inside the map fragment's view; this works
        // only if that view is a RelativeLayout child.
        val target =
            (mMapFragment?.view as? ViewGroup)?.findViewWithTag<View>(
                "GoogleMapMyLocationButton"
            )?.layoutParams as? RelativeLayout.LayoutParams
        if (null != target) {
            // A value of 0 removes the top alignment, so the button is centred vertically instead.
            target.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            target.addRule(RelativeLayout.CENTER_VERTICAL)
        }
    }


    /**
     * Turns on the my-location layer, then fetches the last known location.
     */
    override fun requestLocation() {
        enableLocation()
        getDeviceLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        // Requires the map to be initialized
        mMap
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(
            ExpressApplication.instance!!
        )
        // lastLocation can be null, for example with no recent fix; then nothing happens and the
        // title bar button stays hidden.
        val task = fusedLocationClient.lastLocation
        task.addOnSuccessListener { location: Location? ->
            if (location == null) {
                return@addOnSuccessListener
            }
            mLatLng = LatLng(location.latitude, location.longitude)
            binding.titleBar.tvRight.visibility = View.VISIBLE
            currentLocationAction = false
            // A device-location lookup never auto-confirms; it only moves the marker and fills the
            // address.
            geoLocation(LatLng(location.latitude, location.longitude))
        }
        // Shows the failure message as a toast when there is one.
        task.addOnFailureListener { e ->
            if (binding.titleBar != null && e != null) {
                val message = e.message
                if (message != null) {
                    toast(message)
                }
            }
        }
    }

    /**
     * Both denial callbacks close the whole activity, not just this fragment.
     */
    override fun onAppLocationPermissionDenied() {
        _mActivity.finish()
    }

    override fun onDeviceLocationPermissionDenied() {
        _mActivity.finish()
    }

    /**
     * Listeners are installed before the permission flow starts, because requestLocation uses
     * mMap.
     */
    override fun onMapReady(map: HuaweiMap?) {
        if (map == null) {
            return
        }
        mMap = map
        binding.label.visibility = View.VISIBLE
        mMap.setOnMyLocationButtonClickListener { false }
        mMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mMap.setInfoWindowAdapter(object : HuaweiMap.InfoWindowAdapter {
            @SuppressLint("InflateParams")
            override fun getInfoWindow(marker: Marker?): View {
                val view = LayoutInflater.from(_mActivity)
                    .inflate(R.layout.view_map_marker, null)
                // Caps the text at 4/5 of the screen width, for example 864 px on a 1080 px
                // display.
                view.findViewById<TextView>(android.R.id.text1).maxWidth =
                    view.resources.displayMetrics.widthPixels * 4 / 5
                view.findViewById<TextView>(android.R.id.text1).text = marker?.title
                return view
            }

            override fun getInfoContents(marker: Marker?): View? = null
        })
        // Tapping the marker's info window confirms the shown address.
        mMap.setOnInfoWindowClickListener {
            confirmData()
        }
        mMap.setOnCameraMoveStartedListener {
            mMarker?.remove()
            binding.icon?.visibility = View.VISIBLE

            // The icon's drawable has to be an AnimationDrawable, or this cast throws
            // ClassCastException.
            val animationDrawable: AnimationDrawable =
                binding.icon.drawable as AnimationDrawable
            animationDrawable.start()
        }

        resetOnCameraIdleListener()
        LocationPermissionHelper.requestLocationWithPermission(this)

    }

    /**
     * Each idle event cancels any pending check and reposts it, so only an idle with no further
     * idle within 1250 ms starts a lookup.
     */
    fun resetOnCameraIdleListener() {
        mMap.setOnCameraIdleListener {
            mHandler.removeCallbacks(inputChecker)
            mHandler.postDelayed(inputChecker, delayMillis)
        }
    }


    private fun geoLocation(latLng: LatLng?) {
        mLocation =
            if (latLng == null) {
                // The pin's tip is its bottom centre; for example, left 500, width 80 and bottom
                // 900 give the pixel (540, 900), which is then projected to a map coordinate.
                val point = Point(
                    binding.icon.left + binding.icon.measuredWidth / 2,
                    binding.icon.bottom
                )
                val projection = mMap.projection
                projection.fromScreenLocation(point)
            } else {
                latLng
            }
        if (mLocation == null) return
        flashLocationViewModel.newGetCoordinate(
            NewCoordinateRequestBody(mLocation!!.latitude, mLocation!!.longitude, sourceType, source)
        )
    }

    /**
     * id always holds the next view to be checked, so the exception names the first missing view;
     * for example, if searchView is absent, the message names searchView.
     */
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_confirm_pickup_location_hw, null, false)
        var id = R.id.mapMarkerView
        val icon = ViewFinder.findChildViewById(R.id.mapMarkerView, view) as ImageView?
        if (icon != null) {
            id = R.id.searchView
            val label = ViewFinder.findChildViewById(R.id.searchView, view) as AppCompatTextView?
            if (label != null) {
                id = R.id.titleBar
                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                if (titleBar != null) {
                    val root = view as ConstraintLayout
                    binding = IconHeaderTitleBinding(root, icon, label, titleBar)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Drops a pending lookup so it cannot run after the fragment is destroyed.
            mHandler.removeCallbacks(inputChecker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When location is off, offers a dialog that opens the system settings.
     */
    private fun locationServiceOpen() {
        if (isLocationEnabled()) return

        val message = getString(R.string.hintOpenLocation)
        requireActivity().alert(message, null) {
            positiveButton(R.string.openLocation) { dialog ->
                dialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    _mActivity.startActivity(intent)
                } catch (ex: Exception) {
                    intent.action = Settings.ACTION_SETTINGS
                    _mActivity.startActivity(intent)
                }
            }
            negativeButton(R.string.cancel) { dialog -> dialog.dismiss() }
        }.show()
    }

    /**
     * Reads the secure LOCATION_MODE setting; a missing setting counts as off.
     */
    private fun isLocationEnabled(): Boolean {
        var locationMode = 0
        try {
            locationMode =
                Settings.Secure.getInt(_mActivity.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            // 定位关闭
            return false
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}
