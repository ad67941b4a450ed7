/*
 * A row with a title, an amount, a checkbox and an optional info icon, styled from
 * ServicesTabStyle attributes. Checking the box opens a CouponDialog unless openDialogClick
 * returns true, in which case the box is unchecked again. Confirming the dialog stores the value
 * in couponCode and passes it to confirmCallback. Unchecking clears couponCode and passes "" to
 * the callback. Calling setInfoListener replaces this checkbox behaviour entirely.
 */
package com.velmebex.express.coupon

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R

class CouponTabLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var mServicesTitle: TextView
    lateinit var mServicesAmount: TextView
    lateinit var mServicesCheck: AppCompatCheckBox
    lateinit var mServicesInfo: ImageView
    private val couponDialog: CouponDialog = CouponDialog()

    // 打开优惠券界面的返回值
    var openDialogClick: (() -> Boolean)? = null

    var expressCategory:Int = 1

    var confirmCallback: ((String) -> Unit)? = null

    /**
     * The initializer does not run the setter. Every later assignment mirrors the value into
     * mServicesAmount, which init assigns before any listener can fire.
     */
    var couponCode: String = ""
        set(couponCode) {
            mServicesAmount.text = couponCode
            field = couponCode
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_services_tab_layout, this, true)
        mServicesTitle = findViewById(R.id.service_title)
        mServicesAmount = findViewById(R.id.service_amount)
        mServicesCheck = findViewById(R.id.service_check)
        mServicesInfo = findViewById(R.id.service_info)
        //自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ServicesTabStyle)
        // Attributes are read by position in the styleable array, so indices 5 to 10 must match
        // the attribute order declared for ServicesTabStyle.
        mServicesTitle.text = typedArray.getString(7)
        //是否需要设置为粗体
        val isBold = typedArray.getBoolean(8, false)
        if (isBold) {
            mServicesTitle.typeface = Typeface.DEFAULT_BOLD
        }
        val titleColor = typedArray.getColor(9, ContextCompat.getColor(context, R.color.color_333))

        // The default title size is 14sp converted to pixels with the system display metrics, then
        // applied as px. At a scaled density of 2 it is 28px.
        val titleSize = typedArray.getDimensionPixelSize(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).toInt()).toFloat()

        mServicesTitle.setTextColor(titleColor)
        mServicesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)


        val isShowInfo = typedArray.getBoolean(5, false)
        if (isShowInfo) {
            mServicesInfo.visibility = View.VISIBLE
            val infoIcon = typedArray.getResourceId(6, 2131231182)
            mServicesInfo.setBackgroundResource(infoIcon)
        } else {
            mServicesInfo.visibility = View.GONE
        }

        // Sets the amount text twice, because the couponCode setter writes mServicesAmount again.
        couponDialog.confirmHandler = CouponSelectListener {
            if (confirmCallback != null) {
                confirmCallback!!.invoke(it)
            }
            mServicesAmount.text = it
            couponCode = it
        }
        mServicesCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val openBack = openDialogClick?.invoke() ?: false
                if (!openBack) {
                    val activity = ExpressApplication.instance!!.currentActivity as? me.yokeyword.fragmentation.SupportActivity
                    activity?.let {
                        couponDialog.show(it.supportFragmentManager, "coupon_dialog_fragment")
                    }
                    // show() only commits a fragment transaction, so onCreateDialog, which reads
                    // the dialog's couponCode, runs after this assignment.
                    couponDialog.couponCode = couponCode

                } else {
                    // Unchecking the box fires this listener again with false, which clears
                    // couponCode and calls confirmCallback("").
                    mServicesAmount.text = ""
                    mServicesCheck.isChecked = false
                }
            } else {
                couponCode = ""
                if (confirmCallback != null) {
                    confirmCallback!!.invoke("")
                }
            }
        }
        // Called after all attributes are read. None of the listeners use the array.
        typedArray.recycle()
    }

    /**
     * Changing the checked state runs the current checkbox listener, so setCheck(true) can open
     * the dialog just like a user tap.
     */
    fun setCheck(isCheck: Boolean) {
        mServicesCheck.isChecked = isCheck
    }

    fun setInfoListener(callBack: (Boolean) -> Unit) {
        // Replaces the coupon listener set in init. After this call, checking no longer opens the
        // dialog or updates couponCode.
        mServicesCheck.setOnCheckedChangeListener { _, isChecked ->
            callBack.invoke(isChecked)
        }
    }

    /**
     * The two-argument form used when inflating from XML, with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

}
