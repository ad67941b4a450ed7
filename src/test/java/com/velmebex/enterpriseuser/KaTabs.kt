package com.velmebex.enterpriseuser

import android.app.Activity
import android.content.Intent
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.ui.BMainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Starts the app from the launcher and returns the business tabs' Mine page. */
fun AppOnBackend.mineTab(): KAMineHomeFragment = (mainTabs() as BMainActivity).mineFragment as KAMineHomeFragment

/** Starts the app from the launcher and returns the business tabs' delivery index. */
fun AppOnBackend.deliveryTab(): BDeliveryIndexFragment = (mainTabs() as BMainActivity).deliverFragment as BDeliveryIndexFragment

/** Answers the region picker that [activity]'s form opened with a district (Bang Na Nuea, Bangkok). */
fun answerRegionPicker(activity: Activity) {
    var picker: ShadowActivity.IntentForResult? = null
    waitUntil { picker = shadowOf(activity).nextStartedActivityForResult; picker != null }
    shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().putExtra("address_item_key",
        AddressTableItem("Thailand", "TH", "Bangkok", "TH01", "Bang Na", "TH0139", "Bang Na Nuea", "TH013901", "10260")))
}
