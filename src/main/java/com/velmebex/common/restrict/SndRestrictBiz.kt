/*
 * Builds send-side restriction tip text by picking a template from mData's tip list by index and
 * filling its {0}, {1} and {2} placeholders with weights divided by 1000. getCodeMessage works
 * from a tip code and the weights passed in. getRuleMessage looks up the weight limits for a
 * postcode and district. Both return null when no template or limit applies.
 */
package com.velmebex.common.restrict

import android.text.TextUtils

/**
 * @description 寄件物品限制文案逻辑
 */
class SndRestrictBiz : BaseRestrictBiz() {
    /**
     * Code 2 with both weights uses template 3. Code 2 with only a max weight, and code 3, use
     * template 4. Any other code, or a missing max weight, gives null.
     */
    override fun getCodeMessage(code: Int?, minWeight: Int?, maxWeight: Int?): String? {
        when (code) {
            2 -> {
                if (maxWeight != null) {
                    if (minWeight != null) {
                        val textData = mData?.restricted_tip_list?.getOrNull(3)
                        var message = textData?.message
                        // Integer division truncates: minWeight 2500 and maxWeight 30000 give "2"
                        // and "30".
                        message = message?.replace("{0}", (minWeight / 1000).toString())
                        // {1} and {2} both receive the max weight, so a template can show it
                        // twice.
                        return message?.replace("{1}", (maxWeight / 1000).toString())
                            ?.replace("{2}", (maxWeight / 1000).toString())
                    } else {
                        val textData = mData?.restricted_tip_list?.getOrNull(4)
                        val message = textData?.message ?: return null
                        return message.replace("{0}", (maxWeight / 1000).toString())
                    }
                }
            }
            //仅最大重量
            3 -> {
                if (maxWeight != null) {
                    val textData = mData?.restricted_tip_list?.getOrNull(4)
                    val message = textData?.message ?: return null
                    return message.replace("{0}", (maxWeight / 1000).toString())
                }
            }
            else -> {
            }
        }

        return null

    }

    override fun getRuleMessage(
        postcode: String?,
        dstDistrictCode: String?,
        isChoice: Boolean
    ): String? {
        var message: String? = null
        // Map keys are unique, so the filter yields at most one entry for the postcode.
        mData?.parcel_restricted_map?.filter { it.key == postcode }?.forEach { item ->
            // Only the first matching district of each entry is used
            run items@{
                // TextUtils.equals treats two nulls as equal, so a null dstDistrictCode matches a
                // null district_code.
                item.value.forEachIndexed { _, data ->
                    if (TextUtils.equals(data.district_code, dstDistrictCode)) {
                        if (data.max_weight != null && data.min_weight != null) {
                            val textData =
                                mData?.restricted_tip_list?.getOrNull(if (isChoice) 1 else 3)
                            message = textData?.message
                            message = message?.replace(
                                "{0}",
                                (data.min_weight!! / 1000).toString()
                            )
                                ?.replace("{1}", (data.max_weight!! / 1000).toString())
                            if (!isChoice) {
                                message =
                                    message?.replace("{2}", (data.max_weight!! / 1000).toString())
                            }
                            // Leaves the run block, so later districts in the list cannot
                            // overwrite the message.
                            return@items
                        }
                        // Entries with only min_weight or with no weights are passed over, and the
                        // loop keeps searching.
                        if (data.max_weight != null) {
                            val textData = mData?.restricted_tip_list?.getOrNull(4)
                            message = textData?.message
                            message = message?.replace(
                                "{0}",
                                (data.max_weight!! / 1000).toString()
                            )
                            return@items
                        }
                    }
                }
            }
        }
        // Null when there is no postcode entry, matching district, usable weight or template.
        return message
    }
}
