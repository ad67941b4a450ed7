/*
 * Builds and immediately shows a price-breakdown popup above a given layout. The init block merges
 * the order amount entries into one summed row per charge kind, in a fixed order from parcel price
 * down to total. It then drops rows that are zero or negative, and the upcountry row, and hands
 * the rest to a PriceAdapter. The summed upcountry fee and the discount go to the adapter's
 * constructor instead. The popup measures its own content so it can sit centered over the layout
 * with its bottom at the layout's top, and its dismiss listener is wrapped so the passed
 * dismissAction runs on dismiss.
 */
package com.velmebex.express.placeorder.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.placeorder.OrderAmount
import kotlin.jvm.internal.Ref

/**
 * Creating an instance shows the popup at once, with no separate show call. contentLayout serves
 * only as the anchor for placement, so it must already be laid out for its location and width to
 * mean anything.
 */
class PriceDetailPopup constructor(
    discount: Int,
    orderAmountList: ArrayList<OrderAmount>,
    private val context: Context,
    contentLayout: ConstraintLayout,
    private val dismissAction: () -> Unit
) :
    PopupWindow() {
    /**
     * Set once in init from the inflated layout; the !! there throws if the layout has no
     * recycler_price view.
     */
    private val recyclerView: RecyclerView


    // The dismiss action runs when the popup is dismissed, after any listener the caller sets
    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener {
            listener?.onDismiss()
            dismissAction.invoke()
        }
    }



    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_price_pop_window_layout, null)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_price)!!
        var upcountryFee: Long = 0L
        val upCountry =
            orderAmountList.filter { it.item == "UPCOUNTRY_AMOUNT" }
        if (upCountry.isNotEmpty()) {
            // Every UPCOUNTRY_AMOUNT entry counts here, as the other rows below sum every matching
            // entry. The fee reaches the adapter through its constructor, not as a list row.
            upCountry.forEach { upcountryFee += it.amount }
        }
        // The LongRef holds the summed fee; for example, two UPCOUNTRY_AMOUNT entries of 300 and
        // 200 give 500, and with no such entries it stays 0.
        val priceAdapter = PriceAdapter(Ref.LongRef().also { it.element = upcountryFee }, discount, context)
        recyclerView.adapter = priceAdapter

        // Rows are appended in the order of the blocks below, which is the order the adapter
        // receives. Each block sums every entry of its kind into one row with an empty second
        // field, the first entry's hidden flag and the first entry's label.
        val list = arrayListOf<OrderAmount>()
        //预计价格
        val eta =
            orderAmountList.filter { it.item == "PARCEL_AMOUNT" || it.item == "HAPPY_RETURN_AMOUNT" }
        if (eta.isNotEmpty()) {
            var etaPrice: Long = 0
            eta.forEach { etaPrice += it.amount }
            // Parcel and happy-return amounts are merged into a single PARCEL_AMOUNT row: PARCEL
            // 5000 plus HAPPY_RETURN 1500 gives 6500. Its hidden flag comes from the first entry
            // of either kind, but its label comes from the first PARCEL_AMOUNT entry.
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    eta[0].hidden,
                    "PARCEL_AMOUNT",
                    eta.filter { it.item == "PARCEL_AMOUNT" }[0].item_text
                )
            )
        }
        //偏远费用
        val faraway =
            orderAmountList.filter { it.item == "UPCOUNTRY_AMOUNT" }
        // This row is built like the others but removed again by the filter at the end, because
        // the adapter gets this fee through its constructor.
        if (faraway.isNotEmpty()) {
            var etaPrice: Long = 0
            faraway.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    faraway[0].hidden,
                    "UPCOUNTRY_AMOUNT",
                    faraway[0].item_text
                )
            )
        }
        //单件费
        val baseFare = orderAmountList.filter { it.item == "SPEED_AMOUNT" }
        if (baseFare.isNotEmpty()) {
            var etaPrice: Long = 0
            baseFare.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    baseFare[0].hidden,
                    "SPEED_AMOUNT",
                    baseFare[0].item_text
                )
            )
        }
        //FUEL_SURCHARGE_AMOUNT 燃油附加费
        val fuelSurcharge =
            orderAmountList.filter { it.item == "FUEL_SURCHARGE_AMOUNT" }
        if (fuelSurcharge.isNotEmpty()) {
            var etaPrice: Long = 0
            fuelSurcharge.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    fuelSurcharge[0].hidden,
                    "FUEL_SURCHARGE_AMOUNT",
                    fuelSurcharge[0].item_text
                )
            )
        }
        //保险
        val insure = orderAmountList.filter { it.item == "INSURE_AMOUNT" }
        if (insure.isNotEmpty()) {
            var etaPrice: Long = 0
            insure.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    insure[0].hidden,
                    "INSURE_AMOUNT",
                    insure[0].item_text
                )
            )
        }

        //balanceInsure insureUpAmount
        val balanceInsure = orderAmountList.filter { it.item == "INSURE_PLUS_AMOUNT" }
        if (balanceInsure.isNotEmpty()) {
            var etaPrice: Long = 0
            balanceInsure.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    balanceInsure[0].hidden,
                    "INSURE_PLUS_AMOUNT",
                    balanceInsure[0].item_text
                )
            )
        }
        //opd 保险
        val dpuInsure = orderAmountList.filter { it.item == "OPD_INSURE_AMOUNT" }
        if (dpuInsure.isNotEmpty()) {
            var etaPrice: Long = 0
            dpuInsure.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    dpuInsure[0].hidden,
                    "OPD_INSURE_AMOUNT",
                    dpuInsure[0].item_text
                )
            )
        }
        //COD 服务费
        val codServiceCharge =
            orderAmountList.filter { it.item == "COD_POUNDAGE_AMOUNT" }
        if (codServiceCharge.isNotEmpty()) {
            var etaPrice: Long = 0
            codServiceCharge.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    codServiceCharge[0].hidden,
                    "COD_POUNDAGE_AMOUNT",
                    codServiceCharge[0].item_text
                )
            )
        }

        //COD_TRANSFER 转账费用
        val codTransfer = orderAmountList.filter { it.item == "COD_TRANSFER_AMOUNT" }
        if (codTransfer.isNotEmpty()) {
            var etaPrice: Long = 0
            codTransfer.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    codTransfer[0].hidden,
                    "COD_TRANSFER_AMOUNT",
                    codTransfer[0].item_text
                )
            )
        }

        //物料费
        val materialAmount =
            orderAmountList.filter { it.item == "MATERIAL_AMOUNT" }
        // Unlike the other rows, the label comes from a string resource rather than from the
        // entries' item_text.
        if (materialAmount.isNotEmpty()) {
            var etaPrice: Long = 0
            materialAmount.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    materialAmount[0].hidden,
                    "MATERIAL_AMOUNT",
                    context.getString(R.string.fruit_box_not_weight)
                )
            )
        }

        //优惠券 coupon_price 优惠金额
        val coupon = orderAmountList.filter { it.item == "COUPON_AMOUNT" }
        if (coupon.isNotEmpty()) {
            var etaPrice: Long = 0
            coupon.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    coupon[0].hidden,
                    "COUPON_AMOUNT",
                    coupon[0].item_text
                )
            )
        }

        //合计
        val total = orderAmountList.filter { it.item == "TOTAL_AMOUNT" }
        // The total is summed from the TOTAL_AMOUNT entries as given, not recomputed from the rows
        // above, so it need not equal their sum.
        if (total.isNotEmpty()) {
            var etaPrice: Long = 0
            total.forEach { etaPrice += it.amount }
            list.add(
                OrderAmount(
                    etaPrice,
                    "",
                    total[0].hidden,
                    "TOTAL_AMOUNT",
                    total[0].item_text
                )
            )
        }

        // Rows summing to zero or less are dropped, so a COUPON_AMOUNT of 0 is not shown. If
        // nothing is left, updateData is not called and the adapter keeps what it was created
        // with.
        val arr = list.filter { it.amount > 0 && it.item != "UPCOUNTRY_AMOUNT"}
        if (arr.isNotEmpty()) {
            priceAdapter.updateData(arr)
        }

        this.contentView = view
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.isTouchable = true
        // This call goes through the override above, so passing null still installs the wrapper
        // that runs dismissAction.
        this.setOnDismissListener(null)
        this.width = LinearLayout.LayoutParams.MATCH_PARENT
        this.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The popup has not been laid out yet, so the height used for the offset comes from
        // measuring the inflated view with no size limits.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupHeight = view.measuredHeight
        val popupWidth: Int = view.measuredWidth
        //获取代表contentLayout位置的View的在整个屏幕内的X轴、Y轴坐标
        val location = IntArray(2)
        contentLayout.getLocationOnScreen(location)
        val loc_int = location[1]
        val location_x: Int = location[0]
        // Centers the popup on contentLayout and puts its bottom at the layout's top. With the
        // layout at x 40, y 1600, width 1000, and content measured at 1080 by 400, x is 40 + 500 -
        // 540 = 0 and y is 1600 - 400 = 1200.
        this.showAtLocation(
            contentLayout, Gravity.NO_GRAVITY, location_x + contentLayout.width / 2 - popupWidth / 2,
            loc_int - popupHeight
        )
    }
}
