/*
 * Shows a two-option delivery/pickup chooser and marks one option as chosen through icons and text
 * colours. Both constructors call bindViews, which inflates the layout and caches its child views,
 * so initViewData can only be called once construction has finished. initViewData stores the
 * choice, sets both labels and restyles both options. Clicks never change the choice here, because
 * no listeners are set, so getIsDelivery returns the value from the last initViewData call, or
 * true if it was never called.
 */
package com.velmebex.widget.chooseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R
class SingleSelectionView : LinearLayout {

    constructor(context: Context) : super(context) {
        bindViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(context, attrs)
    }

    private val layoutRes: Int get() = R.layout.pickup_delivery_chooseview

    lateinit var mDeliveryLinearLayout: LinearLayout

    lateinit var mPickupLinearLayout: LinearLayout

    private var mDelivery: Boolean = true

    fun getIsDelivery(): Boolean = mDelivery

    private lateinit var mDeliveryText: TextView

    private lateinit var mPickupText: TextView

    lateinit var mDeliveryFilter: ImageView

    lateinit var mPickupFilter: ImageView

    private fun bindViews(context: Context, attrs: AttributeSet?) {
        // Passing this with attachToRoot true adds the inflated views as children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        mDeliveryLinearLayout = findViewById(R.id.delivery)
        mPickupLinearLayout = findViewById(R.id.pickup)
        mDeliveryText = findViewById(R.id.deliveryNumber)
        mPickupText = findViewById(R.id.pickupNumber)
        mDeliveryFilter = findViewById(R.id.deliveryFilter)
        mPickupFilter = findViewById(R.id.pickupFilter)
    }

    fun getDeliveryText(): String {
        return mDeliveryText.text.toString()
    }

    fun getPickupText(): String {
        return mPickupText.text.toString()
    }

    fun initViewData(deliveryText: String, pickupText: String, isDelivery: Boolean) {
        this.mDelivery = isDelivery
        mDeliveryText.text = deliveryText
        mPickupText.text = pickupText
        // Each branch sets both icons and both colours, so any earlier choice is fully replaced;
        // for example, false gives pickup the down icon and color_3130, and delivery
        // down_unchecked and color_999.
        if (isDelivery) {
            mDeliveryFilter.setImageResource(R.drawable.down)
            mPickupFilter.setImageResource(R.drawable.down_unchecked)
            mPickupText.setTextColor(resources.getColor(R.color.color_999))
            mDeliveryText.setTextColor(resources.getColor(R.color.color_3130))
        } else {
            mPickupFilter.setImageResource(R.drawable.down)
            mDeliveryFilter.setImageResource(R.drawable.down_unchecked)
            mPickupText.setTextColor(resources.getColor(R.color.color_3130))
            mDeliveryText.setTextColor(resources.getColor(R.color.color_999))
        }
    }
}
