/*
 * Shows a popup above an anchor view that lists an order's price breakdown, one row per charge
 * type. The constructor inflates the layout, builds a list adapter and fills it through addData,
 * then measures the content and shows the window at once. addData also sets unCountryAmount, which
 * the row binder reads later to add the upcountry surcharge to the parcel row. The callback passed
 * in runs whenever the window is dismissed.
 */
package com.velmebex.express.placeorder.view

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
import com.velmebex.express.utils.addClickSpannable
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.express.utils.startWebActivity
import com.velmebex.widget.tabview.PriceView

/**
 * Showing happens inside the constructor, so the anchor view must already be laid out for its
 * screen position and width to be meaningful.
 */
class TotalPricePopWindow(materialAmount: Int, order_amounts: List<OrderAmount>, context: Context, view: View, callback: () -> Unit) : PopupWindow() {
    private val recycler_price: RecyclerView
    private val mCallback: () -> Unit
    private var material_Amount = 0
    /**
     * Summed upcountry surcharge; it is written by addData and read when rows are bound, and it
     * stays 0 when no such item exists.
     */
    private var unCountryAmount = 0

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_price_pop_window_layout, null)
        material_Amount = materialAmount
        recycler_price = contentView.findViewById(R.id.recycler_price)

        val adapter = object : BaseAdapter<OrderAmount>(R.layout.item_price_layout) {
            override fun fillData(holder: BaseViewHolder, position: Int, data: OrderAmount) {
                // Every row shows its amount with a baht sign, whatever its type.
                holder.itemView.findViewById<PriceView>(R.id.amount_view).priceData.text = "฿${getMoneyText(data.amount)}"

                // Only the parcel row can carry the upcountry note; all other types show their
                // plain item text.
                if (data.item == "PARCEL_AMOUNT") {
                    // With no positive surcharge, the parcel row gets plain text and no tappable
                    // part.
                    if (unCountryAmount <= 0) {
                        holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = data.item_text
                        return
                    }

                    // For example, with item text "Parcel" and a surcharge of 20, the label
                    // becomes the item text followed by "(", the upcountry tip string, the
                    // formatted 20 and ")".
                    val itemText = data.item_text + String.format("(%s%s)",
                        holder.itemView.context.getString(R.string.upcountry_tip),
                        getMoneyText(unCountryAmount))

                    val clickText = holder.itemView.context.getString(R.string.upcountry)

                    // Tapping the upcountry hint opens the remote area page
                    holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName.addClickSpannable(itemText, clickText, {
                        context.startWebActivity(BaseURL.remoteAreaUrl())
                    })
                } else holder.itemView.findViewById<PriceView>(R.id.amount_view).priceName.text = data.item_text
            }

        }
        // Rows bind after layout, so addData below has already set unCountryAmount by the time
        // fillData reads it.
        recycler_price.adapter = adapter
        // mCallback is assigned before the override below installs the wrapper that calls it.
        mCallback = callback
        // Passing null still installs the wrapping listener, so the callback runs on dismiss even
        // if no caller ever sets a listener.
        setOnDismissListener(null)

        addData(adapter, order_amounts)

        this.contentView = contentView
        // Not focusable, so the popup does not take focus from the window behind it.
        isFocusable = false
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Measuring with both specs as 0 gives the content's natural size, which the position
        // below relies on because the window has not been laid out yet.
        contentView.measure(0, 0)

        val popupHeight = contentView.measuredHeight
        val popupWidth = contentView.measuredWidth

        // Show centered horizontally on the anchor, directly above it
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // For example, with the anchor at x=100 and 200 wide, and the popup 120 wide, x = 100 +
        // 100 - 60 = 140, and y is the anchor's top minus the popup's height, so the bottom edge
        // meets the anchor.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.width / 2 - popupWidth / 2, location[1] - popupHeight)

    }

    // Merges the amounts of each item type into a single entry, in display order
    private fun addData(adapter: BaseAdapter<OrderAmount>, orderAmounts: List<OrderAmount>) {
        // Each type block below sums the amounts of all entries of that type into one entry and
        // takes the hidden flag and text from the first match. For example, parcel entries of 50
        // and 30 become a single parcel entry of 80. Types are appended in a fixed order no matter
        // how the input is ordered, and types absent from the input add nothing.
        var mData: MutableList<OrderAmount> = ArrayList()
        val parcelItem = orderAmounts.filter {
            it.item == "PARCEL_AMOUNT"
        }
        if (parcelItem.isNotEmpty()) {
            val priceItem = parcelItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", parcelItem[0].hidden, parcelItem[0].item, parcelItem[0].item_text))
        }

        val upCountryItem = orderAmounts.filter {
            it.item == "UPCOUNTRY_AMOUNT"
        }
        if (upCountryItem.isNotEmpty()) {
            val priceItem = upCountryItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", upCountryItem[0].hidden, upCountryItem[0].item, upCountryItem[0].item_text))
        }

        val materialItem = orderAmounts.filter {
            it.item == "MATERIAL_AMOUNT"
        }
        if (materialItem.isNotEmpty()) {
            val priceItem = materialItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", materialItem[0].hidden, materialItem[0].item, materialItem[0].item_text))
        }

        val speedAmountItem = orderAmounts.filter {
            it.item == "SPEED_AMOUNT"
        }
        if (speedAmountItem.isNotEmpty()) {
            val priceItem = speedAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", speedAmountItem[0].hidden, speedAmountItem[0].item, speedAmountItem[0].item_text))
        }

        val insureAmountItem = orderAmounts.filter {
            it.item == "INSURE_AMOUNT"
        }
        if (insureAmountItem.isNotEmpty()) {
            val priceItem = insureAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", insureAmountItem[0].hidden, insureAmountItem[0].item, insureAmountItem[0].item_text))
        }

        val freightInsureAmountItem = orderAmounts.filter {
            it.item == "FREIGHT_INSURE_AMOUNT"
        }
        if (freightInsureAmountItem.isNotEmpty()) {
            val priceItem = freightInsureAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", freightInsureAmountItem[0].hidden, freightInsureAmountItem[0].item, freightInsureAmountItem[0].item_text))
        }

        val opdInsureAmountItem = orderAmounts.filter {
            it.item == "OPD_INSURE_AMOUNT"
        }
        if (opdInsureAmountItem.isNotEmpty()) {
            val priceItem = opdInsureAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", opdInsureAmountItem[0].hidden, opdInsureAmountItem[0].item, opdInsureAmountItem[0].item_text))
        }


        val codPoundageAmountItem = orderAmounts.filter {
            it.item == "COD_POUNDAGE_AMOUNT"
        }
        if (codPoundageAmountItem.isNotEmpty()) {
            val priceItem = codPoundageAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", codPoundageAmountItem[0].hidden, codPoundageAmountItem[0].item, codPoundageAmountItem[0].item_text))
        }

        val codTransferAmountItem = orderAmounts.filter {
            it.item == "COD_TRANSFER_AMOUNT"
        }
        if (codTransferAmountItem.isNotEmpty()) {
            val priceItem = codTransferAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", codTransferAmountItem[0].hidden, codTransferAmountItem[0].item, codTransferAmountItem[0].item_text))
        }

        val couponAmountItem = orderAmounts.filter {
            it.item == "COUPON_AMOUNT"
        }
        if (couponAmountItem.isNotEmpty()) {
            val priceItem = couponAmountItem.sumOf {
                it.amount
            }
            mData.add(OrderAmount(priceItem, "", couponAmountItem[0].hidden, couponAmountItem[0].item, couponAmountItem[0].item_text))
        }

        val totalAmount = orderAmounts.filter {
            it.item == "TOTAL_AMOUNT"
        }
        if (totalAmount.isNotEmpty()) {
            // The total also includes the separately passed material amount
            val priceItem = totalAmount.sumOf {
                it.amount
            } + material_Amount
            mData.add(OrderAmount(priceItem, "", totalAmount[0].hidden, totalAmount[0].item, totalAmount[0].item_text))
        }

        // The upcountry sum is taken out of the list and kept apart so it can appear inside the
        // parcel row's label instead of as its own row.
        unCountryAmount = mData.filter { it.item == "UPCOUNTRY_AMOUNT" }.firstOrNull()?.amount ?: 0
        // Any summed entry whose amount is zero or negative is dropped here along with the
        // upcountry entry.
        mData = mData.filter { it.amount > 0 && it.item != "UPCOUNTRY_AMOUNT"}.toMutableList()

        // If nothing remains, the adapter keeps whatever data it already had.
        if (mData.isNotEmpty()) {
            adapter.updateData(mData)
        }
    }

    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        // mCallback runs when the window is dismissed, after any registered listener.
        super.setOnDismissListener {
            onDismissListener?.onDismiss()
            mCallback()
        }
    }


}
