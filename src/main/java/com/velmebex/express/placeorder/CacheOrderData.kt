/*
 * Snapshot of order form entries. Every field is nullable and defaults to null, so a partly filled
 * form can be stored and serialized whole.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.express.user.api.common.AddressData
import java.io.Serializable
import java.util.ArrayList

@Keep
data class CacheOrderData(
    /** 填单信息 */
    var bulkyEnterEnabled: Boolean? = null,
    var fruitEnterEnabled: Boolean? = null,
    var plantEnterEnabled: Boolean? = null,
    var deliverAddressData: AddressData? = null,
    var parcelArrayList: ArrayList<PlaceOrder>? = null,
    var remarksText: String? = null,
    var mTotalMaterialMoney: Long? = null,
    var mTotalCodFee: Long? = null,
    var mMaterialList: ArrayList<MaterialData>? = null,
    var time: Long? = null
): Serializable
