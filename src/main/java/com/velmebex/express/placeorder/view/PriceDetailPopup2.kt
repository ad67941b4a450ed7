/*
 * Builds and immediately shows a popup that lists price breakdown rows above a given anchor
 * layout. The init block groups the incoming OrderAmount entries by item code in a fixed order and
 * sums each group into one row. It then drops the upcountry row and every row that is not
 * positive, and hands the rest to an InfoItemAdapter. Next it measures the content and places the
 * popup horizontally centered on the anchor, with its bottom at the anchor's top. Dismissal always
 * ends in dismissListener, because setOnDismissListener is overridden to wrap whatever listener is
 * passed.
 */
package com.velmebex.express.placeorder.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.address.adapter.InfoItemAdapter
import com.velmebex.express.placeorder.OrderAmount
import java.util.ArrayList

/**
 * 计费明细 popUp
 */
class PriceDetailPopup2(
    private val extraAmount: Long,
    data: ArrayList<OrderAmount>,
    private val context: Context,
    clLayout: ConstraintLayout,
    private val dismissListener: () -> Unit,
) : PopupWindow() {
    /**
     * processOrder receives at most one row per item code, in the order of the blocks below, and
     * that is the order the rows appear in the list.
     */
    init {
        val mMenuView: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_price_pop_window_layout, null)
        val recyclerView = mMenuView.findViewById<RecyclerView>(R.id.recycler_price)
        val mAdapter = InfoItemAdapter(R.layout.item_price_layout, 2)
        recyclerView.adapter = mAdapter
        val processOrder = ArrayList<OrderAmount>()
        val processBefore = ArrayList<OrderAmount>()
        // Parcel and happy-return entries are collected together so that they become a single row.
        for (item in data) {
            if (item.item == "PARCEL_AMOUNT" || item.item == "HAPPY_RETURN_AMOUNT") {
                processBefore.add(item)
            }
        }
        var processBeforeFilter = processBefore.ifEmpty { null }
        if (processBeforeFilter != null) {

            // Example: PARCEL_AMOUNT 1000 and HAPPY_RETURN_AMOUNT 200 give one row of 1200, shown
            // with the parcel entry's code and text. hidden comes from whichever matching entry
            // appears first in data.
            processOrder.add(
                OrderAmount(
                    amount =  processBeforeFilter.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = processBeforeFilter[0].hidden,
                    item =  processBeforeFilter.filter { i -> i.item == "PARCEL_AMOUNT" }[0].item,
                    item_text = processBeforeFilter.filter { i -> i.item == "PARCEL_AMOUNT" }[0].item_text,
                )
            )
        }

        // Each block below follows the same pattern. ifEmpty turns an empty match into null, so
        // the block is skipped. Otherwise all matching entries are summed with fold starting at
        // 0L, and the first match supplies hidden, the code and the text.
        var sendUpCountry = data.filter { i -> i.item == "UPCOUNTRY_AMOUNT" }.ifEmpty { null }
        if (sendUpCountry != null) {
            processOrder.add(
                OrderAmount(
                    amount =  sendUpCountry.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = sendUpCountry[0].hidden,
                    item =  sendUpCountry.filter { i -> i.item == "UPCOUNTRY_AMOUNT" }[0].item,
                    item_text = sendUpCountry.filter { i -> i.item == "UPCOUNTRY_AMOUNT" }[0].item_text,
                )
            )
        }

        // The material row keeps the summed amount but takes its label from a string resource
        // instead of the entry's own text.
        val material = data.filter { i -> i.item == "MATERIAL_AMOUNT" }.ifEmpty { null }
        if (material != null) {
            processOrder.add(
                OrderAmount(
                    amount =  material.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = material[0].hidden,
                    item =  material.filter { i -> i.item == "MATERIAL_AMOUNT" }[0].item,
                    item_text = context.getString(R.string.fruit_box_not_weight)
                )
            )
        }

        val problemPriceMaterial =
            data.filter { i -> i.item == "TASK_MATERIAL_AMOUNT" }.ifEmpty { null }
        if (problemPriceMaterial != null) {
            processOrder.add(
                OrderAmount(
                    amount =  problemPriceMaterial.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = problemPriceMaterial[0].hidden,
                    item =  problemPriceMaterial.filter { i -> i.item == "TASK_MATERIAL_AMOUNT" }[0].item,
                    item_text = problemPriceMaterial.filter { i -> i.item == "TASK_MATERIAL_AMOUNT" }[0].item_text,
                )
            )
        }

        val quicklyPrice = data.filter { i -> i.item == "SPEED_AMOUNT" }.ifEmpty { null }
        if (quicklyPrice != null) {
            processOrder.add(
                OrderAmount(
                    amount =  quicklyPrice.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = quicklyPrice[0].hidden,
                    item =  quicklyPrice.filter { i -> i.item == "SPEED_AMOUNT" }[0].item,
                    item_text =  quicklyPrice.filter { i -> i.item == "SPEED_AMOUNT" }[0].item_text,
                )
            )
        }

        val fuel = data.filter { i -> i.item == "FUEL_SURCHARGE_AMOUNT" }.ifEmpty { null }
        if (fuel != null) {
            processOrder.add(
                OrderAmount(
                    amount =  fuel.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = fuel[0].hidden,
                    item =  fuel.filter { i -> i.item == "FUEL_SURCHARGE_AMOUNT" }[0].item,
                    item_text = fuel.filter { i -> i.item == "FUEL_SURCHARGE_AMOUNT" }[0].item_text,
                )
            )
        }
        val insurer = data.filter { i -> i.item == "INSURE_AMOUNT" }.ifEmpty { null }
        if (insurer != null) {
            processOrder.add(
                OrderAmount(
                    amount =  insurer.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = insurer[0].hidden,
                    item =  insurer.filter { i -> i.item == "INSURE_AMOUNT" }[0].item,
                    item_text =  insurer.filter { i -> i.item == "INSURE_AMOUNT" }[0].item_text,
                )
            )
        }
        // 增值保险
        val insurerPlus = data.filter { i -> i.item == "INSURE_PLUS_AMOUNT" }.ifEmpty { null }
        if (insurerPlus != null) {
            processOrder.add(
                OrderAmount(
                    amount =  insurerPlus.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = insurerPlus[0].hidden,
                    item =  insurerPlus.filter { i -> i.item == "INSURE_PLUS_AMOUNT" }[0].item,
                    item_text =  insurerPlus.filter { i -> i.item == "INSURE_PLUS_AMOUNT" }[0].item_text,
                )
            )
        }
        val opdInsert = data.filter { i -> i.item == "OPD_INSURE_AMOUNT" }.ifEmpty { null }
        if (opdInsert != null) {
            processOrder.add(
                OrderAmount(
                    amount =  opdInsert.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = opdInsert[0].hidden,
                    item =  opdInsert.filter { i -> i.item == "OPD_INSURE_AMOUNT" }[0].item,
                    item_text =  opdInsert.filter { i -> i.item == "OPD_INSURE_AMOUNT" }[0].item_text,
                )
            )
        }

        val codFee = data.filter { i -> i.item == "COD_POUNDAGE_AMOUNT" }.ifEmpty { null }
        if (codFee != null) {
            processOrder.add(
                OrderAmount(
                    amount =  codFee.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = codFee[0].hidden,
                    item =  codFee.filter { i -> i.item == "COD_POUNDAGE_AMOUNT" }[0].item,
                    item_text =  codFee.filter { i -> i.item == "COD_POUNDAGE_AMOUNT" }[0].item_text,
                )
            )
        }
        val codTransformFee = data.filter { i -> i.item == "COD_TRANSFER_AMOUNT" }.ifEmpty { null }
        if (codTransformFee != null) {
            processOrder.add(
                OrderAmount(
                    amount =  codTransformFee.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = codTransformFee[0].hidden,
                    item =  codTransformFee.filter { i -> i.item == "COD_TRANSFER_AMOUNT" }[0].item,
                    item_text =  codTransformFee.filter { i -> i.item == "COD_TRANSFER_AMOUNT" }[0].item_text,
                )
            )
        }
        // Coupon entries are summed like the others, but the positive-amount filter further down
        // removes this row whenever its sum is zero or negative.
        val badFruit = data.filter { it.item == "COUPON_AMOUNT" }.ifEmpty { null }
        if (badFruit != null) {
            processOrder.add(
                OrderAmount(
                    amount =  badFruit.fold(0L) { acc, i -> acc + i.amount },
                    "",
                    hidden = badFruit[0].hidden,
                    item =  badFruit.filter { i -> i.item == "COUPON_AMOUNT" }[0].item,
                    item_text =  badFruit.filter { i -> i.item == "COUPON_AMOUNT" }[0].item_text,
                )
            )
        }
        // The total row adds extraAmount to the summed TOTAL_AMOUNT entries: 1500 plus an
        // extraAmount of 300 shows 1800. With no TOTAL_AMOUNT entry, extraAmount appears nowhere
        // in the list.
        val total =  data.filter { i -> i.item == "TOTAL_AMOUNT" }.ifEmpty { null }
        if (total != null) {
            processOrder.add(
                OrderAmount(
                    amount =  total.fold(0L) { acc, i -> acc + i.amount } +extraAmount,
                    "",
                    hidden = total[0].hidden,
                    item =  total.filter { i -> i.item == "TOTAL_AMOUNT" }[0].item,
                    item_text =  total.filter { i -> i.item == "TOTAL_AMOUNT" }[0].item_text
                )
            )
        }
        // When data has no UPCOUNTRY_AMOUNT entry, the upcountry amount is taken as 0.
        var sendCountryAmount =
            processOrder.firstOrNull { i -> i.item == "UPCOUNTRY_AMOUNT" }?.amount ?: 0L
        var sendCountryAmountNew = ArrayList<OrderAmount>()
        // Keeps only rows with a strictly positive amount and always excludes the upcountry row.
        // For example, an upcountry row of 50 built above never reaches the adapter.
        for (i in processOrder) {
            if (i.amount > 0 && i.item != "UPCOUNTRY_AMOUNT") {
                sendCountryAmountNew.add(i)
            }
        }
        // If no row survives the filter, updateData is not called.
        val processOrderList = sendCountryAmountNew.ifEmpty { null }
        if (processOrderList != null) {
            mAdapter.updateData(processOrderList as ArrayList<OrderAmount>)
        }
        contentView = mMenuView

        // On the platform, a focusable popup with outside touch enabled is dismissed by a tap
        // outside it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // Passing null still installs the wrapper from the override, so dismissListener runs on
        // dismiss even if no other listener is set later.
        setOnDismissListener(null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // measure(0, 0) uses unspecified specs, so measuredWidth and measuredHeight are the
        // content's natural size, which the offsets below rely on.
        mMenuView.measure(0, 0)
        val popupHeight = mMenuView.measuredHeight
        val popupWidth = mMenuView.measuredWidth
        val loc = IntArray(2)
        clLayout.getLocationOnScreen(loc)
        // x centers the popup on the anchor's screen position, and y subtracts the popup height
        // from the anchor's top so the popup sits directly above it. For example, an anchor at x 0
        // with width 1080 and a popup of width 1080 gives x 0.
        showAtLocation(clLayout, Gravity.NO_GRAVITY,
            loc[0] + (clLayout.width / 2) - popupWidth / 2, loc[1] - popupHeight)
    }

    /**
     * dismissListener runs after onDismissListener when the popup is dismissed.
     */
    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        // A later call replaces the previous wrapper, but every wrapper runs the given listener
        // first and then dismissListener, so the caller's callback is kept.
        super.setOnDismissListener(OnDismissListener {
            onDismissListener?.onDismiss()
            dismissListener.invoke()
        })
    }

}
