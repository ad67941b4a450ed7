/*
 * Hosts an HMS map in a child SupportMapFragment and lets the user pick a point, returning it to
 * the calling activity. onMapReady stores the map, wires HwCameraListener and the info-window
 * adapter, then starts the permission flow, which ends in requestLocation: that either starts
 * location updates or looks up the default address. geoLocation stores a point in userLocation and
 * asks FlashLocationViewModel for its address; the observer counts each successful lookup and puts
 * a marker on the first address. A result from the search page moves the camera there and keeps
 * that page's counters in mapsTotal. onMapReady must run before geoLocation, showAddressMarker and
 * onFragmentResult, since they use mMap directly.
 */
package com.velmebex.express.location

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.common.call.SearchAddressFragmentHw
import com.velmebex.common.location.AddressGps
import com.velmebex.common.location.NewCoordinateData
import com.velmebex.common.location.NewCoordinateRequestBody
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.base.ui.location.LocationPermissionHelper
import com.velmebex.express.databinding.FragmentLocationWithMapHwBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.GoogleMapsTotal
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActionBarBinding
import app.util3.AppUtils
import me.yokeyword.fragmentation.SupportActivity

/**
 * The Huawei (HMS) twin of LocationConfirmFragment: the user moves the map under the centre pin or
 * searches an address, and the screen returns the chosen point and the maps counters.
 */
@AndroidEntryPoint
class LocationConfirmFragmentHw : LocationConfirmFragmentHwHiltBase(), OnMapReadyCallback {

    /**
     * The static helpers take the fragment as an argument so the listener classes can use them. As
     * companion members they can reach the fragment's private members, such as collectMapsTotal,
     * source and sourceType.
     */
    companion object {
        const val DEBOUNCE_DELAY_MS = 1250L
        const val ZOOM_LEVEL = 16f

        @JvmStatic
        fun getHostActivity(fragment: LocationConfirmFragmentHw): SupportActivity = fragment._mActivity

        /**
         * Back: returns only the counters, flagged with KEY_ONLY_MAPS_SIZE_FLAG.
         */
        @JvmStatic
        fun finishWithMapsTotalOnly(fragment: LocationConfirmFragmentHw) {
            // The result is set before finish() so that it reaches the caller. This result carries
            // no location extra at all.
            fragment._mActivity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(LocationConfirmFragment.KEY_MAPS_SIZE, fragment.collectMapsTotal())
                putExtra(LocationConfirmFragment.KEY_ONLY_MAPS_SIZE_FLAG, true)
            })
            fragment._mActivity.finish()
        }

        /**
         * Confirm: returns the chosen point (in the Google LatLng the callers read) and the counters.
         */
        @JvmStatic
        fun finishWithSelection(fragment: LocationConfirmFragmentHw) {
            // With no point chosen yet, the location extra is put as null.
            val location = fragment.userLocation?.let {
                com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)
            }
            fragment._mActivity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(LocationConfirmFragment.KEY_USER_LOCATION, location)
                putExtra(LocationConfirmFragment.KEY_MAPS_SIZE, fragment.collectMapsTotal())
            })
            fragment._mActivity.finish()
        }

        @JvmStatic
        fun startAddressSearch(fragment: LocationConfirmFragmentHw) {
            val child = SearchAddressFragmentHw()
            // A null host activity gives the search page an empty title.
            child.title = fragment._mActivity?.getString(R.string.confirm_location_short) ?: ""
            child.msource = fragment.source
            child.msourceType = fragment.sourceType
            // The result arrives in onFragmentResult under the same request code.
            fragment.startForResult(child, 0x1001)
        }
    }

    /**
     * Set in getLayoutView, so reading it earlier throws.
     */
    lateinit var binding: ActionBarBinding
    /**
     * Set only in onMapReady; requestLocation checks isInitialized, but the other users of mMap do
     * not.
     */
    lateinit var mMap: HuaweiMap
    var addressMarker: Marker? = null
    var userLocation: LatLng? = null
    val zoomLevel = ZOOM_LEVEL
    /**
     * inputChecker runs geoLocation(null) through this main-thread handler, and onDestroy removes
     * any pending run.
     */
    val handler = Handler(Looper.getMainLooper())
    val debounceMillis = DEBOUNCE_DELAY_MS
    /**
     * Lazy, so the same Runnable instance is used for every post and remove; removeCallbacks
     * matches by that instance.
     */
    val inputChecker by lazy { Runnable { geoLocation(null) } }
    /**
     * Lazy, because _mActivity is not ready when the fragment is constructed.
     */
    val locationHelper: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(_mActivity)
    }

    /**
     * Kept so that updates can be stopped in onPause and before a new request replaces them.
     */
    private var locationCallback: HwLocationCallback? = null
    private var defaultAddress: AddressGps? = null
    /**
     * Counts successful address lookups; reported as api_total.
     */
    private var apiCallCount = 0
    /**
     * The search page's counters; replaced by each search result, even one that has no address.
     */
    private var mapsTotal: GoogleMapsTotal? = null
    private val viewModel: FlashLocationViewModel by viewModels()
    private var sourceType: String = LocationConfirmFragment.DEFAULT_SOURCE_TYPE
    private var source: String = LocationConfirmFragment.DEFAULT_SOURCE

    override fun getLayoutView(): View {
        val views = FragmentLocationWithMapHwBinding.inflate(layoutInflater)
        binding = ActionBarBinding(views.root, views.confirmBtn, views.mapMarkerView, views.searchView, views.titleBar)
        return views.root
    }

    override fun onAppLocationPermissionDenied() {
        _mActivity.finish()
    }

    override fun onDeviceLocationPermissionDenied() {
        _mActivity.finish()
    }

    /**
     * Sends the back key through the title bar's back button, so both take the same path.
     */
    override fun onBackPressedSupport(): Boolean {
        binding.titleBar.back.performClick()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(inputChecker)
    }

    override fun onPause() {
        super.onPause()
        locationCallback?.let { locationHelper.removeLocationUpdates(it) }
    }

    /**
     * 0x1001 is the request code used by startAddressSearch.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == 0x1001 && resultCode == Activity.RESULT_OK) { // from search page
            val address = data?.getSerializable("selected_address") as? NewCoordinateData
            mapsTotal = data?.getSerializable(LocationConfirmFragment.KEY_MAPS_SIZE) as? GoogleMapsTotal
            address?.let { result ->
                val formattedAddress = FormattedAddressData(
                    result.lat, result.lng, result.detailAddress ?: result.countryName,
                    result.postalCode, result.countryCode, result.countryName
                )
                // The marker goes up once the camera settles on the searched place.
                mMap.setOnCameraIdleListener(FragmentActionListener(this, formattedAddress, FragmentActionListener.ADDRESS_ON_HWS))
                // userLocation is set before the camera moves, so a confirm returns the searched
                // point even before the camera settles.
                val latLng = LatLng(result.lat, result.lng)
                userLocation = latLng
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            }
        }
    }

    /**
     * mMap is assigned before the permission request, because requestLocation returns early while
     * mMap is unset.
     */
    override fun onMapReady(map: HuaweiMap) {
        mMap = map
        binding.titleText.visibility = View.VISIBLE
        val cameraListener = HwCameraListener(this)
        map.setOnCameraIdleListener(cameraListener)
        map.setOnCameraMoveStartedListener(cameraListener)
        map.setOnMyLocationButtonClickListener(cameraListener)
        map.setInfoWindowAdapter(LocationConfirmHwInfoWindowAdapter(this))
        LocationPermissionHelper.requestLocationWithPermission(this)
    }

    /**
     * Without arguments, the default source values stay in place and defaultAddress stays null.
     */
    override fun onViewPrepared(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            defaultAddress = args.getSerializable(LocationConfirmFragment.KEY_DEFAULT_ADDRESS) as? AddressGps
            source = args.getString(LocationConfirmFragment.KEY_SOURCE, LocationConfirmFragment.DEFAULT_SOURCE)
            sourceType = args.getString(LocationConfirmFragment.KEY_SOURCE_TYPE, LocationConfirmFragment.DEFAULT_SOURCE_TYPE)
        }
        // The codes 0, 1 and 2 tell one listener class which action to run: back, confirm or
        // title.
        binding.titleBar.back.setOnClickListener(LocationConfirmHwClickListener(this, 0))
        binding.actionButton.setOnClickListener(LocationConfirmHwClickListener(this, 1))
        binding.titleText.setOnClickListener(LocationConfirmHwClickListener(this, 2))
        val mapFragment = SupportMapFragment()
        // commitNow attaches the map fragment at once, before getMapAsync asks it for the map.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        mapFragment.getMapAsync(this)
        viewModel.newGetCoordinate.observe(this, EventUnhandledObserver { response ->
            AppUtils.handleSingleSuccess(response) { _: Int, _: String?, result: List<NewCoordinateData> ->
                apiCallCount++
                result.firstOrNull()?.let { showAddressMarker(it.detailAddress ?: it.countryName ?: "") }
            }
        })
    }

    /**
     * Permission may be granted before the map is ready; in that case nothing happens.
     */
    override fun requestLocation() {
        if (!::mMap.isInitialized) {
            return
        }
        mMap.isMyLocationEnabled = true
        val default = defaultAddress
        // No default address: any earlier callback is removed first, so only one stream of updates
        // runs, every 1000 ms at high accuracy.
        if (default == null) {
            locationCallback?.let { locationHelper.removeLocationUpdates(it) }
            val callback = HwLocationCallback(this)
            locationCallback = callback
            val request = LocationRequest().setInterval(1000L).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            locationHelper.requestLocationUpdates(request, callback, Looper.getMainLooper())
        } else {
            // A default address missing lat or lng uses 0.0 in its place.
            geoLocation(LatLng(default.lat ?: 0.0, default.lng ?: 0.0))
        }
    }

    /**
     * A null argument takes the point under the centre pin; the point's address is then asked for.
     */
    fun geoLocation(argument: LatLng?) {
        // With no argument, the point is the pin icon's horizontal centre at its bottom edge,
        // where the pin's tip rests. For example, left 500 and width 80 give x 540. A null
        // projection leaves userLocation null, and then no lookup is sent.
        userLocation = argument ?: run {
            val point = Point(binding.iconView.left + binding.iconView.measuredWidth / 2, binding.iconView.bottom)
            mMap.projection?.fromScreenLocation(point)
        }
        userLocation?.let { location ->
            viewModel.newGetCoordinate(NewCoordinateRequestBody(location.latitude, location.longitude, sourceType, source))
        }
    }

    /**
     * With no point, nothing is drawn. The old marker is removed first, so only one marker is
     * shown. The centre icon is hidden while the marker shows the spot.
     */
    fun showAddressMarker(desc: String) {
        val location = userLocation ?: return
        addressMarker?.remove()
        addressMarker = mMap.addMarker(com.huawei.hms.maps.model.MarkerOptions().title(desc).position(location))
        addressMarker?.showInfoWindow()
        binding.iconView.visibility = View.INVISIBLE
    }

    /**
     * Merges this screen's own lookup count with the search page's counters. For example, 3
     * lookups and no search give api_total 3, the two totals 0, and a null token.
     */
    private fun collectMapsTotal(): GoogleMapsTotal = GoogleMapsTotal().apply {
        api_total = apiCallCount
        session_total = mapsTotal?.session_total ?: 0
        place_detail_total = mapsTotal?.place_detail_total ?: 0
        search_session_token = mapsTotal?.search_session_token
    }
}
