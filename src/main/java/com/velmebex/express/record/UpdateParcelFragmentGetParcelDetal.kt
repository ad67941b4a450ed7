/*
 * Loads the change-preview detail of one parcel by its number and fills the UpdateParcelFragment
 * form and its price breakdown from it. The suspend extension first builds a Retrofit
 * RecordService and awaits getPreParcelChangeDetail. It then copies the reply into fragment state
 * (parcelDetail, mTypeData, the size and weight fields, the outside-packaging insurance fields,
 * mReceiverAddressData, extraDeliveryData) and into many views. Most fee lines are shown only when
 * their amount is above zero. It must run inside a coroutine, and it leaves every view untouched
 * when no usable reply comes back.
 */
package com.velmebex.express.record

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.fill.ExtraData
import com.velmebex.enterpriseuser.record.RecordService
import com.velmebex.express.R
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.highlightNoUnderlineLink
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.enterpriseuser.utils.getCodText
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.getWeightText
import com.velmebex.enterpriseuser.utils.getWeightTextLong

internal suspend fun UpdateParcelFragment.getParcelDetal(pno: String) {
    // The "getway" URL is tried first; if it is null, the default fetchCallUrl() is used as the
    // base URL instead.
    val baseUrl = ApiUrlProvider.fetchCallUrl(true, "getway")
    val retrofit = Retrofit.Builder()
        .client(HttpClientProvider.getClientInstance())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl ?: ApiUrlProvider.fetchCallUrl())
        .build()
        .create(RecordService::class.java)
        .getPreParcelChangeDetail(pno)
        .awaitFlashResponse()
        ?.takeIf { it.code == 1 && binding.receiverContact != null }

    // The whole block is skipped when the reply is null, its code is not 1, receiverContact is
    // null or data is null, so nothing on screen changes then.
    retrofit?.data?.also { info ->
        parcelDetail = info
        // The address is two lines: the detail address, then district, city and province separated
        // by spaces.
        binding.deliverContact.bindContact(
            info.src_name,
            info.src_phone,
            "${info.src_detail_address}\n${info.src_district_name} ${info.src_city_name} ${info.src_province_name}"
        )
        // The home phone is appended after a comma only when it is non-empty. For example, phone
        // "0811" and home phone "0222" give "0811,0222", and an empty home phone gives just
        // "0811".
        binding.receiverContact.bindContact(
            info.dst_name,
            info.dst_home_phone?.takeIf { it.isNotEmpty() }?.let { info.dst_phone + "," + info.dst_home_phone }
                ?: info.dst_phone,
            "${info.dst_detail_address}\n${info.dst_district_name} ${info.dst_city_name} ${info.dst_province_name}"
        )
        // The category code from the reply is widened to Long to build the ConfigItem that the
        // fragment keeps as the chosen type.
        mTypeData = ConfigItem(info.article_category.toLong(), info.article_category_text)
        mWidth = info.width
        mLength = info.length
        mHeight = info.height
        // The weight from the reply is first turned by getWeightTextLong and then converted to a
        // Double before it is stored.
        mWeightValue = getWeightTextLong(info.weight.toLong()).toDouble()
        // Dimensions are appended only when length is above zero, so a parcel with no size shows
        // only its category and weight.
        binding.typeAndWeight.tvMiddle.text = "${info.article_category_text} ${getWeightText(info.weight)} KG" + if(info.length>0) " ${info.length}*${info.width}*${info.height}CM" else ""
        if (info.cod_enabled) {
            binding.llCod.visibility = View.VISIBLE
            binding.codInput.setText(getCodText(info.cod_amount))
        }
        // The COD input is disabled whether or not COD is on, so its amount cannot be edited here.
        binding.codInput.isEnabled = false

        // The freight insurance check is set here and set again below with the same flag when its
        // fee line is built.
        binding.freightLayout.setCheck(info.freight_insure_enabled)
        if (info.insured) {
            binding.insuranceLayout.updateInsurance(info.insure_amount, info.insure_declare_value, null)
        }

        // 2 = speed, 4 = big deal; the chosen type is shown checked and locked
        when (info.express_category) {
            2 -> {
                binding.vFragmentFillSpeed.setCheck(true)
                binding.vFragmentFillSpeed.mCheckBox.isEnabled = false
                binding.includeBigDealIn.bigDealLayout.mCheckBox.visibility = View.GONE
            }
            4 -> {
                binding.includeBigDealIn.bigDealLayout.setCheck(true)
                binding.vFragmentFillSpeed.mCheckBox.visibility = View.GONE
                binding.includeBigDealIn.bigDealLayout.mCheckBox.isEnabled = false
            }
            else -> {
                binding.vFragmentFillSpeed.mCheckBox.visibility = View.GONE
                binding.includeBigDealIn.bigDealLayout.mCheckBox.visibility = View.GONE
            }
        }
        // These two lines run for every category, so the speed info text is hidden and the speed
        // view disabled even when category 2 checks it.
        binding.vFragmentFillSpeed.mTvInfoOne.visibility =
            View.INVISIBLE
        binding.vFragmentFillSpeed.isEnabled = false
        // Base price is the sum of the parcel and happy-return amounts
        val needAmountList = info.amount_list?.filter {
            it.key == "HAPPY_RETURN_AMOUNT" || it.key == "PARCEL_AMOUNT_BEFORE"
        }?.takeIf { it.isNotEmpty() }
        // Amounts under both keys are summed, for example 3000 + 500 = 3500; with no matching
        // entries the base price is 0 and is still shown.
        val basePrice = needAmountList?.sumOf { it.amount } ?: 0L
        val basePriceStr = getMoneyText(basePrice)
        binding.tvBasePrice.visibility = View.VISIBLE
        binding.tvBasePrice.text = SpannableString(resources.getString(R.string.parcelPrice) + "  " + basePriceStr).apply {
            // The colour span covers only the amount at the end of the text: if the formatted
            // amount is 5 characters, the last 5 characters are coloured.
            setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-basePriceStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val couponAmountList = info.amount_list?.filter {
            it.key == "COUPON_DEDUCTION_AMOUNT"
        }?.takeIf { it.isNotEmpty() }
        val couotnPrice = couponAmountList?.sumOf { it.amount } ?: 0L
        val couotnPriceStr = getMoneyText(couotnPrice)
        // The discount line is shown only when the coupon total is above zero, and the amount is
        // prefixed with a minus sign.
        if(couotnPrice > 0) {
            binding.tvCouponFee.visibility = View.VISIBLE
            binding.tvCouponFee.text = SpannableString(resources.getString(R.string.discount) + "  -" + couotnPriceStr).apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-couotnPriceStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        // When the COD fee is zero or less, its line is hidden rather than shown as zero.
        if(info.cod_poundage_amount > 0) {
            val codFee = info.cod_poundage_amount
            val codFeeStr = getMoneyText(codFee.toLong())
            binding.tvCodPrice.text = SpannableString(resources.getString(R.string.codFee) + "  " + codFeeStr).apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-codFeeStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else {
            binding.tvCodPrice.visibility = View.GONE
        }

        // With freight insurance on, the fee is shown both as a price line and as the right-hand
        // text of the checked freight layout; otherwise both the line and its checkbox are hidden.
        if(info.freight_insure_enabled) {
            val fsureFee = info.freight_insure_amount.toLong()
            val fsureFeeStr = getMoneyText(fsureFee)
            binding.tvfreightInsurance.text = SpannableString(getString(R.string.freight_insurance_) + "  " + fsureFeeStr).apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-fsureFeeStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            binding.freightLayout.setRightText(fsureFeeStr)
            binding.freightLayout.mCheckBox.isChecked = true
        } else {
            binding.tvfreightInsurance.visibility = View.GONE
            binding.freightLayout.mCheckBox.visibility = View.GONE
        }

        // insure_amount is used here as the value insurance fee; the same amount feeds
        // tvFlashCareFee below.
        if(info.insured) {
            val fsureFee = info.insure_amount.toLong()
            val fsureFeeStr = getMoneyText(fsureFee)
            binding.tvInsurance.text = SpannableString(getString(R.string.value_insurance_feeincluding_vat_) + "  " + fsureFeeStr).apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-fsureFeeStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        } else {
            binding.tvInsurance.visibility = View.GONE
        }

        // The outside-packaging insurance flag and amount are kept on the fragment before the
        // views are set.
        mOpdInsureEnabled = info.opd_insure_enabled
        mOpdInsureAmount = info.opd_insure_amount
        // When this insurance is off, tvDamage is hidden here, but the block further down shows it
        // again if opd_insure_amount is above zero.
        if(info.opd_insure_enabled) {
            val fsureFee = info.opd_insure_amount.toLong()
            val fsureFeeStr = getMoneyText(fsureFee)
            binding.tvDamage.text = SpannableString(getString(R.string.out_packaging_breaking) + "  " + fsureFeeStr).apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-fsureFeeStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            binding.includePackagingDamageInsurance.packagingInsuranceLayout.mCheckBox.isChecked = true
            binding.includePackagingDamageInsurance.packagingInsuranceLayout.setRightText(getMoneyText(info.opd_insure_amount.toLong()))
        } else {
            binding.includePackagingDamageInsurance.packagingInsuranceLayout.mCheckBox.visibility = View.GONE
            binding.tvDamage.visibility = View.GONE
        }

        val packInsuranceFee = getMoneyText(info.insure_amount)
        // tvFlashCareFee is made visible only for a positive amount; for zero its visibility is
        // left as it was.
        if (info.insure_amount > 0) {
            binding.tvFlashCareFee.visibility = View.VISIBLE
            binding.tvFlashCareFee.text = SpannableString(resources.getString(R.string.value_insurance_fee) + "  " + packInsuranceFee).apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-packInsuranceFee.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        // The total comes straight from total_amount and is not summed from the lines above.
        val totalPriceStr = getMoneyText(info.total_amount)
        binding.tvTotalPrice.text = SpannableString(resources.getString(R.string.total_price) + "  " + totalPriceStr).apply {
            setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-totalPriceStr.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // The delivery method text is set only when its category is present; otherwise the current
        // text stays.
        if(info.delivery_method_category != null) {
            binding.includeMethod.deliveryMethod.tvMiddle.text = info.delivery_method_category_text
        }

        // Null or empty district code and name are stored as empty strings, and both default flags
        // are false.
        mReceiverAddressData = AddressData(
            info.dst_name,
            info.dst_phone,
            info.dst_home_phone,
            info.dst_country_code,
            info.dst_province_code,
            info.dst_city_code,
            if((info.dst_district_code).isNullOrEmpty()) "" else info.dst_district_code,
            info.dst_province_name,
            info.dst_city_name,
            if((info.dst_district_name).isNullOrEmpty()) "" else info.dst_district_name,
            info.dst_detail_address,
            info.dst_postal_code,
            dst_default = false,
            src_default = false
        )
        extraDeliveryData = ExtraData(info.cod_enabled, 0, info.src_country_code, info.src_province_code, info.src_city_code, info.src_postal_code, info.src_district_code)
        val codTransferAmountList = info.amount_list?.filter {
            it.key == "COD_TRANSFER_AMOUNT"
        }?.takeIf { it.isNotEmpty() }
        // Only the first COD_TRANSFER_AMOUNT entry is used, not a sum. For example, entries 200
        // and 300 give 200.
        val codTransferPrice = codTransferAmountList?.get(0)?.amount ?: 0L
        if (codTransferPrice > 0) {
            val extraAmountPrice: Long = codTransferPrice
            val extraAmountPriceStr = getMoneyText(extraAmountPrice)
            val hintInfo = SpannableString(getString(R.string.cod_transfer_fee) + "  $extraAmountPriceStr")
            hintInfo.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), hintInfo.length-extraAmountPriceStr.length, hintInfo.length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvCodTransFee.text = hintInfo
            binding.tvCodTransFee.visibility = (if (extraAmountPrice != 0L) View.VISIBLE else View.GONE)
        }
        // A null speed amount is skipped, as is one of zero or less.
        info.speed_amount?.let {
            if(it > 0) {
                val speedAmount = getMoneyText(it)
                binding.tvSpeed.text = SpannableString(getString(R.string.speed_cost) + "  $speedAmount").apply {
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-speedAmount.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }

        // This runs whether or not opd_insure_enabled is set, so a positive amount always shows
        // the outside-packaging line.
        if (info.opd_insure_amount > 0) {
            val opdInsureAmount = getMoneyText(info.opd_insure_amount)
            binding.tvDamage.visibility = View.VISIBLE
            binding.tvDamage.text = SpannableString(getString(R.string.out_packaging_breaking) + "  $opdInsureAmount").apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-opdInsureAmount.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        // The fuel surcharge has its own line, so the outside-packaging line in tvDamage stays.
        if ((info.fuel_surcharge_amount ?: 0) > 0) {
            // A null fuel surcharge counts as zero in the check above and is formatted as 0 here.
            val fuelSurChargeAmount = getMoneyText(info.fuel_surcharge_amount ?: 0L)
            binding.fuelSurchargeAmount.visibility = View.VISIBLE
            binding.fuelSurchargeAmount.text = SpannableString(getString(R.string.fuel_surcharge) + "  $fuelSurChargeAmount").apply {
                setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fe00)), length-fuelSurChargeAmount.length, length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        val upcountryAmountList =
            info.amount_list?.filter { it.key == "UPCOUNTRY_AMOUNT" }
                ?.takeIf { it.isNotEmpty() }
        // As with the COD transfer fee, only the first UPCOUNTRY_AMOUNT entry is read.
        val extraAmountPrice: Long = upcountryAmountList?.get(0)?.amount ?: 0L
        if (extraAmountPrice > 0) {
            binding.tvExtraHint.visibility = View.VISIBLE
            // A region surcharge category of 1 uses the upcountry tip and link word. Any other
            // value uses the travel-area text and link word, each with its own opener bound to
            // this fragment.
            if(info.region_surcharge_category == 1) {
                val allUpcountryTip: String =
                    getString(R.string.upcountry_tip) + getMoneyText(extraAmountPrice)
                // The full tip text, the word within it to mark, and the opener are handed to
                // highlightNoUnderlineLink together with the target view.
                highlightNoUnderlineLink(
                    binding.tvExtraHint,
                    allUpcountryTip,
                    getString(R.string.upcountry),
                    RemoteAreaWebOpener0(this)
                )
            } else {
                val allUpcountryTip: String =
                    getString(R.string.include_travel_area_fee) + getMoneyText(extraAmountPrice)
                highlightNoUnderlineLink(
                    binding.tvExtraHint,
                    allUpcountryTip,
                    getString(R.string.travel_area),
                    RemoteAreaWebOpener1(this)
                )
            }

        }
        // cdcType is hidden every time detail data arrives, whatever the reply holds.
        binding.cdcType.visibility = View.GONE
    }
}
