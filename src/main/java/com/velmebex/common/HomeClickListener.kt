/*
 * Runs the home screen's click actions. A single listener class serves many buttons, and the id
 * given at construction picks the action. Most ids log an event and then either start an activity
 * or call a HomeFragment helper. Ids 0 to 17 have their own branches, and any other id opens the
 * suggestions page.
 */
package com.velmebex.common

import android.os.Build
import android.view.View
import com.velmebex.common.activity.home.CheckPriceActivity
import com.velmebex.common.estimate.StandardPriceFragment
import com.velmebex.express.base.ui.location.LocationPermissionHelper
import com.velmebex.express.suggestion.SuggestionFragment
import com.velmebex.express.suggestion.SuggestionShellActivity
import com.velmebex.express.web.FlashWebActivity
import navigation.ActivityNavigator
import permissions.dispatcher.PermissionUtils
import app.util4.AppUrlHelper

class HomeClickListener(private val homeFragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                HomeLogReporter.reportWithAccount("A01062901_scan", null, null)
                // On API level 33 and above, only the camera permission is checked; it leads to
                // startCameraActivity or to a request with code 15. The returns stop the older
                // camera-plus-storage path below from also running.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionUtils.hasSelfPermissions(homeFragment.requireActivity(), PermissionConstants.cameraPermissions[0])) {
                        homeFragment.startCameraActivity()
                        return
                    } else {
                        homeFragment.requestPermissions(PermissionConstants.cameraPermissions, 15)
                        return
                    }
                }
                // Below API level 33, both camera and storage permissions are needed before
                // startScanActivity. Otherwise they are requested with code 14, and the fragment's
                // permission result handles the outcome.
                if (PermissionUtils.hasSelfPermissions(homeFragment.requireActivity(), PermissionConstants.cameraStoragePermissions[0], PermissionConstants.cameraStoragePermissions[1])) {
                    homeFragment.startScanActivity()
                } else {
                    homeFragment.requestPermissions(PermissionConstants.cameraStoragePermissions, 14)
                }
            }
            1 -> {
                HomeFragment.onIdCodeClick(homeFragment)
            }
            2 -> {
                HomeFragment.toggleHomeSections(homeFragment)
            }
            3 -> {
                HomeFragment.startParcelQuery(homeFragment)
            }
            4 -> {
                HomeLogReporter.reportWithAccount("A0105_Query_freight", null, null)
                // Opens CheckPriceActivity and names StandardPriceFragment as the fragment it
                // should host.
                ActivityNavigator.startActivity(homeFragment.requireActivity(), CheckPriceActivity::class.java, "fragment_class_name" to StandardPriceFragment::class.java.getCanonicalName())
            }
            5 -> {
                HomeFragment.openLiveChat(homeFragment)
            }
            6 -> {
                HomeFragment.openSmartShop(homeFragment)
            }
            7 -> {
                HomeLogReporter.reportWithAccount("A0108_Q_and_A", null, null)
                ActivityNavigator.startActivity(
                    homeFragment.requireActivity(),
                    FlashWebActivity::class.java,
                    "web_param_url" to AppUrlHelper.getHostUrl("QA", false)
                )
            }
            8 -> {
                LocationPermissionHelper.requestLocationWithPermission(homeFragment)
            }
            9 -> {
                HomeFragment.openCodAccount(homeFragment)
            }
            10 -> {
                HomeLogReporter.reportWithAccount("A0109_Modify_parcel", null, null)
                // 0 is View.VISIBLE and 8 is View.GONE, so this line toggles the modify-parcel
                // panel. The next two lines always hide the other two panels, so at most one of
                // the three stays open.
                homeFragment.binding.modifyParcelPanel.visibility = if (homeFragment.binding.modifyParcelPanel.visibility == 0) 8 else 0
                homeFragment.binding.collapsiblePanel.visibility = 8
                homeFragment.binding.dropdownPanel.visibility = 8
            }
            11 -> {
                HomeFragment.showChangeDeliveryTimeDialog(homeFragment)
            }
            12 -> {
                HomeFragment.showChangeParcelInfoDialog(homeFragment)
            }
            13 -> {
                HomeFragment.showReminderDialog(homeFragment)
            }
            14 -> {
                HomeFragment.onComplaintsClick(homeFragment)
            }
            15 -> {
                HomeFragment.openCodComplaint(homeFragment)
            }
            16 -> {
                HomeLogReporter.reportWithAccount("A01120101_Pickingup", null, null)
                homeFragment.openRecordPage()
            }
            17 -> {
                HomeFragment.openDeliveryTab(homeFragment)
            }
            else -> {
                // The fallback branch serves every id not listed above.
                HomeLogReporter.reportWithAccount("A011202_Suggestions", null, null)
                ActivityNavigator.startActivity(
                    homeFragment.requireActivity(),
                    SuggestionShellActivity::class.java,
                    "fragment_class_name" to SuggestionFragment::class.java.getCanonicalName()
                )
            }
        }
    }
}
