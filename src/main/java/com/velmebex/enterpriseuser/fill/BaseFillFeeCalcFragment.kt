/*
 * Lets the user choose among standard, speed and bulky delivery categories, asks the server for a
 * combined fee quote and shows the rates it returns. Tapping a category row restyles the three
 * rows, stores the choice in mExpressCategory and calls getPriceFee. requestCalcFee sends the
 * quote request and decides which rows to show and which one to select. It copies the chosen rate
 * into inherited fields through setData, which then calls setPriceView and restrictLargeCargo.
 * When the fee panel ends up visible, it asks configViewModel for category prompts, and the
 * observer set up in dataObserver writes the hint text from the current mExpressCategory.
 */
package com.velmebex.enterpriseuser.fill

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import com.velmebex.enterpriseuser.task.CalculateBody
import com.velmebex.enterpriseuser.task.CalculateResultData
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.coupon.CouponLayout
import com.velmebex.express.deliver.Prompt
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.freight.InsuranceLayout
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.utils.startWebActivity
import com.velmebex.utils.ExpressCategory
import com.velmebex.utils.clickWithTrigger
import app.dialog.LoadingDialog
import com.velmebex.identity.util.getDp
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.toast.userToast
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Objects

/**
 * Abstract Hilt fragment that adds category selection and combined fee rendering on top of
 * BaseFillFragment. It shares mExpressCategory and the price fields with its parent, so the three
 * select helpers, requestCalcFee and setData must stay consistent about which category is current.
 */
@AndroidEntryPoint
abstract class BaseFillFeeCalcFragment : BaseFillFragment() {
    /**
     * Wires the three category rows after the parent has prepared the view. Each tap restyles the
     * rows, records the category and asks for a new price, so the fee panel always reflects the
     * last tapped row.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        this.view!!.let {
            it.findViewById<RelativeLayout>(R.id.rl_standard).clickWithTrigger {
                standardSelect()
                mExpressCategory = ExpressCategory.COMMON
                getPriceFee()
            }
            it.findViewById<RelativeLayout>(R.id.rl_speed).clickWithTrigger {
                speedSelect()
                mExpressCategory = ExpressCategory.SPEED
                getPriceFee()
            }
            it.findViewById<RelativeLayout>(R.id.rl_bulky).clickWithTrigger {
                // 判断是否有优惠券被选中,如果有被选中，再弹出toast
                this.view!!.let {
                    // A visible coupon fee line blocks the bulky choice entirely, so no restyle
                    // and no price request happen and the previous category stays selected.
                    if (it.findViewById<TextView>(R.id.tvCouponFee).visibility == View.VISIBLE) {
                        userToast(requireContext(),getString(R.string.coupon_code_is_not_available_for_bulky_parcels))
                    } else {
                        bulkySelect()
                        mExpressCategory = ExpressCategory.BULKY
                        getPriceFee()
                    }
                }
            }
            // The combined fee panel starts hidden and is shown only by a successful quote
            // response in requestCalcFee.
            it.findViewById<View>(R.id.layout_complex_fee).visibility = View.GONE
        }
    }

    /**
     * Border for a category row that is not selected; getBorderFea supplies the border for the
     * selected row.
     */
    private fun getBorderGray(): Drawable {
        return resources.getDrawable(R.drawable.round_rect_gray_border_bg)
    }

    private fun getBorderFea(): Drawable {
        return resources.getDrawable(R.drawable.round_rect_ffea33_border_bg)
    }

    /**
     * Empty check circle for unselected categories, paired with getCircleFea for the selected one.
     */
    private fun getCircleGray(): Drawable {
        return resources.getDrawable(R.drawable.circle_checkbox_no)
    }

    private fun getCircleFea(): Drawable {
        return resources.getDrawable(R.drawable.circel_checkbox_is)
    }

    /**
     * The three select helpers mirror each other: each gives exactly one row the selected border
     * and filled circle and resets the other two. Each also writes mExpressCategory, so the
     * visuals and the stored category match even when response handling calls them.
     */
    private fun standardSelect() {
        mExpressCategory = ExpressCategory.COMMON
        this.view!!.let {
            it.findViewById<RelativeLayout>(R.id.rl_standard).background = getBorderFea()
            it.findViewById<RelativeLayout>(R.id.rl_speed).background = getBorderGray()
            it.findViewById<RelativeLayout>(R.id.rl_bulky).background = getBorderGray()
            it.findViewById<ImageView>(R.id.iv_category_standard).background = getCircleFea()
            it.findViewById<ImageView>(R.id.iv_category_speed).background = getCircleGray()
            it.findViewById<ImageView>(R.id.iv_category_bulky).background = getCircleGray()
        }
    }

    /**
     * Same pattern as standardSelect, with the speed row highlighted.
     */
    private fun speedSelect() {
        mExpressCategory = ExpressCategory.SPEED
        this.view!!.let {
            it.findViewById<RelativeLayout>(R.id.rl_speed).background = getBorderFea()
            it.findViewById<RelativeLayout>(R.id.rl_standard).background = getBorderGray()
            it.findViewById<RelativeLayout>(R.id.rl_bulky).background = getBorderGray()
            it.findViewById<ImageView>(R.id.iv_category_speed).background = getCircleFea()
            it.findViewById<ImageView>(R.id.iv_category_standard).background = getCircleGray()
            it.findViewById<ImageView>(R.id.iv_category_bulky).background = getCircleGray()
        }
    }

    /**
     * Same pattern as standardSelect, with the bulky row highlighted; requestCalcFee also calls it
     * to force bulky when only bulky can be shown.
     */
    private fun bulkySelect() {
        mExpressCategory = ExpressCategory.BULKY
        this.view!!.let {
            it.findViewById<RelativeLayout>(R.id.rl_bulky).background = getBorderFea()
            it.findViewById<RelativeLayout>(R.id.rl_speed).background = getBorderGray()
            it.findViewById<RelativeLayout>(R.id.rl_standard).background = getBorderGray()
            it.findViewById<ImageView>(R.id.iv_category_bulky).background = getCircleFea()
            it.findViewById<ImageView>(R.id.iv_category_speed).background = getCircleGray()
            it.findViewById<ImageView>(R.id.iv_category_standard).background = getCircleGray()
        }
    }

    /**
     * Requests the combined quote and renders it. For the type whose id is 11, a checked freight
     * tab or packaging insurance tab is unchecked and the method returns without sending this
     * body. Only one tab is cleared per call, and freight is checked first. If neither tab is
     * checked, the insurance layout is disabled and the request still goes out.
     */
    override fun requestCalcFee(body: CalculateBody) {
        mTypeData?.id?.let {
            // 该类型不支持保险
            if (it == 11L) {
                mOpdInsureEnabled = false
                if (this.view!!.findViewById<FreightTabLayout>(R.id.freight_layout).isChecked()) {
                    this.view!!.findViewById<FreightTabLayout>(R.id.freight_layout).setCheck(false)
                    return
                } else if (this.view!!.findViewById<FreightTabLayout>(R.id.packaging_insurance_layout).isChecked()) {
                    this.view!!.findViewById<FreightTabLayout>(R.id.packaging_insurance_layout).setCheck(false)
                    return
                } else if (this.view!!.findViewById<InsuranceLayout>(R.id.insurance_layout).isEnabled) {
                    this.view!!.findViewById<InsuranceLayout>(R.id.insurance_layout).isEnabled = false
                }
            }
        }

        // The coroutine is tied to the fragment lifecycle, so it does not run before CREATED and
        // is cancelled when the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            //获取报价计算金额
            val loadingDialog = LoadingDialog(_mActivity)
            // The non-cancellable loading dialog keeps the user from changing inputs while the
            // quote is in flight.
            loadingDialog.setCancelable(false)
            loadingDialog.show()
            // A new Retrofit instance is built on every call, reusing the shared OkHttp client and
            // the base URL from fetchCallUrl.
            val taskService = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(fetchCallUrl())
                .build().create(TaskService::class.java)
            // A null result skips all rendering, and control goes straight to the prompt check
            // below. The dialog is dismissed first, so it closes for null and non-null results
            // alike.
            val result = taskService.calculateFeeComplex(body).awaitFlashResponse()
            loadingDialog.dismiss()
            result?.let {
                // The view can be gone after the suspend, so a missing tvBasePrice skips rendering
                // and does not crash.
                if (it.code == 1 && this@BaseFillFeeCalcFragment.view?.findViewById<View>(R.id.tvBasePrice) != null) {
                    // 打包价格
                    it.data?.let { complex ->

                        //如果为Bulky并支持Bulky的地址且优惠价大于0，就不能将bulky渲染到页面且提示
                        val bulkypromo_amount = if (complex.bulky_rate == null || complex.standard_rate != null || complex.speed_rate != null) {
                            // This value is zero unless bulky is the only rate returned; only then
                            // does its promo amount matter.
                            0L
                        } else {
                            complex.bulky_rate!!.promo_amount ?: 0L
                        }
                        // Example: a response with only bulky_rate and promo_amount 500 shows the
                        // toast and hides the panel. setData is not called, so the previous price
                        // fields stay.
                        if (complex.bulky_rate != null && complex.standard_rate == null && complex.speed_rate == null && bulkypromo_amount > 0 ) {

                            userToast(requireContext(), resources.getString(R.string.coupon_code_is_not_available_for_bulky_parcels))

                            this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.layout_complex_fee).visibility = View.GONE
                        }else{
                            // With bulkyEnterEnabled, only the bulky row is shown and bulkySelect
                            // runs whatever the response holds. The panel is visible only if
                            // bulky_rate exists. Here the bulky fee label gets the total-fee
                            // prefix, unlike the other branch.
                            if (bulkyEnterEnabled) {
                                this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.layout_complex_fee).visibility =
                                    if (complex.bulky_rate != null) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_bulky).visibility = View.VISIBLE
                                this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_speed).visibility = View.GONE
                                this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_standard).visibility = View.GONE
                                bulkySelect()
                                if (complex.bulky_rate != null) {
                                    setData(complex.bulky_rate!!, false, false, true)
                                    //渲染选择类型下 大件的总费用
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<TextView>(R.id.tv_category_bulky_fee).text =
                                        resources.getString(R.string.totalFee) + " " + getMoneyText(complex.bulky_rate!!.total_amount.toLong())
                                }
                            } else {
                                // The panel is shown whenever at least one of the three rates is
                                // present, and each row's visibility follows its own rate.
                                this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.layout_complex_fee).visibility =
                                    if (complex.speed_rate == null && complex.bulky_rate == null && complex.standard_rate == null) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }
                                this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_standard).visibility = if (complex.standard_rate != null) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_speed).visibility = if (complex.speed_rate != null) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_bulky).visibility = if (complex.bulky_rate != null ) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                // isCommon marks that standard should be selected after the chain
                                // below. The current category wins if its rate exists; otherwise
                                // the order is standard, then speed, then bulky. Example: current
                                // category SPEED with speed_rate null leaves isCommon true, so
                                // standard is selected if it is present. Current category BULKY
                                // with promo_amount over 0 shows the toast and falls back to
                                // standard in the same way.
                                var isCommon = true
                                if (mExpressCategory == ExpressCategory.SPEED) {
                                    if (complex.speed_rate != null) {
                                        speedSelect()
                                        setData(complex.speed_rate!!, false, true, false)
                                        isCommon = false
                                    }
                                } else if (mExpressCategory == ExpressCategory.BULKY) {
                                    if (complex.bulky_rate != null) {
                                        val bulkypromo_amount = complex.bulky_rate!!.promo_amount ?: 0L

                                        if (bulkypromo_amount > 0 ) {
                                            userToast(requireContext(), resources.getString(R.string.coupon_code_is_not_available_for_bulky_parcels))
                                            isCommon = true
                                        }else{
                                            bulkySelect()
                                            isCommon = false
                                            setData(complex.bulky_rate!!, false, false, true)
                                        }
                                    }
                                } else if (Objects.nonNull(complex.standard_rate)) {
                                    isCommon = true //普通选中
                                } else if (Objects.nonNull(complex.speed_rate)) {
                                    speedSelect()
                                    isCommon = false //普通不选中
                                    setData(complex.speed_rate!!, false, true, false)
                                } else if (Objects.nonNull(complex.bulky_rate)){
                                    bulkySelect()
                                    isCommon = false //普通不选中
                                    setData(complex.bulky_rate!!, false, false, true)
                                } else {
                                    // No rate at all: nothing is selected and setData is not
                                    // called, so the price fields keep their previous values.
                                    isCommon = false
                                }

                                //因为上面都没有checked 今固定第一个为选中
                                if(isCommon && complex.standard_rate != null){
                                    // Runs only when standard exists. setData with the common flag
                                    // also unchecks the speed tab.
                                    standardSelect()
                                    setData(complex.standard_rate!!, true, false,false)
                                }

                                //渲染选择类型下 加急的总费用
                                if (complex.speed_rate != null) {
                                    // The row labels show each rate's total whether or not that
                                    // row is selected. total_amount is converted to Long for
                                    // getMoneyText.
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<TextView>(R.id.tv_category_speed_fee).text = getMoneyText(complex.speed_rate!!.total_amount.toLong())
                                }

                                //渲染选择类型下 大件的总费用
                                if (complex.bulky_rate != null) {
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<TextView>(R.id.tv_category_bulky_fee).text = getMoneyText(complex.bulky_rate!!.total_amount.toLong())
                                }

                                //渲染选择类型下 普件的总费用
                                if (complex.standard_rate != null) {
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<TextView>(R.id.tv_category_standard_fee).text = getMoneyText(complex.standard_rate!!.total_amount.toLong())
                                }

                                //只有加急件时选中加急件，只有大件时提示并选中大件
                                if (complex.speed_rate != null && complex.standard_rate == null && complex.bulky_rate == null ) {
                                    // When only one rate exists, that row is forced to look
                                    // selected and mExpressCategory is set to match. These calls
                                    // only restyle and set the category; they do not call setData.
                                    speedSelect()
                                }else if(complex.bulky_rate != null && complex.standard_rate == null && complex.speed_rate == null){
                                    // The over-50kg toast appears on every response that holds
                                    // only a bulky rate, not just the first one.
                                    userToast(requireContext(), getString(R.string.for_parcels_over_50kg))
                                    bulkySelect()
                                }

                                // With all three rows visible, the speed label wraps onto two
                                // lines and all three labels get the 40.getDp() height. Otherwise
                                // the speed label stays on one line and all three labels use
                                // 20.getDp().
                                if (this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_speed).visibility == View.VISIBLE &&
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_standard).visibility == View.VISIBLE &&
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_bulky).visibility == View.VISIBLE
                                ) {
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<TextView>(R.id.tv_category_speed).text = "SPEED\nGUARANTEE"
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.tv_category_speed).apply {
                                        val param = this.layoutParams
                                        param.height = 40.getDp()
                                        this.layoutParams = param
                                    }

                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.tv_category_standard).apply {
                                        val param = this.layoutParams
                                        param.height = 40.getDp()
                                        this.layoutParams = param
                                    }
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.tv_category_bulky).apply {
                                        val param = this.layoutParams
                                        param.height = 40.getDp()
                                        this.layoutParams = param
                                    }
                                } else {
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<TextView>(R.id.tv_category_speed).text = "SPEED GUARANTEE"
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.tv_category_speed).apply {
                                        val param = this.layoutParams
                                        param.height = 20.getDp()
                                        this.layoutParams = param
                                    }

                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.tv_category_standard).apply {
                                        val param = this.layoutParams
                                        param.height = 20.getDp()
                                        this.layoutParams = param
                                    }
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.tv_category_bulky).apply {
                                        val param = this.layoutParams
                                        param.height = 20.getDp()
                                        this.layoutParams = param
                                    }
                                }

                                // Guard that hides the panel when every category row has ended up
                                // hidden.
                                if (this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_bulky).visibility == View.GONE &&
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_speed).visibility == View.GONE &&
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<RelativeLayout>(R.id.rl_standard).visibility == View.GONE
                                ) {
                                    this@BaseFillFeeCalcFragment.view!!.findViewById<View>(R.id.layout_complex_fee).visibility = View.GONE
                                }
                            }

                        }

                    }
                }
                // Any code other than 1 hides the panel. Code 1 with a missing tvBasePrice leaves
                // the panel as it was.
                if (it.code != 1) {
                    this@BaseFillFeeCalcFragment.view?.findViewById<View>(R.id.layout_complex_fee)?.visibility = View.GONE
                }
            }

            // Prompts are requested only when the panel is visible after the response, using the
            // category chosen above. The result arrives through configViewModel.promptTh, which
            // dataObserver observes.
            if (this@BaseFillFeeCalcFragment.view?.findViewById<View>(R.id.layout_complex_fee)?.visibility == View.VISIBLE) {
                // The chosen string must equal a Prompt type, because setPromptMessage matches on
                // it exactly.
                var expressType = when (mExpressCategory) {
                    ExpressCategory.SPEED -> "APP_ADD_ORDER_SPEED" //加急
                    ExpressCategory.BULKY -> "APP_ADD_ORDER_BULKY" //大件
                    else -> "APP_ADD_ORDER_STANDARD" //普通
                }
                // Null sender region fields fall back to empty strings, but receiver fields are
                // passed as they are. The !! on extraDeliveryData and mReceiverAddressData throws
                // if either is null at this point.
                configViewModel.promptTh(
                    PromptBody(
                        extraDeliveryData!!.country_code ?: "",
                        extraDeliveryData!!.province_code ?: "",
                        extraDeliveryData!!.city_code ?: "",
                        extraDeliveryData!!.district_code ?: "",
                        extraDeliveryData!!.postal_code ?: "",
                        mReceiverAddressData!!.country_code,
                        mReceiverAddressData!!.province_code,
                        mReceiverAddressData!!.city_code,
                        mReceiverAddressData!!.district_code,
                        mReceiverAddressData!!.postal_code,
                        listOf(expressType)
                    )
                )
            }
        }
    }

    /**
     * 不展示 BigDeal 的图标
     */
    override fun showBigDeal() {

    }

    /**
     * 不展示加急件提醒 UI
     */
    override fun isShowSpeedPromotion(): Boolean {
        return false
    }

    /**
     * 重量不超过 50 时展示优惠弹窗
     */
    override fun isPromotionDialog(): Boolean {
        // The bound is inclusive: a weight of 50.0 returns true, and 50.5 returns false.
        return mWeightValue <= 50.0
    }

    /**
     * Calls the parent's observers first, then adds the speed-agreement link and the prompt
     * observer. The observer is bound to viewLifecycleOwner, so it goes away with the view.
     */
    override fun dataObserver() {
        super.dataObserver()
        view!!.findViewById<TextView>(R.id.tv_speed_protocol_hint).setOnClickListener {
            //开跳服务协议页
            _mActivity?.startWebActivity(BaseURL.speedAgreementUrl())
        }
        configViewModel.promptTh.observe(viewLifecycleOwner, EventUnhandledObserver { result ->
            result.onSuccess { _, _, data ->
                when (mExpressCategory) {
                    ExpressCategory.SPEED -> {
                        // Only the speed category also rewrites the protocol hint as HTML, with
                        // the conditions phrase in its own color.
                        setPromptMessage(data, "APP_ADD_ORDER_SPEED")
                        //加急服务协议提示
                        view!!.findViewById<TextView>(R.id.tv_speed_protocol_hint).text = Html.fromHtml("${getString(R.string.i_have_read_and_agree_to)} <font color='#0E91F5'>${getString(R.string.speed_guarantee_conditions)}</font>")
                    }
                    ExpressCategory.BULKY -> setPromptMessage(data, "APP_ADD_ORDER_BULKY")
                    else -> setPromptMessage(data, "APP_ADD_ORDER_STANDARD")
                }
            }.onFail { _, _ ->
                view!!.findViewById<TextView>(R.id.tv_category_hint).text = ""
                // On failure both hint texts are cleared, but their visibility is left unchanged.
                view!!.findViewById<TextView>(R.id.tv_speed_protocol_hint).text = ""
            }
        })
    }

    /**
     * The protocol hint is shown only for SPEED. The first Prompt whose type matches exactly
     * supplies the hint, and its literal backslash-n sequences become real line breaks. With no
     * match or a null message, the previous hint text stays.
     */
    fun setPromptMessage(list: List<Prompt>, type: String) {
        view!!.findViewById<TextView>(R.id.tv_speed_protocol_hint).visibility = if (mExpressCategory == ExpressCategory.SPEED) View.VISIBLE else View.GONE
        list.firstOrNull { it.type == type }?.let {
            it.message?.let { message ->
                view!!.findViewById<TextView>(R.id.tv_category_hint).text = message.replace("\\n", "\n")
            }
        }
    }

    //优惠后价格返回
    private fun setData(data: CalculateResultData, isCommon: Boolean, isSpeed: Boolean, isBulky: Boolean) {
        // Copies a chosen rate into the shared price fields and refreshes the price views.
        // Choosing standard or bulky unchecks the speed tab.
        if (isCommon || isBulky) {
            view!!.findViewById<FreightTabLayout>(R.id.v_fragment_fill_speed).setCheck(false) //返回后不选中
        }

        // The discount line is updated only while the coupon layout is visible and promo_amount is
        // not null. Otherwise tvCouponFee and mPromoAmount keep their earlier values.
        if (view!!.findViewById<CouponLayout>(R.id.coupon).visibility == View.VISIBLE) {
            if (data.promo_amount != null) {
                val promoFee = "-${getMoneyText(data.promo_amount ?: 0L)}"
                val tvCouponFee = view!!.findViewById<TextView>(R.id.tvCouponFee)
                // The text is the discount label, a space, then the minus amount. The span covers
                // the last promoFee.length characters, so only the amount is colored.
                val spannableString = SpannableString(
                    getString(R.string.discount) + " $promoFee"
                )
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)), spannableString.length - promoFee.length,
                    spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvCouponFee.setText(spannableString)

                mPromoAmount = data.promo_amount ?: 0
            }
        }
        // Every field below is assigned before setPriceView runs, so the view refresh sees this
        // rate's values together.
        mCodFee = data.cod_poundage_amount.toLong()
        mParcelAmount = data.parcel_amount

        pricePolicy = data.price_policy
        upCountryNote = data.up_country_note
        upCountry = data.upcountry
        upCountryAmount = data.upcountry_amount
        mFreightInsurance = data.freight_insure_amount ?: 0
        mInsuranceValue = data.insure_amount
        mMinWeight = data.min_weight
        mMaxWeight = data.max_weight
        mSpeedAmount = data.speed_amount
        mTotalAmount = data.total_amount.toLong()
        mOpdInsureAmount = data.opd_insure_amount

        mOpdInsureEnabled = data.opd_insure_enabled
        // Takes the first order_amounts entry with item COD_TRANSFER_AMOUNT and converts its
        // amount to Int. A missing list, entry or amount gives 0.
        mCodTransferFee = data.order_amounts?.filter { it.item == "COD_TRANSFER_AMOUNT" }?.firstOrNull()?.amount?.toInt() ?: 0

        setPriceView()

        //限制大件
        mRestrictedEnable = mRestrictBiz.checkRestrictSwitch() && data.restricted_enabled == true
        // mRestrictedEnable, set just above, is true only when the restrict switch is on and
        // restricted_enabled is exactly true; a null flag counts as false. Both it and mCode are
        // set before restrictLargeCargo runs.
        mCode = data.code
        restrictLargeCargo()
    }

}
