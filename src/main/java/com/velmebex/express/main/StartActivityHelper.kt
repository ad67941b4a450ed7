package com.velmebex.express.main

import android.content.Context
import com.velmebex.common.activity.delivery.OrderHistoryActivity
import com.velmebex.express.record.CRecordListIndexFragment
import org.jetbrains.anko.startActivity

/** The log event of the deliver menu's urgent material entry (the menu's others are A03001-A03007). */
const val EVENT_MATERIAL_URGENT_SEND = "A03008_Material_Urgent_Send"

/**
 * Screens the deliver menu opens from a plain context.
 */
object StartActivityHelper {

    /** The tree holds no list of returned parcels apart from the records, so the records page opens, as the menu's order history does. */
    fun navigateToReturnParcelList(context: Context) {
        context.startActivity<OrderHistoryActivity>("fragment_class_name" to CRecordListIndexFragment::class.java.canonicalName)
    }
}
