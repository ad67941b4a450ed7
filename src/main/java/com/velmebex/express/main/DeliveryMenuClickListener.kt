/*
 * Routes a tap on a menu item to a screen chosen by clickAction. Values 0 to 5 need a
 * DeliveryIndexFragment target and either open an activity through ActivityNavigator, passing the
 * fragment class to host under "fragment_class_name", or start printing. Any other value needs an
 * IDBarcodeFragment and closes its activity. Branches that start an activity here log an event
 * through HomeLogReporter first.
 */
package com.velmebex.express.main

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import navigation.ActivityNavigator
import permissions.dispatcher.PermissionUtils
import com.velmebex.common.HomeLogReporter
import com.velmebex.common.activity.delivery.BatchPrintTracer
import com.velmebex.common.activity.delivery.CallCourierActivity
import com.velmebex.common.activity.delivery.IssueOrderActivity
import com.velmebex.common.activity.delivery.OrderHistoryActivity
import com.velmebex.common.activity.delivery.PrintOrderActivity
import com.velmebex.common.call.CallCourierFragment
import com.velmebex.express.placeorder.FillOrderActivity
import com.velmebex.express.problematic.ProblemTabsFragment
import com.velmebex.core.fragment.BaseFragment
/**
 * clickAction picks the branch, and target's real type must fit that branch, because each branch
 * casts target and a mismatch throws ClassCastException.
 */
class DeliveryMenuClickListener(val target: BaseFragment, val clickAction: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                val fragment = target as DeliveryIndexFragment
                HomeLogReporter.reportWithAccount("A03001_Form_filling_Call_Courier", null, null)
                // The hosted class comes from the index fragment here and in branches 1 and 4.
                // Branches 2 and 5 pass a fixed class instead.
                val pairs = arrayOf(Pair("fragment_class_name", fragment.getPlaceOrderClass().canonicalName))
                ActivityNavigator.startActivity(fragment.requireActivity(), FillOrderActivity::class.java, pairs)
            }
            1 -> {
                val fragment = target as DeliveryIndexFragment
                // On API 31 and above, Bluetooth permissions are checked first. When they are
                // granted, launchPrintOrder takes over and no event is logged here.
                if (Build.VERSION.SDK_INT >= 31) {
                    val activity = fragment.requireActivity()
                    val permissions = BluetoothPermissions.bluetoothPermissions
                    if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                        fragment.launchPrintOrder()
                    } else {
                        // Without the permissions, the fragment requests them with code 9, and
                        // this tap opens nothing.
                        fragment.requestPermissions(permissions, 9)
                    }
                } else {
                    // Below API 31 no runtime check is made, so the event is logged and
                    // PrintOrderActivity opens at once.
                    HomeLogReporter.reportWithAccount("A03003_Print_Label", null, null)
                    val pairs = arrayOf(Pair("fragment_class_name", fragment.getPrintOrderClass().canonicalName))
                    ActivityNavigator.startActivity(fragment.requireActivity(), PrintOrderActivity::class.java, pairs)
                }
            }
            2 -> {
                val fragment: Fragment = target as DeliveryIndexFragment
                HomeLogReporter.reportWithAccount("A03002_Quick_Call_Courier", null, null)
                val pairs = arrayOf(Pair("fragment_class_name", CallCourierFragment::class.java.canonicalName))
                ActivityNavigator.startActivity(fragment.requireActivity(), CallCourierActivity::class.java, pairs)
            }
            3 -> {
                val fragment = target as DeliveryIndexFragment
                // The trace is written before any permission outcome is known. permission_required
                // is stored as a string; on API 33, for example, it is "true".
                val sourcePair = Pair("source_fragment", fragment.javaClass.name)
                val sdkInt = Build.VERSION.SDK_INT
                val permissionRequired = sdkInt >= 31
                BatchPrintTracer.writeBatchPrintTrace(
                    "click",
                    mapOf(sourcePair, Pair("permission_required", permissionRequired.toString())),
                    false
                )
                if (sdkInt >= 31) {
                    val activity = fragment.requireActivity()
                    // This uses bluetoothPermissionsCopy and request code 10, which keeps its
                    // result apart from the single-print request with code 9.
                    val permissions = BluetoothPermissions.bluetoothPermissionsCopy
                    if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                        HomeLogReporter.reportWithAccount("A03004_Batch_Print_Label", null, null)
                        // launchBatchPrint receives the path taken: "bluetooth_permission_granted"
                        // after a passing check, or "direct" below API 31.
                        fragment.launchBatchPrint("bluetooth_permission_granted")
                    } else {
                        fragment.requestPermissions(permissions, 10)
                    }
                } else {
                    HomeLogReporter.reportWithAccount("A03004_Batch_Print_Label", null, null)
                    fragment.launchBatchPrint("direct")
                }
            }
            4 -> {
                val fragment = target as DeliveryIndexFragment
                HomeLogReporter.reportWithAccount("A03005_Order_History", null, null)
                val pairs = arrayOf(Pair("fragment_class_name", fragment.getRecordClass().canonicalName))
                ActivityNavigator.startActivity(fragment.requireActivity(), OrderHistoryActivity::class.java, pairs)
            }
            5 -> {
                val fragment: Fragment = target as DeliveryIndexFragment
                HomeLogReporter.reportWithAccount("A03006_Diff_Ticket_Handle", null, null)
                val pairs = arrayOf(Pair("fragment_class_name", ProblemTabsFragment::class.java.canonicalName))
                ActivityNavigator.startActivity(fragment.requireActivity(), IssueOrderActivity::class.java, pairs)
            }
            else -> IDBarcodeFragment.finishHost(target as IDBarcodeFragment)
        }
    }
}
