package com.velmebex.enterpriseuser.fill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.app.Dialog
import android.graphics.Color
import android.text.TextUtils
import androidx.core.view.isVisible
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaBody
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import com.velmebex.express.deliver.BaseCusDeliveryMethod
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.Prompt
import com.velmebex.express.network.result.EventObserver
import com.velmebex.express.operation.DeliveryMethodDialog
import com.velmebex.widget.speed.FreightTabLayout
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.alert
import androidx.fragment.app.viewModels
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.enterpriseuser.task.CalculateBody
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.express.R
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.databinding.FragmentFillBinding
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.SettlementType
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.ExpressCategory
import com.velmebex.widget.toast.userToast
import com.velmebex.common.restrict.BaseRestrictBiz

/**
 * The parcel fill form (receiver, type and weight, COD, insurance, speed and bulky service) that
 * the C and KA fill, alter and display screens share. It holds the form's state and the fee
 * figures of the last quote; getPriceFee builds the quote request from them and hands it to
 * requestCalcFee, which each screen answers in its own way.
 */
abstract class BaseFillFragment : HiltFragmentBase() {

    lateinit var userCacheService: UserCacheService

    lateinit var visibilitySwitch: ViewVisibilitySwitch

    lateinit var binding: FragmentFillBinding

    val configViewModel by viewModels<MaterialViewModel>()

    /** Sender region, passed in the arguments under "extraData_key". */
    var extraDeliveryData: ExtraData? = null

    var mReceiverAddressData: AddressData? = null

    var mTypeData: ConfigItem? = null

    /** Weight in kilograms; requests send grams. */
    var mWeightValue: Double = 0.0
    var mLength: Int? = null
    var mWidth: Int? = null
    var mHeight: Int? = null

    var mExpressCategory: ExpressCategory = ExpressCategory.COMMON
    var mIsCheckedSpeed = false
    var mSpeedErrorMessage: String? = null
    var mSpeedDeliveryTime: String? = null
    var mSpeedCutTime: String? = null
    var mServicePromotionData: ServicePromotionData? = null

    var deliveryMethod: DeliveryMethod? = null
    /** Which delivery-method request is under way: 1 after a receiver change, 2 from the picker. */
    var deliveryMethodFlag = 0
    var mSettlementType: SettlementType? = null
    var mSettlementTypeList: List<SettlementType>? = null
    var configMaterialCategory: MaterialCategory? = null

    var airTransport = false
    var otherArticleDesc: String? = null
    var codErrorMsg = ""
    var bulkyEnterEnabled = false
    var recommendRequestId: String? = ""
    var mIsShowPromotionDialogCount = 0
    var position: Int? = null

    // The figures of the last fee quote, in satang.
    var mTotalAmount = 0L
    var mParcelAmount = 0
    var mCodFee = 0L
    var mCodTransferFee = 0
    var mInsuranceValue = 0
    var mFreightInsurance = 0
    var mSpeedAmount = 0
    var mOpdInsureAmount = 0
    var mOpdInsureEnabled = false
    var mPromoAmount = 0L
    var pricePolicy = 0
    var upCountry: Boolean? = null
    var upCountryAmount: Int? = null
    var upCountryNote: String? = null
    var mMinWeight: Int? = null
    var mMaxWeight: Int? = null
    var mCode: Int? = null
    var mRestrictedEnable: Boolean? = false
    var mRestrictBiz = BaseRestrictBiz()

    override fun getLayoutView(): View {
        binding = FragmentFillBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        extraDeliveryData = arguments?.getSerializable("extraData_key") as? ExtraData
        bulkyEnterEnabled = arguments?.getBoolean("bulky_enter_enabled", false) ?: false
        dataObserver()
        getInitData()
        doSome()
    }

    /**
     * The receiver the address screens send back (120: the receiver form, 122: the address book)
     * becomes the parcel's receiver, shown on the form, and the parcel is quoted again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val address = data?.getSerializableExtra("address_data") as? AddressData
        if (resultCode != Activity.RESULT_OK || address == null || (requestCode != 120 && requestCode != 122)) return
        mReceiverAddressData = address
        binding.receiverContact.bindContact(address.name, address.phone,
            "${address.province_name} ${address.city_name} ${address.district_name}\n${address.detail_address}")
        getPriceFee()
    }

    /** Runs once the form is prepared: a screen that must not change the parcel's services locks them here. */
    open fun doSome() {
    }

    /** Registers the observers of configViewModel; screens add their own. */
    open fun dataObserver() {
        observeSpeed()
    }

    /** Fills the form from the arguments (a parcel being edited, altered or shown). */
    open fun getInitData() {
    }

    /** Checks the form and returns the parcel to the caller. */
    open fun saveParcelData() {
    }

    /** Asks for the prompts that the sender and receiver regions carry. */
    open fun showSpecialInfo() {
    }

    open fun showBigDeal() {
    }

    open fun isShowSpeedPromotion(): Boolean = true

    open fun isPromotionDialog(): Boolean = true

    /** Sends the quote request; the screens that show no fee leave it empty. */
    open fun requestCalcFee(body: CalculateBody) {
    }

    /**
     * Quotes the parcel once type, weight and receiver are known. The COD amount is sent in
     * satang; an empty or unreadable amount counts as no COD.
     */
    open fun getPriceFee() {
        val type = mTypeData ?: return
        val receiver = mReceiverAddressData ?: return
        if (mWeightValue <= 0.0) return
        val codAmount = binding.codInput.text?.toString()?.trim()?.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: 0
        requestCalcFee(
            CalculateBody(
                article_category = type.id.toInt(),
                client_grade = extraDeliveryData?.client_grade,
                dst_country_code = receiver.country_code,
                dst_province_code = receiver.province_code,
                dst_city_code = receiver.city_code,
                dst_postal_code = receiver.postal_code,
                src_country_code = extraDeliveryData?.country_code,
                src_province_code = extraDeliveryData?.province_code,
                src_city_code = extraDeliveryData?.city_code,
                insure_declare_value = binding.insuranceLayout.getDeclaredValue(),
                insured = binding.insuranceLayout.getIsEnable(),
                material_category = null,
                weight = Math.round(mWeightValue * 1000).toInt(),
                cod_enabled = codAmount > 0,
                cod_amount = codAmount,
                src_postal_code = extraDeliveryData?.postal_code,
                length = mLength,
                width = mWidth,
                height = mHeight,
                freight_insure_enabled = binding.freightLayout.isChecked(),
                express_category = mExpressCategory.value,
                district_code = receiver.district_code,
                promo_code = binding.coupon.couponCode.takeIf { it.isNotEmpty() },
                delivery_method_category = deliveryMethod?.code,
                opd_insure_enabled = mOpdInsureEnabled
            )
        )
    }

    /**
     * Writes the figures of the last quote into the fee rows ("label   amount"); a row whose
     * amount is 0 is hidden, the parcel price and the total always show.
     */
    open fun setPriceView() {
        fun show(row: TextView, label: Int, amount: Long, always: Boolean = false) {
            row.text = getString(label) + "   " + getMoneyText(amount)
            row.visibility = if (always || amount != 0L) View.VISIBLE else View.GONE
        }
        show(binding.tvBasePrice, R.string.parcelPrice, mParcelAmount.toLong(), true)
        show(binding.tvCodPrice, R.string.codFee, mCodFee)
        show(binding.tvCodTransFee, R.string.cod_transfer_fee, mCodTransferFee.toLong())
        show(binding.tvfreightInsurance, R.string.freight_insurance_, mFreightInsurance.toLong())
        show(binding.tvInsurance, R.string.value_insurance_feeincluding_vat_, mInsuranceValue.toLong())
        show(binding.tvSpeed, R.string.speed_cost, mSpeedAmount.toLong())
        show(binding.tvDamage, R.string.out_packaging_breaking, mOpdInsureAmount.toLong())
        show(binding.tvTotalPrice, R.string.totalFee, mTotalAmount, true)
    }

    /**
     * Shows, under the form, the weight limit of the receiver's region that the last quote
     * reported (mCode, mMinWeight, mMaxWeight); nothing while the quote set no restriction. From
     * the save button (forSave) the same message is toasted, since the parcel cannot go.
     */
    open fun restrictLargeCargo(forSave: Boolean = false) {
        val message = if (mRestrictedEnable == true) mRestrictBiz.getCodeMessage(mCode, mMinWeight, mMaxWeight) else null
        binding.tvHintForOverWeight.text = message.orEmpty()
        binding.tvHintForOverWeight.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (forSave && !message.isNullOrEmpty()) userToast(requireContext(), message)
    }

    /** Set from the "speed" strategy's factor 11: fruit (type 11) must go by the speed service. */
    var fruitList = false

    val speedViewModel by viewModels<SpeedViewModel>()

    /** True while the "currency" promotion strategy of the last promotion doc is switched on. */
    fun currencyEnable(): Boolean =
        mServicePromotionData?.strategy_list?.any { it.strategy_name == "currency" && it.strategy_enabled } == true

    /**
     * Whether to offer freight insurance before saving, and the offer's text: only while the
     * freight tab shows unchecked and the user has no beneficiary service (the common profile
     * decides; the KA profile only without a common user).
     */
    fun checkFreightPromotion(): Pair<Boolean, String?> {
        val commonUser = userCacheService.commonUser()
        val beneficiaryEnabled = if (commonUser != null) {
            commonUser.profile?.beneficiary_enabled == true
        } else {
            userCacheService.kaUser()?.profile?.beneficiary_enabled == true
        }
        val offer = !beneficiaryEnabled && binding.freightLayout.isVisible && !binding.freightLayout.isChecked()
        val text = mServicePromotionData?.strategy_list?.firstOrNull { it.strategy_name == "currency" }
            ?.factor_list?.firstOrNull()?.app_promotion_content?.message
        return Pair(offer, text)
    }

    /**
     * Shows the freight insurance offer once (mIsShowPromotionDialogCount counts it); true when it
     * opened, and saving then waits for the user's next tap.
     */
    fun checkShowPromotionDialog(): Boolean {
        if (!isPromotionDialog() || !currencyEnable() || mIsShowPromotionDialogCount > 0) return false
        val pair = checkFreightPromotion()
        if (!pair.first) return false
        mIsShowPromotionDialogCount++
        requireActivity().alert(PromotionDialogBuilderAction(pair, this)).show()
        return true
    }

    /**
     * Marks the speed service chosen or not and, with the receiver known, asks for the speed
     * delivery time of the sender and receiver areas (the speed rows read it).
     */
    fun requestSpeedSlaInfo(isSpeed: Boolean) {
        mIsCheckedSpeed = isSpeed
        binding.vFragmentFillSpeed.setCheck(isSpeed)
        val receiver = mReceiverAddressData ?: return
        val commonUser = userCacheService.commonUser()
        val shipperId = commonUser?.profile?.id?.toString() ?: userCacheService.kaUser()?.profile?.id ?: return
        speedViewModel.slaInfoArea(
            SpeedSLAInfoAreaBody(
                if (commonUser != null) 1 else 2,
                shipperId,
                extraDeliveryData?.province_code,
                extraDeliveryData?.city_code,
                extraDeliveryData?.district_code,
                extraDeliveryData?.postal_code,
                receiver.postal_code,
                System.currentTimeMillis() / 1000
            )
        )
    }

    /** Asks for the service promotions (speed, currency, declare_insure strategies). */
    fun getPromotionDoc() {
        speedViewModel.promotionDoc()
    }

    /** Asks whether the receiver's region goes by air (configViewModel.airTransport answers). */
    fun checkAirTransport(address: AddressData) {
        configViewModel.airTransport(
            DeliveryMethodBody(
                address.country_code, address.province_code, address.city_code, address.district_code,
                extraDeliveryData?.country_code, extraDeliveryData?.province_code,
                extraDeliveryData?.city_code, extraDeliveryData?.district_code
            )
        )
    }

    /** Registers the speed observers: the promotion doc and the speed delivery time. */
    fun observeSpeed() {
        speedViewModel.promotionDocResult.observe(this, EventObserver<SingleResult<ServicePromotionData>> {
            it.onSuccess(ServicePromotionResultCallback(this))
        })
        speedViewModel.slaInfoAreaResult.observe(this, EventObserver<SingleResult<SpeedSLAInfoAreaData>> {
            it.onSuccess { _, _, data ->
                mSpeedDeliveryTime = data.theoretical_finished_at_text
                mSpeedCutTime = data.speed_cut_time_text
                mSpeedErrorMessage = null
            }
            it.onFail { _, message -> mSpeedErrorMessage = message }
        })
    }

    /**
     * Applies the delivery methods that bizRules returned. The behaviour depends on
     * deliveryMethodFlag, and any flag other than 1 or 2 does nothing.
     */
    fun showDeliveryMethodDialog(result: BaseCusDeliveryMethod) {
        val fragment = this
        val deliveryMethods = result.delivery_method.delivery_methods
        when (fragment.deliveryMethodFlag) {
            1 -> {
                // Flag 1 with nothing chosen yet: a single option is applied directly along with
                // its note. Otherwise the user picks from a dialog.
                if (fragment.deliveryMethod == null) {
                    if (deliveryMethods.size == 1) {
                        fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.VISIBLE
                        fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.text = result.delivery_method.note
                        fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethods[0].message_text
                        fragment.deliveryMethod = deliveryMethods[0]
                        fragment.getPriceFee()
                        return
                    }
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.GONE
                    DeliveryMethodDialog(fragment._mActivity, deliveryMethods, DeliveryMethodPickerForFlag1(fragment))
                    return
                }
                // True when the current choice's code matches none of the returned methods.
                val isEmpty = deliveryMethods.none {
                    it.code == fragment.deliveryMethod?.code
                }
                // The selected method is no longer offered: fall back to the first one
                if (isEmpty) {
                    fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethods[0].message_text
                    fragment.deliveryMethod = deliveryMethods[0]
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.text = result.delivery_method.note
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.VISIBLE
                    fragment.getPriceFee()
                    return
                }
                // The current choice is still offered, so it is kept and the note is hidden,
                // without recalculating the price.
                fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.GONE
            }
            2 -> {
                // Flag 2 ignores any current choice: a single option is applied automatically, and
                // several open the dialog.
                if (deliveryMethods.size == 1) {
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.VISIBLE
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.text = result.delivery_method.note
                    fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethods[0].message_text
                    fragment.deliveryMethod = deliveryMethods[0]
                    fragment.getPriceFee()
                    return
                }
                fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.GONE
                DeliveryMethodDialog(fragment._mActivity, deliveryMethods, DeliveryMethodPickerForFlag2(fragment))
            }
        }
    }

    /** Shows the prompts of the sender and receiver regions (bulky, special info, fruit by speed). */
    fun showPrompt(data: List<Prompt>) {
        val fragment = this
        // The messages of the first two bulky prompts are joined on separate lines and shown in
        // red on the bulky layout.
        val big = data.filter {
            it.type == "APP_ORDER_BULKY_01" || it.type == "APP_ORDER_BULKY_02"
        }
        if (big.isNotEmpty()) {
            fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mTvInfoOne.text = big.take(2).joinToString("\n") { "${it.message}" }
            fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mTvInfoOne.visibility = View.VISIBLE
            fragment.view?.findViewById<FreightTabLayout>(R.id.big_deal_layout)!!.mTvInfoOne.setTextColor(Color.parseColor("#ff0000"))
        }

        // Every DST_ORDER message is collected, one per line. The info view is hidden when there
        // are none.
        val messages = StringBuffer()
        val special = data.filter {
            it.type == "DST_ORDER"
        }
        if (special.isNotEmpty()) {
            special.forEach {
                messages.append(it.message + "\n")
            }
        }
        if (!TextUtils.isEmpty(messages)) {
            fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.visibility = View.VISIBLE
            fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.text = messages.toString()
        } else {
            fragment.view?.findViewById<TextView>(R.id.tv_special_info)!!.visibility = View.GONE
        }
        val speed: List<Prompt> = data.filter {
            it.type == "APP_FRUIT_SEND_FILL_CALL_Y"
        }
        // The user must press confirm, because touching outside does not dismiss this alert.
        if (speed.isNotEmpty()) {
            (fragment.requireActivity().alert(SpeedCheckAlert(speed, fragment)).show() as Dialog?)?.apply {
                setCanceledOnTouchOutside(false)
            }
        }

        val failed: List<Prompt> = data.filter {
            it.type == "APP_FRUIT_SEND_FILL_CALL_N"
        }
        // Both alerts can open together if the response carries both call prompt types.
        if (failed.isNotEmpty()) {
            (fragment.requireActivity().alert(PromptConfirmDialog(failed, fragment)).show() as Dialog?)?.apply {
                setCanceledOnTouchOutside(false)
            }
        }
    }
}
