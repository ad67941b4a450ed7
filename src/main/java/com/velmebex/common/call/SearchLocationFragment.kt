/*
 * Lets the user pick a pick-up point on a Google map and returns it. onViewPrepared reads the
 * arguments, warns when location is off and requests the map; onMapReady installs the bubble,
 * camera and click listeners and then asks for the location permission. Each lookup goes through
 * geoLocation to the view model, whose observer stores the address, sets the camera idle listener
 * to mode 1 and moves the camera to the point; resetOnCameraIdleListener restores mode 0. The
 * companion functions are static steps that take the fragment as a parameter. mapsTotal and the
 * search screen's counts are merged into the returned usage.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import app.binding.IconHeaderTitleBinding
import app.imaging.ViewFinder
import app.util3.AppUtils.handleSingleSuccess
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.common.location.NewCoordinateData
import com.velmebex.common.location.NewCoordinateRequestBody
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.base.ui.location.LocationPermissionHelper
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.GoogleMapsTotal
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

/**
 * Pick-up point on the Google map (the twin of SearchLocationFragmentHw, which the call-courier
 * form opens when only Huawei services are present). The pin stays at the map centre; once the
 * camera rests, the address under it is looked up and shown in a marker whose bubble confirms it.
 * The result carries "selected_address" (FormattedAddressData) and the map usage "maps_size";
 * leaving without a choice returns only the usage, flagged "only_maps_size".
 */
@AndroidEntryPoint
class SearchLocationFragment : Hilt_SearchLocationFragment(), OnMapReadyCallback {

    private lateinit var binding: IconHeaderTitleBinding

    /**
     * Created by the Hilt view model factory set up in the base class.
     */
    val flashLocationViewModel by viewModels<FlashLocationViewModel>()

    /**
     * Set in onMapReady; lookups and listener swaps use it, so they only work after the map is
     * ready.
     */
    private lateinit var mMap: GoogleMap
    private var mMarker: Marker? = null
    private var mMapFragment: SupportMapFragment? = null
    /**
     * The point of the last lookup or search pick; geoLocation and onFragmentResult set it before
     * the camera moves there.
     */
    private var mLocation: LatLng? = null
    // Current device location
    private var mLatLng: LatLng? = null
    private var mGoogleMapsTotal: GoogleMapsTotal? = null
    /**
     * Counts returned by the address search screen; null until it returns OK.
     */
    private var mSizeGoogleMapsTotal: GoogleMapsTotal? = null

    private var mFormattedAddressData: FormattedAddressData? = null
    /**
     * Both defaults are replaced by the arguments and sent with every lookup and to the search
     * screen.
     */
    var sourceType: String = "3"
    var source: String = "app_android_createOrder"
    /**
     * One per successful lookup, returned as api_total.
     */
    private var mapsTotal = 0
    /**
     * True only from a tap on the right button until its lookup returns; automatic lookups set it
     * false so they do not confirm.
     */
    private var currentLocationAction = false

    companion object {
        /**
         * Must match the request code checked in onFragmentResult.
         */
        const val REQUEST_CODE_LOCATION = 0x111

        const val SELECTED_ADDRESS = "selected_address"

        /** Camera idle while panning: the address lookup runs 1250 ms after the last stop. */
        @JvmStatic
        fun scheduleInputCheck(fragment: SearchLocationFragment) {
            // Debounce example: idle at 0 ms posts the check for 1250 ms; idle again at 900 ms
            // removes it and reposts for 2150 ms, so one lookup runs.
            fragment.mHandler.removeCallbacks(fragment.inputChecker)
            fragment.mHandler.postDelayed(fragment.inputChecker, fragment.delayMillis)
        }

        /** Camera idle after moving to a looked-up point: draws its marker, then panning looks up again. */
        @JvmStatic
        fun refreshMapMarker(fragment: SearchLocationFragment) = with(fragment) {
            mMarker?.remove()
            // The marker sits at mLocation with the looked-up address as title, or an empty title
            // without one.
            mMarker = mMap.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromResource(2131231385))
                    .title(mFormattedAddressData?.formattedAddress ?: "")
                    .position(mLocation!!)
            )
            mMarker?.showInfoWindow()
            // The marker now shows the point, so the pin is hidden.
            binding.icon.visibility = View.INVISIBLE
            resetOnCameraIdleListener()
        }

        /** The map starts moving: the marker goes and the animated pin shows. */
        @JvmStatic
        fun startMarkerAnimation(fragment: SearchLocationFragment, reason: Int) = with(fragment) {
            mMarker?.remove()
            // The pin's animation starts only when its drawable is an AnimationDrawable.
            binding.icon.visibility = View.VISIBLE
            (binding.icon.drawable as? AnimationDrawable)?.start()
        }

        @JvmStatic
        fun openPickupAddressSearch(fragment: SearchLocationFragment, view: View) = with(fragment) {
            // The search screen's result returns to onFragmentResult under REQUEST_CODE_LOCATION.
            val search = SearchAddressFragment().apply {
                title = fragment._mActivity?.getString(R.string.pickupAddress) ?: ""
                msource = fragment.source
                msourceType = fragment.sourceType
            }
            startForResult(search, REQUEST_CODE_LOCATION)
        }

        /** Back: returns only the usage counts. */
        @JvmStatic
        fun returnMapsSizeResult(fragment: SearchLocationFragment, view: View) = with(fragment) {
            val data = Bundle()
            mGoogleMapsTotal = collectMapsTotal()
            data.putSerializable("maps_size", mGoogleMapsTotal)
            data.putBoolean("only_maps_size", true)
            setFragmentResult(RESULT_OK, data)
            pop()
        }
    }

    /**
     * Main-looper handler, so the lookup reads the map projection on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val delayMillis = 1250L

    // Looks up the address at the map centre once the camera has stopped moving
    private val inputChecker by lazy {
        // Lazy and kept, so removeCallbacks gets the same Runnable that was posted.
        Runnable {
            // only the current-location button confirms by itself
            currentLocationAction = false
            geoLocation(null)
        }
    }

    /**
     * api_total is this screen's lookups; the other fields come from the search screen, 0 or null
     * if it never returned.
     */
    private fun collectMapsTotal() = GoogleMapsTotal().also {
        it.api_total = mapsTotal
        it.session_total = mSizeGoogleMapsTotal?.session_total ?: 0
        it.place_detail_total = mSizeGoogleMapsTotal?.place_detail_total ?: 0
        it.search_session_token = mSizeGoogleMapsTotal?.search_session_token
    }

    private fun confirmData() {
        // Only an address in the served country ("TH") goes back to the caller.
        if (mFormattedAddressData == null || mFormattedAddressData!!.mCountryCode != "TH") {
            toast(R.string.notInService)
            return
        }
        mGoogleMapsTotal = collectMapsTotal()
        val data = Bundle()
        data.putSerializable(SELECTED_ADDRESS, mFormattedAddressData)
        data.putSerializable("maps_size", mGoogleMapsTotal)
        setFragmentResult(RESULT_OK, data)
        pop()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        arguments?.apply {
            // Bundle.getString returns the default when the key is missing.
            source = getString("source", "app_android_createOrder")
            sourceType = getString("sourceType", "3")
        }
        // Only warns; the map still loads when location is off.
        locationServiceOpen()
        // Without a map fragment in the layout, onMapReady never runs.
        mMapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mMapFragment?.getMapAsync(this)
        binding.label.setOnClickListener(SearchLocationClickListener(this, 0))
        binding.titleBar.tvRight.setOnClickListener {
            // Ignored until a device position has been read.
            if (null != mLatLng) {
                // the lookup of the device position confirms as soon as it returns
                currentLocationAction = true
                geoLocation(mLatLng)
            }
        }
        binding.titleBar.back.setOnClickListener(SearchLocationClickListener(this, 1))
        // Example: an empty reply still makes an address, all fields null; its null country code
        // makes confirmData reject it.
        flashLocationViewModel.newGetCoordinate.observe(this, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, flashAddress ->
                ++mapsTotal
                val first = flashAddress.firstOrNull()
                mFormattedAddressData = FormattedAddressData(
                    first?.lat, first?.lng, first?.detailAddress, first?.postalCode,
                    first?.countryCode, first?.countryName
                )
                // the idle event ending this move draws the marker instead of another lookup
                mMap.setOnCameraIdleListener(SearchLocationCameraListener(this, 1))
                // mLocation was set by geoLocation before the request.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLocation!!))
                // Only the right button's lookup confirms by itself.
                if (currentLocationAction) {
                    confirmData()
                }
            }
        })
    }

    override fun onBackPressedSupport(): Boolean {
        // Both exits return the counts.
        binding.titleBar.back.performClick()
        return true
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // The search screen's counts are kept on any OK result, even without an address.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK) {
            val result = data?.getSerializable(SELECTED_ADDRESS) as? NewCoordinateData
            mSizeGoogleMapsTotal = data?.getSerializable("maps_size") as? GoogleMapsTotal
            if (null != result) {
                mFormattedAddressData = FormattedAddressData(
                    result.lat, result.lng, result.detailAddress, result.postalCode,
                    result.countryCode, result.countryName
                )
                // Same idle mode as after a lookup, so the marker is drawn at the chosen point
                // with no new lookup and no added count.
                mMap.setOnCameraIdleListener(SearchLocationCameraListener(this, 1))
                mLocation = LatLng(result.lat, result.lng)
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLocation!!))
                currentLocationAction = false
            }
        }
    }

    private fun enableLocation() {
        // Returns only when neither fine nor coarse location is granted; either one is enough.
        if (ActivityCompat.checkSelfPermission(
                ExpressApplication.instance!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                ExpressApplication.instance!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.isMyLocationEnabled = true
    }

    override fun requestLocation() {
        enableLocation()
        getDeviceLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        // The last known fix; a null one (no recent fix) does nothing, so the right button stays
        // hidden.
        val task = LocationServices.getFusedLocationProviderClient(ExpressApplication.instance!!).lastLocation
        task.addOnSuccessListener { location: Location? ->
            if (location == null) {
                return@addOnSuccessListener
            }
            mLatLng = LatLng(location.latitude, location.longitude)
            // the current-location button shows once a device position is known
            binding.titleBar.tvRight.visibility = View.VISIBLE
            currentLocationAction = false
            // This first lookup shows the device position without confirming it.
            geoLocation(LatLng(location.latitude, location.longitude))
        }
        task.addOnFailureListener { e ->
            e.message?.let { toast(it) }
        }
    }

    /** Without the permission this screen cannot work, so the host activity is closed. */
    override fun onAppLocationPermissionDenied() {
        _mActivity.finish()
    }

    /**
     * Same as the app-permission case: the host activity closes.
     */
    override fun onDeviceLocationPermissionDenied() {
        _mActivity.finish()
    }

    override fun onMapReady(map: GoogleMap) {
        mMap = map
        binding.label.visibility = View.VISIBLE
        // Returning false keeps the map's default action of moving the camera to the device.
        mMap.setOnMyLocationButtonClickListener { false }
        // Zoom level 15 before any position is known.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(15f))
        mMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            @SuppressLint("InflateParams")
            override fun getInfoWindow(marker: Marker): View {
                // A non-null view from getInfoWindow is the whole bubble, so getInfoContents is
                // not used.
                val view = LayoutInflater.from(_mActivity).inflate(R.layout.view_map_marker, null)
                // the bubble is at most four fifths of the screen wide
                view.findViewById<TextView>(android.R.id.text1).maxWidth =
                    view.resources.displayMetrics.widthPixels * 4 / 5
                view.findViewById<TextView>(android.R.id.text1).text = marker.title
                return view
            }

            override fun getInfoContents(marker: Marker): View? = null
        })
        // A tap on the bubble confirms the shown address.
        mMap.setOnInfoWindowClickListener { confirmData() }
        mMap.setOnCameraMoveStartedListener(SearchLocationCameraListener(this, 0))
        resetOnCameraIdleListener()
        // last: requestLocation reads mMap
        LocationPermissionHelper.requestLocationWithPermission(this)
    }

    /** Panning again looks the centre up (debounced). */
    fun resetOnCameraIdleListener() {
        mMap.setOnCameraIdleListener(SearchLocationCameraListener(this, 0))
    }

    private fun geoLocation(latLng: LatLng?) {
        // Without a point, the pin's tip (bottom centre of its icon) on the map is used.
        mLocation = latLng ?: mMap.projection.fromScreenLocation(
            Point(binding.icon.left + binding.icon.measuredWidth / 2, binding.icon.bottom)
        )
        val location = mLocation ?: return
        flashLocationViewModel.newGetCoordinate(
            NewCoordinateRequestBody(location.latitude, location.longitude, sourceType, source)
        )
    }

    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_confirm_pickup_location, null, false)
        // The binding is built by hand from the layout; the first missing view, in this order, is
        // named in the exception.
        val icon = ViewFinder.findChildViewById(R.id.mapMarkerView, view) as ImageView?
        val label = ViewFinder.findChildViewById(R.id.searchView, view) as AppCompatTextView?
        val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
        val missing = when {
            icon == null -> R.id.mapMarkerView
            label == null -> R.id.searchView
            titleBar == null -> R.id.titleBar
            else -> {
                binding = IconHeaderTitleBinding(view as ConstraintLayout, icon, label, titleBar)
                return view
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missing))
    }

    override fun onDestroy() {
        // Runs after super; a lookup still queued at this point is dropped.
        super.onDestroy()
        // a pending lookup must not run after the fragment is gone
        mHandler.removeCallbacks(inputChecker)
    }

    private fun locationServiceOpen() {
        if (isLocationEnabled()) return
        // Message with no title; cancel only dismisses.
        requireActivity().alert(getString(R.string.hintOpenLocation), null) {
            positiveButton(R.string.openLocation) { dialog ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // NEW_TASK lets the settings screen open in its own task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // the general settings screen when the location one cannot open
                try {
                    _mActivity.startActivity(intent)
                } catch (ex: Exception) {
                    // Same intent, retried as the general settings action.
                    intent.action = Settings.ACTION_SETTINGS
                    _mActivity.startActivity(intent)
                }
            }
            negativeButton(R.string.cancel) { dialog -> dialog.dismiss() }
        }.show()
    }

    private fun isLocationEnabled(): Boolean {
        // A missing setting counts as off, so the dialog shows.
        val locationMode = try {
            Settings.Secure.getInt(_mActivity.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            return false
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}
