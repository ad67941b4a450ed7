package com.velmebex.enterpriseuser.fill

import android.os.Bundle
import android.view.View
import android.widget.TextView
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
    var mTotalAmount = 0
    var mParcelAmount = 0
    var mCodFee = 0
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

    /** Runs once the form is prepared: a screen that must not change the parcel's services locks them here. */
    open fun doSome() {
    }

    /** Registers the observers of configViewModel; screens add their own. */
    open fun dataObserver() {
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
        val codAmount = binding.codInput.text?.toString()?.trim()?.toDoubleOrNull()?.times(100)?.toInt() ?: 0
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
                weight = (mWeightValue * 1000).toInt(),
                cod_enabled = codAmount > 0,
                cod_amount = codAmount,
                src_postal_code = extraDeliveryData?.postal_code,
                length = mLength,
                width = mWidth,
                height = mHeight,
                freight_insure_enabled = binding.freightLayout.isChecked2(),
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
        fun show(row: TextView, label: Int, amount: Int, always: Boolean = false) {
            row.text = getString(label) + "   " + getMoneyText(amount)
            row.visibility = if (always || amount != 0) View.VISIBLE else View.GONE
        }
        show(binding.tvBasePrice, R.string.parcelPrice, mParcelAmount, true)
        show(binding.tvCodPrice, R.string.codFee, mCodFee)
        show(binding.tvCodTransFee, R.string.cod_transfer_fee, mCodTransferFee)
        show(binding.tvfreightInsurance, R.string.freight_insurance_, mFreightInsurance)
        show(binding.tvInsurance, R.string.value_insurance_feeincluding_vat_, mInsuranceValue)
        show(binding.tvSpeed, R.string.speed_cost, mSpeedAmount)
        show(binding.tvDamage, R.string.out_packaging_breaking, mOpdInsureAmount)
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
}
