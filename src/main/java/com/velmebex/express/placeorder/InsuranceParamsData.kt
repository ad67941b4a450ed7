package com.velmebex.express.placeorder

import androidx.annotation.Keep
import com.velmebex.configuration.api.data.ConfigItem
import java.io.Serializable

/**
 * 保險申請參數
 * @property mTypeData ConfigItem? 分類選擇項目
 * @property mWeightValue Double? 重量
 * @property mLength Int? 體積：長
 * @property mWidth Int? 體積：寬
 * @property mHeight Int? 體積：高
 * @property cod_amount Long 代收款
 * @property cod_enabled Boolean 是否有勾選代收款
 * @property settlement_type Int? 結算模式
 * @property insureExpressCategory 快递分类
 * @property insureCustomerChannelCategory 货物分类
 */
@Keep
data class InsuranceParamsData(
    var mTypeData: ConfigItem? = null,
    var mWeightValue: Double? = 0.0,
    var mLength: Int? = null,
    var mWidth: Int? = null,
    var mHeight: Int? = null,
    var cod_amount: Long = 0,
    var cod_enabled: Boolean = false,
    var settlement_type: Int? = null,
    var insureExpressCategory: Int? = null,
    var insureCustomerChannelCategory: Int? = null
) : Serializable
