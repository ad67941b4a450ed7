/*
 * Restores a cached, unfinished delivery order into NewDeliveryFragment when invoked with choice
 * 1. It copies the cached parcels, sender, remarks and packing materials into the fragment's
 * fields, redraws the sender and receiver cards, publishes the parcels to orderViewModel and
 * recalculates the total. With at least one parcel it then attaches the sender to every parcel and
 * opens a parcel screen inside UserShellActivity with request code 10005. That screen is
 * ExpressMineFragment when userCacheService has a common user and ParcelListFragment otherwise.
 * Any other choice leaves the fragment untouched.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ExpressMineFragment
import com.velmebex.enterpriseuser.main.ParcelListFragment
import navigation.ActivityNavigator
import java.util.ArrayList

/**
 * Implements (Int) -> Unit so it can be passed wherever a function of the chosen option is
 * expected; it writes into the given fragment and only reads the cached snapshot.
 */
class CheckCacheOrderDataCallback(private val fragment: NewDeliveryFragment,
                                  private val cacheData: CacheOrderData)
    : (Int) -> Unit {

    @Suppress("LocalVariableName")
    override fun invoke(choice: Int) {
        // 1 means the user chose to restore the cached order
        if (choice != 1) return
        fragment.run {
            // Null cache fields fall back to an empty list, empty string or zero, so the checks
            // below need no null handling; the parcel list is replaced, not merged with what the
            // fragment held.
            placeOrders = cacheData.parcelArrayList ?: arrayListOf()
            senderAddress = cacheData.deliverAddressData
            remarks = cacheData.remarksText ?: ""
            binding.remarksView.tvMiddle.text = remarks
            materialFee = cacheData.mTotalMaterialMoney ?: 0
            // Replaces the fragment's existing material list so it matches the restored fee.
            materialList.clear()
            materialList.addAll(cacheData.mMaterialList ?: arrayListOf())
            // A fee of 0, including a missing cached fee, shows the hint string instead of the
            // material summary.
            binding.materialView.tvMiddle.text = if (materialFee > 0) materialString else getString(R.string
                    .materialHint)

            // The sender card is only rebound when the cache held a sender, otherwise it keeps
            // what it showed before; the region line reads district, city, province, then postal
            // code.
            senderAddress?.let { sender ->
                binding.sendContactsView.apply {
                    bindContact(sender.name,
                            sender.phone,
                            sender.detail_address.toString(),
                            "${sender.district_name} ${sender.city_name} ${sender.province_name}" +
                                    " ${sender.postal_code}")
                }
            }

            // Everything below, including the navigation, runs only when the cache held at least
            // one parcel; with none, the fields above are restored but no screen opens.
            if (placeOrders.isNotEmpty()) {
                // Publishes the restored list to the view model so its observers see the same
                // parcels the fragment now holds.
                orderViewModel.orders.setValue(placeOrders)

                if (placeOrders.isNotEmpty()) {
                    // Only the first parcel fills the receiver card; the count label and the card
                    // background reflect how many parcels there are.
                    val order = placeOrders[0]
                    // 更新收件人信息
                    binding.receiverDisplay.apply {
                        root.visibility = View.VISIBLE
                        contactInfo.text = "${order.name}  ${order.phone}"
                        detailsAddress.text = order.detail_address.toString()
                        // If mReceiverAddressTableItem is null, each interpolated part prints as
                        // the text null.
                        cityAddress.text = "${order.mReceiverAddressTableItem?.district_name} " +
                                "${order.mReceiverAddressTableItem?.city_name} " +
                                "${order.mReceiverAddressTableItem?.province_name} " +
                                "${order.mReceiverAddressTableItem?.postal_code}"
                        // Picks the card art by parcel count: for example 1 parcel gives the
                        // single card, 2 the double card and 5 the stacked card.
                        val drawable = when {
                            placeOrders.size > 2 -> R.drawable.receiver_card_stack
                            placeOrders.size == 2 -> R.drawable.receiver_card_double
                            else -> R.drawable.receiver_card_single
                        }
                        root.setBackgroundResource(drawable)
                        tvparcelNumber.text = placeOrders.size.toString()

                        // The explanation row shows when any parcel, not just the first, is
                        // insured or has opd_insure_enabled.
                        binding.tvSubjectExplain.visibility = if (placeOrders.any {
                                    it.insured || it.opd_insure_enabled
                                }) {
                            // reading the lateinit switch fails fast when it was never initialized
                            visibilitySwitch
                            View.VISIBLE
                        } else View.GONE

                        // Unlike the insurance check, the fruit tip looks only at the first
                        // parcel's fruit_material_category.
                        if (order.fruit_material_category != null) {
                            binding.fruitTips.visibility = View.VISIBLE
                        } else {
                            binding.fruitTips.visibility = View.GONE
                        }
                    }
                } else {
                    binding.tvSubjectExplain.visibility = View.GONE
                    binding.receiverDisplay.root.visibility = View.GONE
                }

                binding.estPrice.isEnabled = placeOrders.isNotEmpty()
                updateTotalAmount()

                // With a common user the next screen is ExpressMineFragment; when commonUser()
                // returns null the else branch opens ParcelListFragment with the same arguments.
                val commonUserData = userCacheService.commonUser()
                if (commonUserData != null) {
                    run {
                        // Stamps the restored sender onto every parcel and rebuilds placeOrders as
                        // a new list of the same parcel objects, so both the serialized parcels
                        // and the rate body carry the sender.
                        val orderList: ArrayList<PlaceOrder> = arrayListOf()
                        placeOrders.forEach {
                            it.mDeliverAddressData = senderAddress
                            orderList.add(it)
                        }
                        placeOrders = orderList
                    }
                    // The !! needs a restored sender; when the cache held parcels but no sender
                    // address, this throws NullPointerException before any navigation.
                    val senderContact = senderAddress!!.let {
                        // Packs the sender's contact and region codes together with the converted
                        // parcel items into the body sent under key_rate_list_data.
                        NewRateOrderListBody(it.name,
                                it.phone,
                                it.country_code,
                                it.province_code,
                                it.city_code,
                                it.district_code,
                                it.postal_code,
                                it.detail_address,
                                convertToOrderParcelItems(placeOrders)
                        )
                    }
                    // Request code 10005 marks this launch when its result returns to the
                    // fragment; the shell activity gets the hosted fragment's class name and a
                    // params bundle.
                    startActivityForResult(ActivityNavigator.createIntent(
                            requireActivity(), UserShellActivity::class.java, "fragment_class_name" to ExpressMineFragment::class.java.canonicalName, "params" to Bundle().apply {
                        putSerializable("parcels_new", placeOrders)
                        // The three entry flags are passed through from the fragment unchanged.
                        putBoolean("bulky_enter_enabled", bulkyEnterEnabled)
                        putBoolean("fruit_enter_enabled", fruitEnterEnabled)
                        putBoolean("plant_enter_enabled", plantEnterEnabled)
                        putSerializable("key_rate_list_data", senderContact)
                    }),
                            10005)
                } else {
                    // Same sender stamping as the common-user branch, needed again because this
                    // branch builds its own rate body and bundle.
                    run {
                        val orderList: ArrayList<PlaceOrder> = arrayListOf()
                        placeOrders.forEach {
                            it.mDeliverAddressData = senderAddress
                            orderList.add(it)
                        }
                        placeOrders = orderList
                    }
                    val senderContact = senderAddress!!.let {
                        NewRateOrderListBody(it.name,
                                it.phone,
                                it.country_code,
                                it.province_code,
                                it.city_code,
                                it.district_code,
                                it.postal_code,
                                it.detail_address,
                                convertToOrderParcelItems(placeOrders)
                        )
                    }

                    // Same bundle keys and request code 10005 as the common-user branch; only the
                    // hosted fragment differs, so the request code alone does not tell the two
                    // results apart.
                    startActivityForResult(ActivityNavigator.createIntent(requireActivity(),
                            UserShellActivity::class.java,
                            "fragment_class_name" to ParcelListFragment::class.java.canonicalName,
                            "params" to Bundle().apply {
                                putSerializable("parcels_new", placeOrders)
                                putBoolean("bulky_enter_enabled", bulkyEnterEnabled)
                                putBoolean("fruit_enter_enabled", fruitEnterEnabled)
                                putBoolean("plant_enter_enabled", plantEnterEnabled)
                                putSerializable("key_rate_list_data", senderContact)
                            }),
                            10005)
                }
            }
        }
    }
}
