/*
 * Handles the result of a price request for the service-and-charge screen. On success it copies
 * price_result, narrows it to items holding a category 4 or 7 rate when bulky entry is enabled,
 * and sorts each item's rates. It then hands that list to both fragment.serviceItems and mAdapter.
 * Next it picks the rate matching the order's express_category, or else the first rate, applies it
 * and marks its row. On failure it shows the server message and, for three codes, clears the
 * related option on the order.
 */
package com.velmebex.express.placeorder

import sorting.RateSortComparator
import com.velmebex.express.coupon.CouponTabLayout
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import org.jetbrains.anko.support.v4.toast
internal class ServiceAndChargeFragmentInitObserver5(private val fragment: ServiceAndChargeFragment) : (SingleResult) -> Unit {

    override fun invoke(it: SingleResult) {
        // Runs before the result is examined, so it happens for successes and failures alike.
        ShowLoadingState(fragment).invoke()
        it.handleSingleSuccess { _, _, bean ->
            val priceResult = bean.price_result
            // A null or empty price_result leaves serviceItems, the adapter and the applied rate
            // exactly as they were.
            if (priceResult != null && priceResult.isNotEmpty()) {
                val itemData: MutableList<RatesItem> = mutableListOf()
                // The whole item is kept, with all its rates, when at least one rate has category
                // 4 or 7. For example, an item with rates of categories 1 and 4 stays with both
                // rates, while one with 1 and 2 is dropped. The filtered rates list serves only
                // that test.
                if (fragment.placeOrder?.bulkyEnterEnabled == true) {
                    bean.price_result?.forEach { item ->
                        var rates = item.rates?.filter {
                            it.express_category == 4 || it.express_category == 7
                        }?.toMutableList()
                        if (!rates.isNullOrEmpty()) {
                            itemData.add(item)
                        }
                    }
                } else {
                    itemData.addAll(priceResult)
                }

                itemData.forEach {
                    // sortWith reorders the item's own rates list in place, so the order set by
                    // RateSortComparator(3) is also what the adapter and the selection below see.
                    if ((it.rates?.size ?: 0) > 1) {
                        it.rates?.sortWith(RateSortComparator(3))
                    }
                }

                // serviceItems is replaced rather than appended to, which keeps it in step with
                // the adapter's data.
                fragment.serviceItems.clear()
                fragment.serviceItems.addAll(itemData)
                fragment.mAdapter.updateData(itemData)
                // Reached when bulky filtering removed every item: the empty list is shown and no
                // rate is applied, and the return also keeps itemData[0] below from failing.
                if (itemData.isEmpty()) return@handleSingleSuccess
                var targetRate: RateBatch? = null
                var targetRatesItem: RatesItem? = null
                // Becomes the adapter's serviceType; it stays 1 unless the match is a category 6
                // or 7 rate, which sets it to 2.
                var productAdapterType = 1
                // forEach does not stop on a match, so the last item holding a rate of the order's
                // category wins, and its first such rate becomes the target. With items A and B
                // both holding category 5 rates, B is selected. Any other category, or a null
                // order, leaves the target null.
                when (fragment.placeOrder?.express_category) {
                    1 ->
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 1 }?.toMutableList()
                                ?.let { rates ->
                                    if (rates.isNotEmpty()) {
                                        targetRate = item.rates?.filter {
                                            it.express_category == 1
                                        }?.toMutableList()?.get(0)
                                        targetRatesItem = item
                                    }
                                }
                        }
                    5 ->
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 5 }?.toMutableList()?.let { rates ->
                                if (rates.isNotEmpty()) {
                                    targetRate = item.rates?.filter {
                                        it.express_category == 5
                                    }?.toMutableList()?.get(0)
                                    targetRatesItem = item
                                }
                            }
                        }
                    6 -> {
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 6 }?.toMutableList()?.let { rates ->
                                if (rates.isNotEmpty()) {
                                    targetRate = item.rates?.filter {
                                        it.express_category == 6
                                    }?.toMutableList()?.get(0)
                                    targetRatesItem = item
                                    productAdapterType = 2
                                }
                            }
                        }
                    }
                    2 ->
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 2 }?.toMutableList()?.let { rates ->
                                if (rates.isNotEmpty()) {
                                    targetRate = item.rates?.filter {
                                        it.express_category == 2
                                    }?.toMutableList()?.get(0)
                                    targetRatesItem = item
                                }
                            }
                        }
                    9 ->
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 9 }?.toMutableList()?.let { rates ->
                                if (rates.isNotEmpty()) {
                                    targetRate = item.rates?.filter {
                                        it.express_category == 9
                                    }?.toMutableList()?.get(0)
                                    targetRatesItem = item
                                }
                            }
                        }
                    4 ->
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 4 }?.toMutableList()?.let { rates ->
                                if (rates.isNotEmpty()) {
                                    targetRate = item.rates?.filter {
                                        it.express_category == 4
                                    }?.toMutableList()?.get(0)
                                    targetRatesItem = item
                                }
                            }
                        }
                    7 ->
                        itemData.forEach { item ->
                            item.rates?.filter { it.express_category == 7 }?.toMutableList()?.let { rates ->
                                if (rates.isNotEmpty()) {
                                    targetRate = item.rates?.filter {
                                        it.express_category == 7
                                    }?.toMutableList()?.get(0)
                                    targetRatesItem = item
                                    productAdapterType = 2
                                }
                            }
                        }
                    else -> {
                    }
                }
                // Fall back to the first rate of the first item when nothing matches the order's category
                val newTargetRate = targetRate ?: itemData[0].rates[0]
                fragment.applyRateBatch(newTargetRate)
                // indexOf searches the same list given to the adapter, so the position matches its
                // row. With no match it points at row 0, the item whose rate the fallback applied.
                fragment.mAdapter.selectedPosition =  itemData.indexOf(targetRatesItem ?: itemData[0])
                fragment.mAdapter.serviceType = productAdapterType
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
        // Every failure shows its message; only the three codes below also change the order.
        it.handleSingleFailure { code, msg ->
            fragment.toast(msg)
            // Reset the option the server rejected: promo code, insurance or OPD insurance
            if (code == 990002) {
                // Unlike the insurance branches, this one clears the promo code and coupon tab
                // without requesting a new price.
                fragment.placeOrder?.promo_code = null
                (fragment.binding.couponTab as CouponTabLayout).setCheck(false)
                (fragment.binding.couponTab as CouponTabLayout).setCouponCode("")
            } else if (code == 552027) {
                // The insurance flag, amount and declared value are all reset before the price is
                // requested again without them.
                fragment.placeOrder?.insured = false
                fragment.placeOrder?.insure_amount = 0
                fragment.placeOrder?.insure_declare_value = 0L
                fragment.getPriceFee()
            } else if (code == 552028) {
                fragment.placeOrder?.opd_insure_enabled = false
                fragment.getPriceFee()
            }
        }
    }

}
