/*
 * Maps an integer action id to one step that a WebViewFragment performs, so callers can queue that
 * work as a Runnable, for example with View.post. Some ids report results back to the page by
 * loading javascript: URLs into the fragment's WebView. Others call fragment methods, press its
 * refresh view, go back or finish the host activity. Action 11 checks location permission and
 * either posts action 2 or requests the permission. Action 12 starts a one-shot location fix whose
 * listener and provider are kept on the fragment. Any id not listed falls through to
 * sendMessageBroadcast.
 */
package com.velmebex.express.web

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.LocationManager
import android.text.TextUtils
import com.velmebex.core.app.ExpressApplication
import permissions.dispatcher.PermissionUtils
/**
 * Runs the web page action selected by [actionId] on [fragment].
 */
internal class WebViewActionRunnable(val fragment: WebViewFragment, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                fragment.locationPermissionDenied()
            }

            1 -> {
                fragment.locationPermissionNeverAsk()
            }

            2 -> {
                // Each javascript: URL runs the named page function in the current document. A
                // null webView skips the call without error.
                fragment.webView?.loadUrl("javascript:on_fle_location_result('success')")
            }

            3 -> {
                fragment.webView?.loadUrl("javascript:on_fle_biometric_open_success()")
            }

            4 -> {
                fragment.webView?.loadUrl("javascript:faceRecognitionResults('success')")
            }

            5 -> {
                fragment.webView?.loadUrl("javascript:faceRecognitionResults('fail')")
            }

            6 -> {
                fragment.webView?.loadUrl("javascript:on_fle_camera_success('success')")
            }

            // Ids 7 and 8 both report 'fail' to the same camera callback.
            7 -> {
                fragment.webView?.loadUrl("javascript:on_fle_camera_success('fail')")
            }

            8 -> {
                fragment.webView?.loadUrl("javascript:on_fle_camera_success('fail')")
            }

            9 -> {
                WebViewFragment.updateAcceptButton(fragment)
            }

            // Ids 10 and 16 perform the same refresh click.
            10 -> {
                fragment.refreshView.performClick()
            }

            11 -> {
                if (PermissionUtils.hasSelfPermissions(
                        fragment.requireActivity(),
                        *PermissionConstants.locationPermissions
                    )
                ) {
                    // With permission already held, success is reported through a new runnable
                    // posted to the WebView's queue rather than run inline.
                    fragment.webView?.post(
                        WebViewActionRunnable(
                            fragment,
                            2
                        )
                    )
                } else {
                    // Otherwise the fragment requests the location permissions with request code
                    // 4. The outcome arrives through the fragment's permission result handling.
                    fragment.requestPermissions(
                        PermissionConstants.locationPermissions,
                        4
                    )
                }
            }

            12 -> {
                val locationListener = fragment.locationListener
                // The LocationManager is created once from the application and kept on the
                // fragment for later runs.
                if (fragment.locationManager == null) {
                    fragment.locationManager =
                        ExpressApplication.instance!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                }
                val locationManager = fragment.locationManager ?: return
                // 获取最佳定位方式
                val criteria = Criteria()
                criteria.accuracy = Criteria.ACCURACY_FINE
                criteria.powerRequirement = Criteria.POWER_LOW
                // enabledOnly=true limits the choice to enabled providers. If no provider matches
                // fine accuracy and low power, GPS is used instead.
                val provider = locationManager.getBestProvider(criteria, true)
                val bestProvider = if (!TextUtils.isEmpty(provider)) {
                    provider!!
                } else {
                    LocationManager.GPS_PROVIDER
                }
                fragment.locationProvider = bestProvider

                // 启动GPS定位
                if (locationManager.getLastKnownLocation(bestProvider) != null) {
                    // A null Looper delivers the single update on the calling thread's looper, so
                    // this must run on a thread that has one, such as the main thread.
                    locationManager.requestSingleUpdate(
                        bestProvider,
                        locationListener,
                        null
                    )
                } else {
                    fragment.locationProvider = LocationManager.NETWORK_PROVIDER
                    locationManager.requestSingleUpdate(
                        LocationManager.NETWORK_PROVIDER,
                        locationListener,
                        null
                    )
                }
            }

            13 -> {
                // Both back actions, 13 and 17, are skipped once the activity is finishing.
                fragment.getHostActivity().takeIf { !it.isFinishing }?.onBackPressed()
            }

            14 -> {
                fragment.getHostActivity()?.takeIf { !it.isFinishing }?.finish()
            }

            15 -> {
                val intent = Intent(fragment.getHostActivity(), FlashWebActivity::class.java)
                // The new FlashWebActivity gets the current URL and the zoomEnabled flag under the
                // web_param_overrideInNewPage key. It reports back under request code 4083.
                intent.putExtra("web_param_overrideInNewPage", fragment.zoomEnabled)
                intent.putExtra("web_param_url", fragment.currentUrl)
                fragment.startActivityForResult(intent, 4083)
                // When the page shown is the manualInventory route, this activity returns
                // RESULT_OK and closes right after launching the new page.
                fragment.webView?.url?.takeIf { it.contains("#/manualInventory") }
                    ?.apply {
                        fragment.getHostActivity().setResult(RESULT_OK)
                        fragment.getHostActivity().finish()
                    }
            }

            16 -> {
                fragment.refreshView.performClick()
            }

            17 -> {
                fragment.getHostActivity()?.takeIf { !it.isFinishing }?.onBackPressed()
            }

            else -> {
                fragment.sendMessageBroadcast()
            }
        }
    }
}
