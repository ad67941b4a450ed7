/*
 * Shows a map where the user confirms a location, either by panning under a fixed pin or by
 * picking a result from a search page, and hands the result back to the host activity.
 * getLayoutView builds the binding, onViewPrepared reads the arguments and asks for the map, and
 * onMapReady stores the map and triggers the permission flow that leads into requestLocation.
 * geoLocation sends the chosen coordinates to the view model. The observer counts each response
 * and moves the camera, and showMarker pins the result. Both exit paths write a GoogleMapsTotal
 * with the usage counters into the activity result before finishing.
 */
package com.velmebex.express.location

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.common.call.SearchAddressFragment
import com.velmebex.common.location.AddressGps
import com.velmebex.common.location.NewCoordinateData
import com.velmebex.common.location.NewCoordinateRequestBody
import com.velmebex.core.app.ExpressApplication
import com.velmebex.enterpriseuser.task.FormattedAddressData
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.GoogleMapsTotal
import com.velmebex.location.LocationService
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActionBarBinding
import app.util3.AppUtils
import com.velmebex.express.base.ui.location.LocationPermissionHelper
import me.yokeyword.fragmentation.SupportActivity

@AndroidEntryPoint
class LocationConfirmFragment : LocationConfirmFragmentHiltBase(), OnMapReadyCallback {

  companion object {
    const val KEY_DEFAULT_ADDRESS = "default_address"
    const val KEY_SOURCE = "source"
    const val KEY_SOURCE_TYPE = "sourceType"
    const val KEY_USER_LOCATION = "user_location"
    const val KEY_MAPS_SIZE = "maps_size"
    const val KEY_ONLY_MAPS_SIZE_FLAG = "only_maps_size"
    /**
     * The delay value is copied into debounceDelayMs; inputChecker is the runnable that gets
     * removed from handler in onDestroy.
     */
    const val DEBOUNCE_DELAY_MS = 1250L
    /**
     * These defaults are used when the arguments omit KEY_SOURCE or KEY_SOURCE_TYPE. Both values
     * go into every coordinate request and into the search page.
     */
    const val DEFAULT_SOURCE = "app_android_createOrder"
    const val DEFAULT_SOURCE_TYPE = "3"

    @JvmStatic
    fun getHostActivity(fragment: LocationConfirmFragment): SupportActivity = fragment._mActivity
  }

  /**
   * Only one marker is kept, because showMarker removes the previous one before adding a new
   * marker.
   */
  var marker: Marker? = null
  /**
   * The last chosen point, set by geoLocation, requestLocation and search results. It is returned
   * as KEY_USER_LOCATION and may still be null at that point.
   */
  var userLocation: LatLng? = null
  private var mapFragment: SupportMapFragment? = null
  /**
   * Kept so that onPause, and any later requestLocation, can stop the callback that was registered
   * last.
   */
  private var permissionListener: LocationConfirmCallback? = null
  private var defaultAddress: AddressGps? = null
  /**
   * This is increased once per response handled by the coordinate observer and reported as
   * api_total.
   */
  private var apiCallCount = 0 // Cumulative count
  private var resultMapsTotal: GoogleMapsTotal? = null
  /**
   * Counters received from the search page. They are null until a search returns RESULT_OK, so the
   * totals then fall back to 0.
   */
  private var mapsTotal: GoogleMapsTotal? = null
  lateinit var binding: ActionBarBinding
  var map: GoogleMap? = null
  private val viewModel: FlashLocationViewModel by viewModels()

  private var sourceType: String = DEFAULT_SOURCE_TYPE
  private var source: String = DEFAULT_SOURCE
  val locationHelper = LocationService()

  val handler = Handler(Looper.getMainLooper())
  val debounceDelayMs = DEBOUNCE_DELAY_MS
  /**
   * Lazy so a single Runnable instance exists, which lets handler.removeCallbacks match it. It
   * geocodes whatever point lies under the pin.
   */
  val inputChecker by lazy { Runnable { geoLocation(null) } }

  /**
   * The variable id always holds the view currently being checked, so the exception names the
   * first missing view. For example, if confirmBtn is found but mapMarkerView is not, the message
   * names mapMarkerView.
   */
  override fun getLayoutView(): View {
    val rootView: View = getLayoutInflater().inflate(R.layout.fragment_location_with_map, null, false)
    var id = R.id.confirmBtn
    val confirmBtn: Button? = ViewBindings.findChildViewById<View>(rootView, R.id.confirmBtn) as Button?
    if (confirmBtn != null) {
      id = R.id.mapMarkerView
      val mapMarkerView: ImageView? = ViewBindings.findChildViewById<View>(rootView, R.id.mapMarkerView) as ImageView?
      if (mapMarkerView != null) {
        id = R.id.relativeView
        val relativeView: ImageView? = ViewBindings.findChildViewById<View>(rootView, R.id.relativeView) as ImageView?
        if (relativeView != null) {
          id = R.id.searchView
          val searchView: AppCompatTextView? = ViewBindings.findChildViewById<View>(rootView, R.id.searchView) as AppCompatTextView?
          if (searchView != null) {
            id = R.id.titleBar
            val titleBar: TitleBar? = ViewBindings.findChildViewById<View>(rootView, R.id.titleBar) as TitleBar?
            if (titleBar != null) {
              // The root is cast without a check, so a layout whose root is not a RelativeLayout
              // throws ClassCastException here.
              val layout = rootView as RelativeLayout
              binding = ActionBarBinding(layout, confirmBtn, mapMarkerView, searchView, titleBar)
              return layout
            }
          }
        }
      }
    }
    val missingId = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $missingId")
  }

  /**
   * Without location permission this screen cannot continue, so the host activity is closed.
   */
  override fun onAppLocationPermissionDenied() {
    _mActivity.finish()
  }

  /**
   * Back is routed through the title bar's back button so it exits through finishWithMapsTotal.
   * Returning true consumes the event.
   */
  override fun onBackPressedSupport(): Boolean {
    binding.titleBar.back.performClick()
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    try {
      handler.removeCallbacks(inputChecker)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onDeviceLocationPermissionDenied() {
    _mActivity.finish()
  }

  override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    // 0x1001 matches the request code used by startSearch. A cancelled search leaves the state
    // unchanged.
    if (requestCode == 0x1001 && resultCode == Activity.RESULT_OK) { // from search page
      var address = data?.getSerializable("selected_address") as? NewCoordinateData
      mapsTotal = data?.getSerializable("maps_size") as? GoogleMapsTotal
      address?.let { result ->
        val formatted = result.detailAddress ?: result.countryName
        val formattedAddress = FormattedAddressData(
          result.lat,
          result.lng,
          formatted,
          result.postalCode,
          result.countryCode,
          result.countryName
        )
        // The idle listener is installed before moveCamera so that the idle event produced by this
        // move reaches it.
        val listener = FragmentActionListener(this, formattedAddress, 2)
        map?.setOnCameraIdleListener(listener)
        val latLng = LatLng(result.lat, result.lng)
        userLocation = latLng
        map?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
      }
    }
  }

  /**
   * The my-location layer follows visibility. It is only touched when fine or coarse permission is
   * granted, because enabling it without permission throws SecurityException.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    var hasFine = false
    var hasCoarse = false
    if (ContextCompat.checkSelfPermission(_mActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
      hasFine = true
    }
    if (ContextCompat.checkSelfPermission(_mActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
      hasCoarse = true
    }
    if (hasFine || hasCoarse) {
      val controller = map
      if (controller != null) {
        controller.setMyLocationEnabled(!hidden)
      }
    }
  }

  /**
   * This callback is the first point where map is non-null, so the lifecycle methods before it
   * skip the map.
   */
  override fun onMapReady(controller: GoogleMap) {
    map = controller
    binding.titleText.setVisibility(View.VISIBLE)
    controller.animateCamera(CameraUpdateFactory.zoomIn())
    controller.setOnCameraMoveStartedListener(MapCameraAction(this))
    controller.setInfoWindowAdapter(SearchCallbackAdapter(this, 1))
    // Permission handling starts only after the map exists, since requestLocation returns early
    // while map is null.
    LocationPermissionHelper.requestLocationWithPermission(this)
  }

  /**
   * The layer is disabled and location updates are stopped. permissionListener stays set, so a
   * later requestLocation stops it again before registering a new one.
   */
  override fun onPause() {
    super.onPause()
    var hasFine = false
    var hasCoarse = false
    if (ContextCompat.checkSelfPermission(_mActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
      hasFine = true
    }
    if (ContextCompat.checkSelfPermission(_mActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
      hasCoarse = true
    }
    if (hasFine || hasCoarse) {
      val controller = map
      if (controller != null) {
        controller.setMyLocationEnabled(false)
      }
    }
    permissionListener?.let {
      locationHelper.stopLocationUpdate(it)
    }
  }

  override fun onResume() {
    super.onResume()
    // On the first resume map is usually still null, and onMapReady plus requestLocation enable
    // the layer instead.
    if (!isHidden) {
      var hasFine = false
      var hasCoarse = false
      if (ContextCompat.checkSelfPermission(_mActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
        hasFine = true
      }
      if (ContextCompat.checkSelfPermission(_mActivity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
        hasCoarse = true
      }
      if (hasFine || hasCoarse) {
        val controller = map
        if (controller != null) {
          controller.setMyLocationEnabled(true)
        }
      }
    }
  }

  override fun onViewPrepared(rootView: View, savedInstanceState: Bundle?) {
    val args = arguments
    if (args != null) {
      defaultAddress = args.getSerializable(KEY_DEFAULT_ADDRESS) as? AddressGps
      // The defaults apply per key, so a bundle holding only KEY_SOURCE still gets
      // DEFAULT_SOURCE_TYPE.
      source = args.getString(KEY_SOURCE, DEFAULT_SOURCE)
      sourceType = args.getString(KEY_SOURCE_TYPE, DEFAULT_SOURCE_TYPE)
    }
    binding.titleBar.back.setOnClickListener { finishWithMapsTotal() }
    binding.actionButton.setOnClickListener { finishWithLocation() }
    mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
    val fragment = mapFragment
    if (fragment != null) {
      // Delivered now if the map exists, else queued until it does
      fragment.getMapAsync(this)
    }
    binding.titleText.setOnClickListener { startSearch() }

    // The camera moves to userLocation, not to gps's own coordinates, and the idle listener then
    // shows a marker titled with the address. With both detailAddress and country name null, the
    // title is an empty string.
    fun performCorrectAddress(gps: NewCoordinateData?) {
      val gpsData = gps ?: return
      val formattedAddress = FormattedAddressData(
        gpsData.lat, gpsData.lng, gpsData.detailAddress,
        gpsData.postalCode, gpsData.countryCode, gpsData.countryName
      )
      val description = formattedAddress.formattedAddress ?: formattedAddress.mCountryName ?: ""
      map?.setOnCameraIdleListener { showMarker(description) }
      map?.moveCamera(CameraUpdateFactory.newLatLng(userLocation))
    }
    // Each response passed to the lambda increases apiCallCount. An empty list becomes null, and
    // performCorrectAddress then returns without moving the map.
    viewModel.newGetCoordinate.observe(this, EventUnhandledObserver { response ->
      AppUtils.handleSingleSuccess(response) { _: Int, _: String?, result: List<NewCoordinateData> ->
        apiCallCount++ // Increment cumulative count
        val list = result.takeIf { it.isNotEmpty() }
        performCorrectAddress(list?.firstOrNull())
      }
    })
  }

  override fun requestLocation() {
    if (map != null) {
      // Permission is checked against the application instance, and the !! throws if that instance
      // is null.
      val isGranted = ((ContextCompat.checkSelfPermission(ExpressApplication.instance!!, "android.permission.ACCESS_COARSE_LOCATION") ==
          PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
        ExpressApplication.instance!!,
        "android.permission.ACCESS_FINE_LOCATION"
      ) == PackageManager.PERMISSION_GRANTED))

      if (isGranted) {
        map?.isMyLocationEnabled = true
        // Move the my-location button from the top to the vertical center
        var params: RelativeLayout.LayoutParams? = null
        // The my-location button is found by its tag inside the map fragment's view. If the button
        // is missing or uses other layout params, params stays null and the layout is left
        // unchanged.
        val rawLayoutParams = ((mapFragment?.getView() as? ViewGroup)?.findViewWithTag<View?>("GoogleMapMyLocationButton"))
          ?.getLayoutParams()
        if (rawLayoutParams is RelativeLayout.LayoutParams) {
          params = rawLayoutParams
        }
        // addRule with 0 removes ALIGN_PARENT_TOP, so CENTER_VERTICAL can take effect.
        params?.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0) // Reset rule
        params?.addRule(RelativeLayout.CENTER_VERTICAL)
      }
    }

    if (map == null) {
      return
    }

    // With no default address, any earlier callback is stopped before a new one starts, so two
    // callbacks are never registered at once.
    if (defaultAddress == null) {
      permissionListener?.let { locationHelper.stopLocationUpdate(it) }
      val callback = LocationConfirmCallback(this)
      permissionListener = callback
      locationHelper.startLocationUpdate(_mActivity, callback)
    } else {
      // A missing lat or lng becomes 0.0, and that point is geocoded as is.
      val lat = defaultAddress!!.lat ?: 0.0
      val lng = defaultAddress!!.lng ?: 0.0
      geoLocation(LatLng(lat, lng))
    }
  }

  /**
   * With null, the point is the horizontal center of iconView's bottom edge. For example, left 100
   * and measured width 40 give x = 120. Any given LatLng is used directly.
   */
  fun geoLocation(argument: LatLng?) {
    if (argument == null) {
      val x = binding.iconView.left + binding.iconView.measuredWidth / 2
      val y = binding.iconView.bottom
      val point = Point(x, y)
      val newLoc: LatLng? = map?.projection?.fromScreenLocation(point)
      userLocation = newLoc
      // userLocation is cleared first, so a null projection leaves it null and sends no request.
      if (newLoc == null) {
        return
      }
    } else {
      userLocation = argument
    }

    userLocation?.let { location ->
      viewModel.newGetCoordinate(
        NewCoordinateRequestBody(
          location.latitude,
          location.longitude,
          sourceType,
          source
        )
      )
    }
  }

  /**
   * The title, source and sourceType are passed on, and the result returns to onFragmentResult
   * under 0x1001.
   */
  private fun startSearch() {
    val child = SearchAddressFragment()
    child.title = _mActivity?.getString(R.string.confirm_location_short) ?: ""
    child.msource = source
    child.msourceType = sourceType
    startForResult(child, 0x1001)
  }

  /**
   * api_total counts this screen's lookups. Session and place-detail totals come from the last
   * search, or 0 when there was none.
   */
  private fun finishWithLocation() {
    resultMapsTotal = GoogleMapsTotal().apply {
      api_total = apiCallCount
      session_total = mapsTotal?.session_total ?: 0
      place_detail_total = mapsTotal?.place_detail_total ?: 0
      search_session_token = mapsTotal?.search_session_token
    }
    _mActivity.setResult(Activity.RESULT_OK, Intent().apply {
      putExtra(KEY_USER_LOCATION, userLocation)
      putExtra(KEY_MAPS_SIZE, resultMapsTotal)
    })
    _mActivity.finish()
  }

  /**
   * This path returns the same counters with KEY_ONLY_MAPS_SIZE_FLAG set to true and no
   * KEY_USER_LOCATION, which still reports RESULT_OK.
   */
  private fun finishWithMapsTotal() {
    resultMapsTotal = GoogleMapsTotal().apply {
      api_total = apiCallCount
      session_total = mapsTotal?.session_total ?: 0
      place_detail_total = mapsTotal?.place_detail_total ?: 0
      search_session_token = mapsTotal?.search_session_token
    }
    _mActivity.setResult(Activity.RESULT_OK, Intent().apply {
      putExtra(KEY_MAPS_SIZE, resultMapsTotal)
      putExtra(KEY_ONLY_MAPS_SIZE_FLAG, true)
    })
    _mActivity.finish()
  }

  /**
   * userLocation must be non-null here, or the !! throws. The floating pin is hidden once a real
   * marker stands in its place, and the idle listener is switched back to MapCameraAction.
   */
  fun showMarker(desc: String) {
    marker?.remove()
    marker = map?.addMarker(
      MarkerOptions()
        .icon(BitmapDescriptorFactory.defaultMarker())
        .title(desc)
        .position(userLocation!!)
    )
    marker?.showInfoWindow()
    binding.iconView.visibility = View.INVISIBLE
    map?.setOnCameraIdleListener(MapCameraAction(this))
  }
}
