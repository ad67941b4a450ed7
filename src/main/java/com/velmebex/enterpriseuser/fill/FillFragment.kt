/*
 * Edits the receiver and parcel details of one business parcel and returns them to the calling
 * activity as a ParcelItem result. getInitData fills the form from the ParcelItem and position
 * passed in the arguments and wires the click handlers. dataObserver subscribes to configViewModel
 * results that open dialogs, show or hide the air-transport declared-value block, and rerun saving
 * after a COD check. saveParcelData may first fetch recommended receiver addresses and let the
 * user pick one. setActiveData then validates the form, packs every field into the result intent
 * and finishes the activity.
 */
package com.velmebex.enterpriseuser.fill

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.core.netx.onError
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.task.ParcelItem
import com.velmebex.enterpriseuser.utils.getCodText
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.multiply
import com.velmebex.express.R
import com.velmebex.express.addrbooks.AddrBooksService
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import com.velmebex.express.address.addressdialog.AddressSelectorDialog
import com.velmebex.express.deliver.BaseCusDeliveryMethod
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.express.deliver.Prompt
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.network.result.EventObserver
import com.velmebex.express.operation.CdcDialog
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.ExpressCategory
import com.velmebex.utils.clickWithTrigger
import app.dialog.LoadingDialog
import com.velmebex.express.placeorder.isNumber
import com.velmebex.widget.toast.userToast
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.contacts.NewContactsView
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
class FillFragment : BaseFillFragment() {

    /**
     * The recommendation step runs only when the is_edit argument is not true, currencyEnable()
     * holds and mIsShowPromotionDialogCount is at most 1, since the compound condition reduces to
     * that. Every other case goes straight to setActiveData.
     */
    override fun saveParcelData() {
        if (arguments?.getBoolean("is_edit", false) != true && currencyEnable()
            && (!currencyEnable() || mIsShowPromotionDialogCount <= 1)
        ) {
            // When the promotion dialog count is exactly 1 and checkFreightPromotion().first is
            // false, the address lookup is skipped and the parcel is returned at once.
            if (mIsShowPromotionDialogCount == 1 && !checkFreightPromotion().first) {
                setActiveData()
                return
            }
            // The dialog cannot be cancelled, so the user cannot act while the request runs. Each
            // outcome below, including both catch blocks, dismisses it.
            val loading = LoadingDialog(_mActivity)
            loading.setCancelable(false)
            loading.show()
            // Ask for recommended addresses matching the receiver before returning the parcel
            lifecycleScope.launchWhenCreated {
                try {
                    recommendRequestId = ""
                    // A Retrofit AddrBooksService is built on every call against fetchCallUrl(),
                    // using the shared HTTP client and Gson conversion.
                    val service = Retrofit.Builder()
                        .client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(fetchCallUrl())
                        .build()
                        .create(AddrBooksService::class.java)
                    // A receiver address must already be set. A null there makes the !! throw a
                    // NullPointerException, which the generic catch only logs.
                    val responseData = service.addressRecommend(
                        AddressRecommendBody(
                            mReceiverAddressData!!.province_code,
                            mReceiverAddressData!!.city_code,
                            mReceiverAddressData!!.district_code,
                            mReceiverAddressData!!.postal_code,
                            mReceiverAddressData!!.detail_address,
                            from_channel = "10"
                        )
                    ).awaitFlashResponse(false, true, true)
                    loading.dismiss()
                    // Any response code other than 1 ends the coroutine without calling
                    // setActiveData, so nothing is returned and the form stays open.
                    if (responseData?.code != 1) {
                        return@launchWhenCreated
                    }
                    val addressInfo = responseData?.data?.address_simple_info_list
                    recommendRequestId = responseData?.data?.request_id
                    if (!addressInfo.isNullOrEmpty()) {
                        // A single recommendation that matches the entered province, city,
                        // district and postal codes needs no choice, so the selector is skipped.
                        // Names are not compared.
                        if (addressInfo.size == 1
                            && mReceiverAddressData?.province_code == addressInfo[0].province_code
                            && mReceiverAddressData?.city_code == addressInfo[0].city_code
                            && mReceiverAddressData?.district_code == addressInfo[0].district_code
                            && mReceiverAddressData?.postal_code == addressInfo[0].postal_code
                        ) {
                            if (!checkShowPromotionDialog()) {
                                setActiveData()
                            }
                            return@launchWhenCreated
                        }
                        // Recommended addresses first, the address entered by the user last
                        val mulData = ArrayList<String>()
                        // Each entry is tab-separated as district, city, province, postal code,
                        // and the user's own address uses the same layout.
                        mulData.addAll(addressInfo.map {
                            "${it.district_name}\t${it.city_name}\t${it.province_name}\t${it.postal_code}"
                        })
                        mulData.add(
                            "${mReceiverAddressData!!.district_name}\t${mReceiverAddressData!!.city_name}\t" +
                                    "${mReceiverAddressData!!.province_name}\t${mReceiverAddressData!!.postal_code}"
                        )
                        AddressSelectorDialog(_mActivity, mulData, object : AddressSelectorDialog.AddressSelectedListener {
                            override fun selectorOperation(confirm: Boolean, position: Int) {
                                // Positions below addressInfo.size pick a recommendation; the last
                                // position keeps the entered address unchanged. With 2
                                // recommendations the list has 3 rows, and position 2 keeps the
                                // user's address.
                                if (position < addressInfo.size) {
                                    val selected = addressInfo[position]
                                    // Only the region names, codes and postal code are replaced.
                                    // Name, phones, detail address and addr_core_id come from the
                                    // entered address.
                                    mReceiverAddressData = mReceiverAddressData?.copy(
                                        province_code = selected.province_code,
                                        province_name = selected.province_name,
                                        city_code = selected.city_code,
                                        city_name = selected.city_name,
                                        district_code = selected.district_code,
                                        district_name = selected.district_name,
                                        postal_code = selected.postal_code
                                    )
                                }
                                // As on every success path, the parcel is saved here only when
                                // checkShowPromotionDialog() returns false.
                                if (!checkShowPromotionDialog()) {
                                    setActiveData()
                                }
                            }
                        })
                    } else {
                        if (!checkShowPromotionDialog()) {
                            setActiveData()
                        }
                    }
                } catch (e: FlashErrorResponse) {
                    // A FlashErrorResponse only closes the loading dialog. Nothing is saved and
                    // the user stays on the form.
                    loading.dismiss()
                } catch (e: Exception) {
                    loading.dismiss()
                    e.printStackTrace()
                }
            }
            return
        }
        setActiveData()
    }

    /**
     * Validates the form and returns the parcel as the activity result. Any failed check shows a
     * toast and returns before the result is set.
     */
    fun setActiveData() {
        val cUser = userCacheService.commonUser()
        // Clear the COD amount when the user's profile does not allow COD
        if (cUser != null && !TextUtils.isEmpty(codInput.text?.trim())
            && (codInput.text.toString().toDouble() * 100).toInt() != 0
        ) {
            // Only an explicit cod_enabled of true keeps the COD amount; false, null or a missing
            // profile clears it. Amounts that round down to zero cents skip this check: "0.004"
            // gives 0.4, which becomes 0.
            if (cUser.profile?.cod_enabled != null) {
                if (cUser.profile?.cod_enabled == false) {
                    codInput.setText("")
                }
            } else {
                codInput.setText("")
            }
        }
        // With air transport, the declared value must parse as a number of at least 1.0. "0.5" or
        // an empty field stops saving with a toast whose text is formatted with 50000.
        if (airTransport) {
            val declaredValue = binding.includeCogs.cogsDeclaredValue.text.toString()
            if (TextUtils.isEmpty(declaredValue) || !isNumber(declaredValue) || declaredValue.toDouble() < 1.0) {
                userToast(
                    this@FillFragment,
                    getString(R.string.please_input_declared_value) +
                            getString(R.string.only_input_1_50000).format(50000)
                )
                return
            }
        }
        // Air transport with the item type whose id is 99 also requires otherArticleDesc to be
        // filled in.
        if (airTransport && mTypeData?.id == 99L && TextUtils.isEmpty(otherArticleDesc)) {
            userToast(this@FillFragment, getString(R.string.please_input_item_type))
            return
        }
        val activity = _mActivity
        // Weight goes back in grams as Math.round(mWeightValue * 1000), so 1.25 KG becomes 1250.
        // COD is flagged only when the trimmed text gives more than zero cents.
        val intent = Intent().apply {
            putExtra(
                "business_parcel",
                ParcelItem(
                    mTypeData!!.id.toInt(),
                    mTypeData!!.text,
                    if (!TextUtils.isEmpty(codInput.text)) multiply(codInput.text.toString()) else 0,
                    !TextUtils.isEmpty(codInput.text?.trim()) && (codInput.text.toString().toDouble() * 100).toInt() > 0,
                    mReceiverAddressData!!.name,
                    mReceiverAddressData!!.phone,
                    mReceiverAddressData!!.phone2,
                    mExpressCategory.value,
                    binding.insuranceLayout.getDeclaredValue(),
                    binding.insuranceLayout.getIsEnable(),
                    Math.round(mWeightValue * 1000),
                    mReceiverAddressData!!.country_code,
                    mReceiverAddressData!!.province_code,
                    mReceiverAddressData!!.province_name,
                    mReceiverAddressData!!.city_code,
                    mReceiverAddressData!!.city_name,
                    mReceiverAddressData!!.district_code,
                    mReceiverAddressData!!.district_name,
                    mReceiverAddressData!!.postal_code,
                    mReceiverAddressData!!.detail_address,
                    mTotalAmount,
                    mCodFee,
                    mParcelAmount,
                    mLength,
                    mWidth,
                    mHeight,
                    upCountryNote,
                    mFreightInsurance,
                    binding.freightLayout.isChecked(),
                    mInsuranceValue,
                    null,
                    null,
                    mRestrictedEnable,
                    mCode,
                    mCode?.let { listOf(it) } ?: emptyList(),
                    mMinWeight,
                    mMaxWeight,
                    recommendRequestId,
                    mReceiverAddressData?.addr_core_id,
                    null,
                    mSpeedAmount,
                    deliveryMethod?.code,
                    deliveryMethod?.message_text,
                    mOpdInsureEnabled ?: false,
                    mOpdInsureAmount,
                    mCodTransferFee,
                    codInput.isFocusable,
                    codErrorMsg,
                    otherArticleDesc,
                    if (!TextUtils.isEmpty(binding.includeCogs.cogsDeclaredValue.text)) {
                        // The COGS declared value is sent in cents. Rounding rather than
                        // truncating keeps float error, such as 0.29 * 100 = 28.999999999999996,
                        // from losing a cent.
                        Math.round(100 * binding.includeCogs.cogsDeclaredValue.text.toString().toDouble()).toInt()
                    } else {
                        0
                    },
                    airTransport,
                    mSettlementType?.code,
                    mSettlementType?.message_text,
                    mPromoAmount,
                    binding.coupon.couponCode
                )
            )
            // The position received in getInitData is echoed back so the caller can tell which
            // parcel was edited.
            putExtra("position", position)
        }
        // The result is set before finish so that the caller receives RESULT_OK with the intent.
        activity.setResult(Activity.RESULT_OK, intent)
        _mActivity.finish()
    }

    /**
     * 获取入参
     */
    override fun getInitData() {
        // Only the receiver side is edited here, so the sender contact is hidden.
        deliverContact.isVisible = false
        fill_title.tvTitle.text = getString(R.string.receiverParcelInfo)
        // Without a business_parcel argument none of the form is filled, and mReceiverAddressData
        // stays as it was.
        arguments?.let { bundle ->
            (bundle.getSerializable("business_parcel") as ParcelItem?)?.apply {
                mReceiverAddressData = AddressData(
                    dst_name, dst_phone, dst_home_phone, dst_country_code,
                    dst_province_code, dst_city_code, dst_district_code, dst_province_name, dst_city_name,
                    dst_district_name, dst_detail_address, dst_postal_code, false, false
                )
                mPromoAmount = promo_amount ?: 0L
                mCodFee = cod_poundage_amount
                mParcelAmount = parcel_amount
                mLength = length
                mWidth = width
                mHeight = height
                otherArticleDesc = other_article_desc
                mSpeedAmount = speed_amount
                mOpdInsureEnabled = opd_insure_enabled
                mOpdInsureAmount = opd_insure_amount ?: 0
                bulkyEnterEnabled = arguments?.getBoolean("bulky_enter_enabled", false) ?: false
                codErrorMsg = cod_error_msg ?: ""
                // When cod_view_enable is false, the COD field cannot be focused and is tinted
                // grey. A tap then only shows codErrorMsg through the click handler below.
                if (cod_view_enable.not()) {
                    codInput.isFocusable = false
                    codInput.isFocusableInTouchMode = false
                    llCod.setBackgroundColor(resources.getColor(R.color.color_f7f8fa))
                    codInput.setBackgroundColor(resources.getColor(R.color.color_f7f8fa))
                }
                if (cod_enabled) {
                    // substringBefore cuts at ".00" when present, so "12.00" shows as "12". Text
                    // without ".00", such as "12.50", is kept whole.
                    codInput.setText(getCodText(cod_amount).toString().substringBefore(".00"))
                }
                binding.coupon.couponCode = promo_code ?: ""
                /**
                 * 获取商品和重量
                 */
                mTypeData = ConfigItem(article_category.toLong(), article_category_text)
                // Weight arrives in grams and is shown in KG, so 1250 becomes 1.25. setActiveData
                // converts it back.
                mWeightValue = weight.toDouble().div(1000)
                // Dimensions are appended only when length is above zero, for example "Documents
                // 1.25 KG 30*20*10CM".
                typeAndWeight.tvMiddle.text = "${article_category_text} ${mWeightValue} KG" +
                        if (length != null && length!! > 0) {
                            " $length*${width}*${height}CM"
                        } else {
                            ""
                        }
                receiverContact.bindContact(
                    dst_name,
                    dst_phone,
                    "$dst_province_name $dst_city_name $dst_district_name\n$dst_detail_address"
                )
                /**
                 * 保险费用
                 */
                mFreightInsurance = freight_insure_amount

                // insurance_price is used when present; otherwise insure_amount is used.
                mInsuranceValue = insurance_price ?: insure_amount

                upCountryNote = up_country_note

                airTransport = air_transport
                binding.includeCogs.root.isVisible = airTransport
                binding.includeCogs.cogsDeclaredValue.setText(if (cogs_amount > 0) getCodText(cogs_amount).toString() else "")

                //总计
                estimate_total_amount =
                    mCodFee + mParcelAmount + mFreightInsurance + mInsuranceValue
                binding.freightLayout.setCheck(freight_insure_enabled)
                if (insured) {
                    binding.insuranceLayout.updateInsurance(insurance_price ?: insure_amount, insure_declare_value, other_article_desc)
                }
                // A stored delivery method is restored with empty text when its label is null, so
                // the result keeps its code.
                if (delivery_method_category != null) {
                    binding.includeMethod.deliveryMethod.tvMiddle.text = delivery_method_category_text
                    deliveryMethod = DeliveryMethod(delivery_method_category!!, delivery_method_category_text ?: "")
                }

                // 包装费
                if (opd_insure_enabled) {
                    binding.includePackagingDamageInsurance.packagingInsuranceLayout.setCheck(true)
                    binding.includePackagingDamageInsurance.packagingInsuranceLayout.setRightText(
                        getMoneyText(opd_insure_amount ?: 0)
                    )
                }
                // This forces BULKY and hides the speed and big-deal views. The express_category
                // branch below runs afterwards and sets the category again, and only its BULKY
                // case leaves the big-deal switch checked, and only when bulky entry is off.
                if (bulkyEnterEnabled) {
                    binding.vFragmentFillSpeed.isVisible = false
                    binding.includeBigDealIn.bigDealLayout.isVisible = false
                    mExpressCategory = ExpressCategory.BULKY
                }
                if (express_category == ExpressCategory.BULKY.value) {
                    mExpressCategory = ExpressCategory.BULKY
                    if (!bulkyEnterEnabled) {
                        binding.includeBigDealIn.bigDealLayout.setCheck(true)
                    }
                } else if (express_category == ExpressCategory.SPEED.value) {
                    mExpressCategory = ExpressCategory.SPEED
                    requestSpeedSlaInfo(true)
                } else {
                    mExpressCategory = ExpressCategory.COMMON
                    requestSpeedSlaInfo(false)
                }
                // Pricing, promotion text and the air-transport check run after every field above
                // is set, because they read these values. checkAirTransport's answer arrives
                // through configViewModel.airTransport.
                setPriceView()
                getPriceFee()
                getPromotionDoc()
                checkAirTransport(mReceiverAddressData!!)
            }
        }
        // position stays null when no argument supplies it, and null is then what setActiveData
        // returns.
        position = arguments?.getInt("position")
        // Tapping requests delivery rules for the receiver's region, or with an empty body when
        // there is no address. The reply opens the dialog through the bizRules observer.
        binding.includeMethod.deliveryMethod.clickWithTrigger {
            deliveryMethodFlag = 2
            if (mReceiverAddressData != null) {
                mReceiverAddressData?.apply {
                    configViewModel.bizRules(
                        DeliveryMethodBody(country_code, province_code, city_code, district_code)
                    )
                }
            } else {
                configViewModel.bizRules(DeliveryMethodBody())
            }
        }
        // Tapping the COD field explains why COD is unavailable, but only when a message was
        // passed in.
        codInput.clickWithTrigger {
            if (!TextUtils.isEmpty(codErrorMsg)) {
                userToast(this@FillFragment, codErrorMsg)
            }
        }
        // The settlement-type dialog opens only when a non-empty list has been loaded. The choice
        // updates mSettlementType and the label.
        binding.cdcType.clickWithTrigger {
            mSettlementTypeList?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                CdcDialog(_mActivity, list, { selected ->
                    mSettlementType = selected
                    binding.cdcType.tvMiddle.text = selected.message_text
                }, mSettlementType)
            }
        }
    }

    /**
     * 数据观察
     */
    override fun dataObserver() {
        // The base observers stay active. Each observer here reacts only to the outcomes it
        // handles, so a failed bizRules, codCheck or config result is ignored.
        super.dataObserver()
        configViewModel.bizRules.observe(this, EventObserver<SingleResult<BaseCusDeliveryMethod>> {
            it.onSuccess { _, _, data ->
                showDeliveryMethodDialog(data)
            }
        })
        configViewModel.prompt.observe(this, EventObserver<SingleResult<List<Prompt>>> {
            it.onSuccess { _, _, data ->
                showPrompt(data)
            }
            it.onFail { _, msg ->
                userToast(this@FillFragment, msg ?: "")
            }
            it.onError { error ->
                userToast(this@FillFragment, error.message ?: "")
            }
        })
        // A successful COD check re-enters saveParcelData, so that check is expected to finish
        // before saving.
        configViewModel.codCheck.observe(this, EventObserver<SingleResult<List<Prompt>>> {
            it.onSuccess { _, _, _ ->
                saveParcelData()
            }
        })
        // Only a success enables air transport. Fail and error both disable it and hide the
        // declared-value block that setActiveData validates.
        configViewModel.airTransport.observe(this, EventObserver<SingleResult<BaseCusDeliveryMethod>> {
            it.onSuccess { _, _, _ ->
                airTransport = true
                binding.includeCogs.root.isVisible = true
            }
            it.onFail { _, _ ->
                airTransport = false
                binding.includeCogs.root.isVisible = false
            }
            it.onError {
                airTransport = false
                binding.includeCogs.root.isVisible = false
            }
        })
        configViewModel.config.observe(this, EventObserver<SingleResult<MaterialCategory>> {
            it.onSuccess { _, _, data ->
                configMaterialCategory = data
            }
        })
        // The config request is issued only after all observers above are attached.
        configViewModel.config()
    }

    /**
     * Both extraDeliveryData and mReceiverAddressData must be non-null here, or the !! throws.
     * Missing sender fields are sent as empty strings.
     */
    override fun showSpecialInfo() {
        super.showSpecialInfo()
        configViewModel.prompt(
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
                listOf("DST_ORDER")
            )
        )
    }

}

// The views of fragment_fill, looked up by id (the kotlinx.android.synthetic names the code reads).
private val FillFragment.codInput get() = requireView().findViewById<ClearImageEditText>(R.id.codInput)
/**
 * Each read performs a fresh lookup through requireView(), which throws IllegalStateException
 * before the view is created or after it is destroyed.
 */
private val FillFragment.deliverContact get() = requireView().findViewById<View>(R.id.deliverContact)
private val FillFragment.fill_title get() = requireView().findViewById<TitleBar>(R.id.fill_title)
private val FillFragment.llCod get() = requireView().findViewById<View>(R.id.llCod)
private val FillFragment.receiverContact get() = requireView().findViewById<NewContactsView>(R.id.receiverContact)
private val FillFragment.typeAndWeight get() = requireView().findViewById<UserTabView>(R.id.typeAndWeight)
