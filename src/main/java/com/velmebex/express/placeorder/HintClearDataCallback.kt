/*
 * Handles the answer to a keep-or-discard choice for the current order, and both paths finish the
 * host activity afterwards. With choice 1 it serializes the fragment's parcels, sender, remarks,
 * materials and entry flags into MMKV as JSON. Any other choice removes that entry. The key joins
 * the common user's profile id, or the KA user's when there is no common user, to
 * fragment.getCacheKey() with a hyphen.
 */
package com.velmebex.express.placeorder

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class HintClearDataCallback(private val fragment: NewDeliveryFragment) : (Int) -> Unit {

    override fun invoke(choice: Int) {
        // 1 keeps the current order in the cache, anything else drops the cached order
        if (choice == 1) {
            val key = fragment.getCacheKey()
            MMKV.defaultMMKV().apply {
                // If neither user has a profile id the prefix becomes the text null, so all such
                // saves share one entry per cache key.
                encode("${(fragment.userCacheService.commonUser()?.profile?.id
                        ?: fragment.userCacheService.kaUser()?.profile?.id)}-$key",
                        Gson().toJson(CacheOrderData().apply {
                            bulkyEnterEnabled = fragment.bulkyEnterEnabled
                            fruitEnterEnabled = fragment.fruitEnterEnabled
                            plantEnterEnabled = fragment.plantEnterEnabled
                            parcelArrayList = fragment.placeOrders
                            // map is used only for its side effect: it clears promo_code and
                            // promo_amount on each parcel before serialization, so saved orders
                            // carry no promotion.
                            parcelArrayList?.map {
                                it.promo_code = null
                                it.promo_amount = null
                            }
                            // Save time in epoch milliseconds.
                            time = System.currentTimeMillis()
                            deliverAddressData = fragment.senderAddress
                            remarksText = fragment.remarks
                            mTotalMaterialMoney = fragment.materialFee
                            mMaterialList = fragment.materialList
                        }))
            }
            fragment.requireActivity().finish()
        } else {
            val key = fragment.getCacheKey()
            MMKV.defaultMMKV().removeValueForKey("${(fragment.userCacheService.commonUser()?.profile?.id
                    ?: fragment.userCacheService.kaUser()?.profile?.id)}-$key")
            fragment.requireActivity().finish()
        }
    }
}
