/*
 * Holds one batch entry with its speed SLA result, error text, upcountry data and promotion-dialog
 * flags; Java serialization needs every non-null field value to be Serializable.
 */
package com.velmebex.express.configuration.data

import com.velmebex.common.upcountry.UpcountryData
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import java.io.Serializable

data class BatchCompData(
    var batchData: BatchData,
    var speedSlaInfoData: SpeedSLAInfoAreaData?,
    var speedErrorMsg: String?,
    var expressCategory: Int,
    var speedIsChecked: Boolean=false,
    var upcountryData: UpcountryData? = null,
    var isShowPromotionDialog:Boolean = true, //是否显示促销弹框
    var isPromotionDialogClick:Boolean = false,//是否点击促销弹框
    var report_id:String? = null
): Serializable
