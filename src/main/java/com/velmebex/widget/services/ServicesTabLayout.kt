/*
 * Builds one row for an optional paid service from an inflated layout: a title, an agreement line
 * with one clickable highlighted phrase, an amount, a check box, an info icon and a tag. The
 * constructor inflates the layout, binds every child view and applies the XML attributes, so the
 * lateinit fields are set before any method runs. bindAgreement and setCheckListener both install
 * the check box's change listener, so whichever is called later wins. setOnServiceListener uses
 * the click listener instead and can run alongside either. Values reach the row through setAmount,
 * showAmountWithUnit and the two value boxes.
 */
package com.velmebex.widget.services

import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.velmebex.express.R

class ServicesTabLayout : RelativeLayout {
    
    lateinit var mServicesTitle: TextView

    lateinit var mServicesAgreement: TextView

    lateinit var mServicesAmount: TextView

    lateinit var mServicesCheck: AppCompatCheckBox

    lateinit var mServicesInfo: ImageView
    
    val isServicesChecked: Boolean get() = mServicesCheck.isChecked

    /**
     * Null means unset: declaredValue and insuranceValue read null as zero, while consignmentPrice
     * passes the null on.
     */
    var declaredValueBox: Long? = null

    var insuranceValueBox: Int? = null

    val declaredValue: Long get() = declaredValueBox ?: 0L

    val insuranceValue: Int get() = insuranceValueBox ?: 0
    // The call forms the place-order insurance listeners use.
    @JvmName("declaredValueOf") fun getDeclaredValue() = declaredValue
    /**
     * Without these renames the two functions would have the same JVM signatures as the getters
     * Kotlin generates for declaredValue and insuranceValue.
     */
    @JvmName("insuranceValueOf") fun getInsuranceValue() = insuranceValue

    /** The premium chosen in the picker, as an order carries it. */
    val consignmentPrice: Long? get() = insuranceValueBox?.toLong()

    /** Names the print-order service step reads the title and amount under. */
    val tvTitle: TextView get() = mServicesTitle
    /**
     * Both names return the same amount view, so text set through either shows in one place.
     */
    val tvTotalPrice: TextView get() = mServicesAmount
    val tvInsuredAmountCsl: TextView get() = mServicesAmount

    /** A tag beside the title (e.g. "Recommended"), hidden until a caller shows it. */
    lateinit var tvUrl: TextView

    fun isCheck() = isServicesChecked

    /** Shows or hides the amount; with startShakeAnim it shakes to ask for a declared value. */
    fun showDeclaredValue(on: Boolean, startShakeAnim: Boolean) {
        mServicesAmount.visibility = if (on) View.VISIBLE else View.GONE
        if (startShakeAnim) {
            // CycleInterpolator(3f) repeats the 0 to 10 px offset as a sine three times over 300
            // ms, so the view swings both ways and ends where it started.
            mServicesAmount.startAnimation(TranslateAnimation(0f, 10f, 0f, 0f).apply {
                duration = 300
                interpolator = CycleInterpolator(3f)
            })
        }
    }

    /**
     * Read from XML in the constructor; bindAgreement styles the agreement only when both strings
     * are non-empty.
     */
    private var agreementText = ""

    private var highlightText = ""

    private var highlightColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated with attachToRoot set to true, so its children belong to this
        // view. Inside the with block, findViewById resolves to this view, while the get calls
        // resolve to the TypedArray.
        LayoutInflater.from(context).inflate(R.layout.layout_services_tab_layout, this, true)
        // recycle() must stay last in this block, after all reads.
        with(context.obtainStyledAttributes(attrs, R.styleable.ServicesTabLayout)) {
            mServicesTitle = findViewById(R.id.service_title)
            mServicesTitle.text = getString(R.styleable.ServicesTabLayout_services_tab_title)
            if (getBoolean(R.styleable.ServicesTabLayout_services_tab_title_bold, false)) {
                mServicesTitle.typeface = android.graphics.Typeface.DEFAULT_BOLD
            }
            mServicesAgreement = findViewById(R.id.service_agreement)
            agreementText = getString(R.styleable.ServicesTabLayout_services_tab_agreement_text) ?: ""
            highlightText = getString(R.styleable.ServicesTabLayout_services_tab_highlight_text) ?: ""
            highlightColor =
                getColor(R.styleable.ServicesTabLayout_services_tab_highlight_color, ContextCompat.getColor(context, R.color.color_06f))

            mServicesAmount = findViewById(R.id.service_amount)
            mServicesCheck = findViewById(R.id.service_check)
            mServicesInfo = findViewById(R.id.service_info)
            tvUrl = findViewById(R.id.service_url)

            val titleColor = getColor(R.styleable.ServicesTabLayout_services_tab_title_color, ContextCompat.getColor(context, R.color.color_333))
            val checkColor = getColor(R.styleable.ServicesTabLayout_services_tab_check_color, ContextCompat.getColor(context, R.color.color_909599))
            // The 14 sp and 12 sp defaults are converted with the system display metrics and cut
            // to whole pixels. The sizes are then set in px so they are not scaled a second time.
            val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
            val checkTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics)
            val titleSize = getDimensionPixelSize(R.styleable.ServicesTabLayout_services_tab_title_size, textSize.toInt()).toFloat()
            val checkSize = getDimensionPixelSize(R.styleable.ServicesTabLayout_services_tab_check_size, checkTextSize.toInt()).toFloat()
            mServicesTitle.setTextColor(titleColor)
            mServicesTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            mServicesAgreement.setTextColor(checkColor)
            mServicesAgreement.setTextSize(TypedValue.COMPLEX_UNIT_PX, checkSize)
            //init info
            if (getBoolean(R.styleable.ServicesTabLayout_services_tab_show_info, false)) {
                mServicesInfo.visibility = View.VISIBLE
                // The icon is set as the background, with ic_services_info as the default.
                mServicesInfo.setBackgroundResource(
                    getResourceId(
                        R.styleable.ServicesTabLayout_services_tab_info_icon,
                        R.drawable.ic_services_info
                    )
                )
            } else {
                mServicesInfo.visibility = View.GONE
            }
            recycle()
        }
    }

    fun showAmountWithUnit(showAmount: String?, unit: String?) {
        // For ("12", "kg") this shows 12 followed by a grey /kg.
        mServicesAmount.text = Html.fromHtml("$showAmount<font color='#909599'>/$unit</font>")
    }

    fun bindAgreement(
        clickAgreement: (() -> Unit)?,
        callBack: ((isChecked: Boolean) -> Unit)?,
        infoCallBack: () -> Unit
    ) {
        if (!TextUtils.isEmpty(agreementText) && !TextUtils.isEmpty(highlightText)) {
            mServicesAgreement.text = SpannableString(agreementText).apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickAgreement?.invoke()
                        }

                        // Replaces the default link look with the highlight colour and no
                        // underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = highlightColor
                            ds.isUnderlineText = false
                        }
                    },
                    agreementText.indexOf(highlightText),
                    agreementText.indexOf(highlightText) + highlightText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            //set highlight text color
            mServicesAgreement.highlightColor = Color.WHITE
            // Without LinkMovementMethod the ClickableSpan gets no taps, and the phrase would be
            // coloured but not clickable. The white highlight set just above hides the tint shown
            // on press.
            mServicesAgreement.movementMethod = LinkMovementMethod.getInstance()
        }

        //监听check box，勾选状态变化时回调call back
        mServicesCheck.setOnCheckedChangeListener { _, isChecked -> callBack?.invoke(isChecked) }

        //初始化info icon
        mServicesInfo.setOnClickListener { infoCallBack() }
    }

    fun setAmount(amount: String) {
        mServicesAmount.text = amount
    }

    fun setCheck(checked: Boolean) {
        // Setting isChecked fires any change listener from bindAgreement or setCheckListener. It
        // does not fire the click listener from setOnServiceListener, since no click takes place.
        // Unchecking also hides the agreement and clears the amount.
        mServicesAgreement.visibility = if (checked) View.VISIBLE else View.GONE
        mServicesCheck.isChecked = checked
        if (!checked) {
            //未check 需要清除 数据
            setAmount("")
        }
    }

    fun setCheckListener(callBack: (isChecked: Boolean) -> Unit) {
        // Replaces any change listener set earlier, including the one from bindAgreement.
        mServicesCheck.setOnCheckedChangeListener { _, isChecked -> callBack(isChecked) }
    }

    /**
     * Turning the service on first asks beforeCheck, which answers through its callback: false
     * turns the check box off again, true passes the change to callBack. Turning it off passes at
     * once.
     */
    fun setOnServiceListener(
        beforeCheck: ((Boolean) -> Unit) -> Unit,
        callBack: (isChecked: Boolean) -> Unit,
        infoCallBack: () -> Unit
    ) {
        // The check box has already toggled when this runs, so isChecked holds the new state.
        mServicesCheck.setOnClickListener {
            if (!mServicesCheck.isChecked) {
                callBack(false)
            } else {
                // Clearing the box here does not run this click listener again, so a refusal
                // reaches neither callBack(true) nor callBack(false). If the answer comes later,
                // the box stays checked until then.
                beforeCheck { allowed -> if (allowed) callBack(true) else mServicesCheck.isChecked = false }
            }
        }
        mServicesInfo.setOnClickListener { infoCallBack() }
    }

    companion object {
        /**
         * Zero means no default style attribute is applied.
         */
        internal const val DEFAULT_STYLE = 0
    }
}
