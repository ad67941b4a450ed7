/*
 * Holds one mutable, Java-serializable batch record with name, tel and cleanaddr plus cod,
 * insurance, remark, id and item fields.
 */
package com.velmebex.express.configuration.data

import com.velmebex.express.placeorder.CodItemType
import java.io.Serializable

/**
 * Only the first three fields are required. Nullable fields like cod and insure_amount start
 * non-null, so they are null only when assigned. Serializing fails unless every CodItemType in the
 * list is serializable.
 */
data class BatchUserData(var name: String,
                         var tel: String,
                         var cleanaddr: String,
                         var cod: String ?= "",
                         var freight_insure_enabled: Boolean ?= false,
                         var insured: Boolean = false,
                         var insure_declare_value: Int ?= null,
                         var insure_amount: Int ?= 0,
                         var remark: String ="",
                         var request_id: String = "",
                         var addr_core_id:Int?=null,
                         var administrative_division_from:Int?=null,
                         var opd_insure_enabled:Boolean ?= false,
                         var order_item_info_list: ArrayList<CodItemType>?= null,
                         var other_article_desc: String?= null,
): Serializable {}
