/*
 * Builds a popup that lists an order's price breakdown and shows it right away above an anchor
 * view. The constructor inflates the layout and attaches an adapter that renders one row per
 * amount. It then passes the raw amounts through updateAmountList, which merges entries by item
 * code into ordered rows and drops zero and upcountry rows. The upcountry total, summed separately
 * in init, appears instead inside the parcel row's label as a tappable span. Dismissal is routed
 * through the overridden setOnDismissListener, so the constructor's callback runs every time the
 * popup closes.
 */
package com.velmebex.express.placeorder.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.placeorder.OrderAmount
import com.velmebex.express.utils.ClickSpanHelper
import com.velmebex.express.utils.WebNavigator
import com.velmebex.widget.tabview.PriceView
import com.velmebex.enterpriseuser.utils.getMoneyText

/**
 * type picks the wording and link for the parcel row's upcountry note: 1 uses the upcountry
 * strings and remoteAreaUrl(0), and any other value uses the travel-area strings and
 * remoteAreaUrl(1). The popup shows itself during construction, so view must already be laid out
 * for its size and screen position to be meaningful.
 */
class PricePopWindow(type: Int, order_amounts: MutableList<OrderAmount>, private val context: Context, view: View,
                     callback: () -> Unit) : PopupWindow() {
    private val priceRecycler: RecyclerView
    /**
     * Assigned in init before setOnDismissListener(null) runs; the wrapper installed there reads
     * it only when the popup is dismissed.
     */
    private var dismissCallback: () -> Unit

    init {
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_price_pop_window_layout, null)
        priceRecycler = contentView.findViewById(R.id.recycler_price)
        var upcountryAmount = 0L
        // Sums every UPCOUNTRY_AMOUNT entry for the label, as updateAmountList does.
        if (order_amounts.filter { it.item == "UPCOUNTRY_AMOUNT" }.isNotEmpty()) {
            order_amounts.filter { it.item == "UPCOUNTRY_AMOUNT" }.forEach { upcountryAmount += it.amount }
        }
        val priceAdapter = object : BaseAdapter<OrderAmount>(R.layout.item_price_layout) {
            @SuppressLint("StringFormatInvalid")
            override fun fillData(holder: BaseViewHolder, position: Int, data: OrderAmount) {
                // Every row's amount gets the baht sign prefixed to the text from getMoneyText.
                holder.itemView.findViewById<PriceView>(R.id.amount_view).priceData.text = "฿" + getMoneyText(data.amount)
                // Only the parcel row can carry the upcountry note. Because updateAmountList
                // merges PARCEL_AMOUNT and HAPPY_RETURN_AMOUNT into a single row keyed
                // PARCEL_AMOUNT, this row's amount covers both.
                if (data.item == "PARCEL_AMOUNT") {
                    // Example: upcountry entries of 20 and 30 give 50, so the label becomes
                    // item_text followed by the tip string and the formatted 50 in parentheses,
                    // with the upcountry word made clickable.
                    if (upcountryAmount > 0) {
                        if (type == 1) {
                            ClickSpanHelper.addClickSpannable(holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName, data.item_text
                                    + String.format("(%s%s)", holder.itemView.context.getString(R.string.upcountry_tip), getMoneyText(upcountryAmount)),
                                    holder.itemView.context.getString(R.string.upcountry)) {
                                WebNavigator.startWebActivity(context, BaseURL.remoteAreaUrl(0))
                            }
                        } else {
                            ClickSpanHelper.addClickSpannable(holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName, data.item_text
                                    + String.format("(%s%s)", holder.itemView.context.getString(R.string.include_travel_area_fee), getMoneyText(upcountryAmount)),
                                    holder.itemView.context.getString(R.string.travel_area)) {
                                WebNavigator.startWebActivity(context, BaseURL.remoteAreaUrl(1))
                            }
                        }
                    } else {
                        // Plain text is set explicitly so that a recycled holder does not keep a
                        // span from an earlier parcel row.
                        holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = data.item_text
                    }
                } else {
                    holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = data.item_text
                }
            }
        }
        priceRecycler.adapter = priceAdapter
        dismissCallback = callback
        // Passing null still goes through the override, which installs the wrapper that calls
        // dismissCallback even though no extra listener is supplied.
        setOnDismissListener(null)
        // The rows are loaded before the content is measured below.
        updateAmountList(priceAdapter, order_amounts)
        contentView.let {
            this.contentView = it
            isFocusable = true
            isOutsideTouchable = true
            isTouchable = true
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // UNSPECIFIED lets the content report its natural size, and that size is used to place
            // the popup.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val contentHeight = contentView.measuredHeight
            val contentWidth = contentView.measuredWidth
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // This centres the popup horizontally over the anchor. Example: anchor x 100, anchor
            // width 200, content width 300 gives 100 + 100 - 150 = 50. The y value is the anchor's
            // top minus the content height, so the popup's bottom meets the anchor's top; for
            // instance, top 800 and height 400 place it at 400.
            val xOffset = location[0] + view.width / 2 - contentWidth / 2
            showAtLocation(view, Gravity.NO_GRAVITY, xOffset, location[1] - contentHeight)
        }
    }

    /**
     * Walks a fixed list of item codes in display order: parcel plus happy return, upcountry,
     * speed, fuel surcharge, insure, insure plus, OPD insure, COD poundage, COD transfer,
     * material, coupon, total. For each code present, it sums the amounts into one new row whose
     * hidden flag and text come from the first matching entry. Codes outside this list are never
     * shown, and duplicates of a code collapse into one row.
     */
    private fun updateAmountList(priceAdapter: BaseAdapter<OrderAmount>, amounts: MutableList<OrderAmount>) {
        val mAmounts = mutableListOf<OrderAmount>()
        val weightAmounts = amounts.filter { it.item == "PARCEL_AMOUNT" || it.item == "HAPPY_RETURN_AMOUNT" }
        if (weightAmounts.isNotEmpty()) {
            var weigth_amount = 0L
            weightAmounts.forEach {
                weigth_amount += it.amount
            }
            // Example: PARCEL_AMOUNT 100 and HAPPY_RETURN_AMOUNT 40 become one 140 row. Its hidden
            // flag comes from the first of the two in input order, and its item and text come from
            // the first PARCEL_AMOUNT entry.
            mAmounts.add(OrderAmount(weigth_amount, "", weightAmounts[0].hidden, weightAmounts.filter { it.item == "PARCEL_AMOUNT" }[0].item, weightAmounts.filter { it.item == "PARCEL_AMOUNT" }[0].item_text))
        }
        val upcountryAmounts = amounts.filter { it.item == "UPCOUNTRY_AMOUNT" }
        if (upcountryAmounts.isNotEmpty()) {
            var upcountry_amount = 0L
            upcountryAmounts.forEach {
                upcountry_amount += it.amount
            }
            // This row is built here but removed by the filter further down; its total reaches the
            // UI only through the parcel row's label.
            mAmounts.add(OrderAmount(upcountry_amount, "", upcountryAmounts[0].hidden, upcountryAmounts[0].item, upcountryAmounts[0].item_text))
        }
        val speedAmounts = amounts.filter { it.item == "SPEED_AMOUNT" }
        if (speedAmounts.isNotEmpty()) {
            var speed_amount = 0L
            speedAmounts.forEach {
                speed_amount += it.amount
            }
            mAmounts.add(OrderAmount(speed_amount, "", speedAmounts[0].hidden, speedAmounts[0].item, speedAmounts[0].item_text))
        }
        val fuelSurchargeAmounts = amounts.filter { it.item == "FUEL_SURCHARGE_AMOUNT" }
        if (fuelSurchargeAmounts.isNotEmpty()) {
            var fuel_surcharge_amount = 0L
            fuelSurchargeAmounts.forEach {
                fuel_surcharge_amount += it.amount
            }
            mAmounts.add(OrderAmount(fuel_surcharge_amount, "", fuelSurchargeAmounts[0].hidden, fuelSurchargeAmounts[0].item, fuelSurchargeAmounts[0].item_text))
        }
        val insureAmounts = amounts.filter { it.item == "INSURE_AMOUNT" }
        if (insureAmounts.isNotEmpty()) {
            var insure_amount = 0L
            insureAmounts.forEach {
                insure_amount += it.amount
            }
            mAmounts.add(OrderAmount(insure_amount, "", insureAmounts[0].hidden, insureAmounts[0].item, insureAmounts[0].item_text))
        }
        val insurePlusAmounts = amounts.filter { it.item == "INSURE_PLUS_AMOUNT" }
        if (insurePlusAmounts.isNotEmpty()) {
            var insure_plus_amount = 0L
            insurePlusAmounts.forEach {
                insure_plus_amount += it.amount
            }
            mAmounts.add(OrderAmount(insure_plus_amount, "", insurePlusAmounts[0].hidden, insurePlusAmounts[0].item, insurePlusAmounts[0].item_text))
        }
        val opdInsureAmounts = amounts.filter { it.item == "OPD_INSURE_AMOUNT" }
        if (opdInsureAmounts.isNotEmpty()) {
            var opd_insure_amount = 0L
            opdInsureAmounts.forEach {
                opd_insure_amount += it.amount
            }
            mAmounts.add(OrderAmount(opd_insure_amount, "", opdInsureAmounts[0].hidden, opdInsureAmounts[0].item, opdInsureAmounts[0].item_text))
        }
        val codPoundageAmounts = amounts.filter { it.item == "COD_POUNDAGE_AMOUNT" }
        if (codPoundageAmounts.isNotEmpty()) {
            var cod_poundage_amount = 0L
            codPoundageAmounts.forEach {
                cod_poundage_amount += it.amount
            }
            mAmounts.add(OrderAmount(cod_poundage_amount, "", codPoundageAmounts[0].hidden, codPoundageAmounts[0].item, codPoundageAmounts[0].item_text))
        }
        val codTransferAmounts = amounts.filter { it.item == "COD_TRANSFER_AMOUNT" }
        if (codTransferAmounts.isNotEmpty()) {
            var cod_transfer_amount = 0L
            codTransferAmounts.forEach {
                cod_transfer_amount += it.amount
            }
            mAmounts.add(OrderAmount(cod_transfer_amount, "", codTransferAmounts[0].hidden, codTransferAmounts[0].item, codTransferAmounts[0].item_text))
        }
        val materialAmounts = amounts.filter { it.item == "MATERIAL_AMOUNT" }
        if (materialAmounts.isNotEmpty()) {
            var cod_transfer_amount = 0L
            materialAmounts.forEach {
                cod_transfer_amount += it.amount
            }
            // The material row's label comes from a string resource rather than from the entry's
            // item_text.
            mAmounts.add(OrderAmount(cod_transfer_amount, "", materialAmounts[0].hidden, materialAmounts[0].item, context.getString(R.string.fruit_box_not_weight)))
        }
        val couponAmounts = amounts.filter { it.item == "COUPON_AMOUNT" }
        if (couponAmounts.isNotEmpty()) {
            var coupon_amount = 0L
            couponAmounts.forEach {
                coupon_amount += it.amount
            }
            mAmounts.add(OrderAmount(coupon_amount, "", couponAmounts[0].hidden, couponAmounts[0].item, couponAmounts[0].item_text))
        }
        val totalAmounts = amounts.filter { it.item == "TOTAL_AMOUNT" }
        if (totalAmounts.isNotEmpty()) {
            var total_amount = 0L
            totalAmounts.forEach {
                total_amount += it.amount
            }
            mAmounts.add(OrderAmount(total_amount, "", totalAmounts[0].hidden, totalAmounts[0].item, totalAmounts[0].item_text))
        }
        val result = mutableListOf<OrderAmount>()
        mAmounts.forEach {
            // Only rows with a positive total survive, and the upcountry row is always removed. A
            // coupon row therefore appears only when its summed amount is above zero.
            if (it.amount > 0 && it.item != "UPCOUNTRY_AMOUNT")
                result.add(it)
        }
        // When no row survives, updateData is not called and the adapter keeps whatever data it
        // already holds.
        if (result.isNotEmpty())
            priceAdapter.updateData(result)
    }

    /**
     * Calls the assigned listener, if any, and then dismissCallback when the popup is dismissed.
     */
    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        // The given listener, if any, runs first, then dismissCallback; passing null still leaves
        // dismissCallback running on dismissal.
        super.setOnDismissListener {
            onDismissListener?.onDismiss()
            dismissCallback()
        }
    }
}
