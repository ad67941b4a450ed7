/*
 * Quotes a shipping price for one parcel. The user picks a sender and a receiver address through
 * an address picker, whose results come back through onActivityResult. They then type a weight
 * and, optionally, length, width and height. validateAndQuote checks these against size and weight
 * limits, which onViewPrepared may replace with values from the logged-in user's profile. It then
 * calls queryPrice, which posts a rate request and fills the result views from the reply.
 * queryPrice reads both stored addresses with !!, so it must only run after validateAndQuote has
 * confirmed both are set.
 */
package com.velmebex.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.velmebex.common.restrict.SndRestrictBiz
import com.velmebex.configuration.ConfigCenter
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressManager
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.core.BaseURL
import com.velmebex.express.rate.data.RateRequestBody
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SpannableUtils
import com.velmebex.express.utils.WebLauncher
import com.velmebex.widget.dialog.LoadingDialog
import com.velmebex.widget.input.DecimalInputWatcher
import com.velmebex.widget.tabview.UserTabView

import dagger.hilt.android.AndroidEntryPoint

import i2.UnitFormatter

import q1.ApiService

import t1.ResourceService

import javax.inject.Inject


import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.widget.toast.userToast

/**
 * Hilt injects userCacheService and resourceService, which onViewPrepared uses as soon as the view
 * is ready.
 */
@AndroidEntryPoint
class StandardPriceFragment : BaseFragment() {

    /**
     * 发件人
     */
    private var senderAddress: AddressTableItem? = null

    /**
     * 目的地
     */
    private var receiverAddressItem: AddressTableItem? = null

    /**
     * Gives the logged-in common user or KA user. Their profile can override the limits, and their
     * id and type go into each rate request.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Used only to sync resources when ConfigCenter has no country data yet.
     */
    @Inject
    lateinit var resourceService: ResourceService

    /**
     * Set up in onViewPrepared with this fragment and the activity. queryPrice asks it whether the
     * overweight-shipping switch is on and what message goes with a response code.
     */
    private val sndRestrictBiz = SndRestrictBiz()

    // The views of fragment_standard, looked up in the fragment's view
    private val inputWeight: EditText get() = requireView().findViewById(R.id.inputWeight)
    /**
     * Each getter calls findViewById again on every access and caches nothing. Reading one before
     * the view exists or after it is destroyed makes requireView throw IllegalStateException.
     */
    private val lengthInput: EditText get() = requireView().findViewById(R.id.lengthInput)
    private val widthInput: EditText get() = requireView().findViewById(R.id.widthInput)
    private val heightInput: EditText get() = requireView().findViewById(R.id.heightInput)
    private val sendAddress: UserTabView get() = requireView().findViewById(R.id.sendAddress)
    private val receiverAddress: UserTabView get() = requireView().findViewById(R.id.receiverAddress)
    private val rateReturnView: UserTabView get() = requireView().findViewById(R.id.rateReturnView)
    private val tvHintForOverWeight: TextView get() = requireView().findViewById(R.id.tvHintForOverWeight)
    private val tvSpecialArea: TextView get() = requireView().findViewById(R.id.tvSpecialArea)
    private val remoteDistrictFee: TextView get() = requireView().findViewById(R.id.remoteDistrictFee)
    private val resultViews: View get() = requireView().findViewById(R.id.resultViews)
    private val confirmSubmit: View get() = requireView().findViewById(R.id.confirmSubmit)
    private val titleBar: View get() = requireView().findViewById(R.id.titleBar)

    companion object {
        // onActivityResult tells the two picker results apart by these codes, so they must stay
        // distinct.
        const val REQUEST_CODE_SENDER = 529  //发件人

        const val REQUEST_CODE_RECEIVER = 530  //目的地

    }

    /**
     * Profile limits are applied only when exactly one of the KA user and the common user is
     * cached. If both or neither are present, the defaults declared further down stay in force.
     */
    override fun onViewPrepared(view: View?, saveInstanceState: Bundle?) {
        // 是否有 共同登陆过 普通用户
        val kaUser = userCacheService.kaUser()
        val commonUser = userCacheService.commonUser()

        if (kaUser != null && commonUser == null) {
            // A limit is replaced only by a positive profile value. For example, a max_weight of 0
            // or null leaves maxWeight at 50000.
            kaUser.profile?.max_length?.let { maxLength ->
                if (maxLength > 0) {
                    this.maxLength = maxLength
                }


            }

            kaUser.profile?.max_width?.let { maxWidth ->
                if (maxWidth > 0) {
                    this.maxWidth = maxWidth
                }
            }

            kaUser.profile?.max_height?.let { maxHeight ->
                if (maxHeight > 0) {
                    this.maxHeight = maxHeight
                }
            }

            kaUser.profile?.max_sum_of_lwh?.let { maxSumLwh ->
                if (maxSumLwh > 0) {
                    this.maxSumOfLwh = maxSumLwh
                }
            }

            kaUser.profile?.max_weight?.let { maxWeight ->
                if (maxWeight > 0) {
                    this.maxWeight = maxWeight
                }
            }

        } else if (kaUser == null && commonUser != null) {
            commonUser.profile?.max_length?.let { maxLength ->
                if (maxLength > 0) {
                    this.maxLength = maxLength
                }
            }

            commonUser.profile?.max_width?.let { maxWidth ->
                if (maxWidth > 0) {
                    this.maxWidth = maxWidth
                }
            }

            commonUser.profile?.max_height?.let { maxHeight ->
                if (maxHeight > 0) {
                    this.maxHeight = maxHeight
                }
            }

            commonUser.profile?.max_sum_of_lwh?.let { maxSumLwh ->
                if (maxSumLwh > 0) {
                    this.maxSumOfLwh = maxSumLwh
                }
            }

            commonUser.profile?.max_weight?.let { maxWeight ->
                if (maxWeight > 0) {
                    this.maxWeight = maxWeight
                }
            }
        }


        // 称重
        inputWeight.hint =
            resources.getString(R.string.hintInputWeight) + UnitFormatter.getWeightText(maxWeight) + ")"

        // These hints stay visible until onActivityResult writes a chosen address into the same
        // TextView.
        sendAddress.tvName.hint = getString(R.string.hintChooseSenderAddress)

        receiverAddress.tvName.hint = getString(R.string.hintChooseReceiverAddress)

        val configCountryData = ConfigCenter.instance().configCountryData

        // Country configuration is fetched in the background only when it has not been loaded yet.
        if (configCountryData == null) {
            resourceService.syncResource()
        }



        // 初始化监听
        initListener()


        // Runs after initListener, so the click listeners are in place before the restriction
        // logic is set up.
        sndRestrictBiz.initInterface(this, this, _mActivity)

    }

    override fun getLayoutRes(): Int = R.layout.fragment_standard

    /**
     * weight is the value already scaled and range-checked by validateAndQuote. The base URL is
     * resolved before the coroutine starts, and if fetchCallUrl(true, "pub") gives null, the
     * default fetchCallUrl() is used. A new Retrofit service is built on every call.
     */
    private fun queryPrice(weight: Long) {
        hideSoftInput()
        val baseUrl = fetchCallUrl(true, "pub")
        val loadingDialog = LoadingDialog(_mActivity).apply {
            setCanceledOnTouchOutside(false)
            show()
        }
        // launchWhenCreated pauses this block while the lifecycle is below CREATED, so the request
        // and UI updates wait for the fragment to be created.
        lifecycleScope.launchWhenCreated {

            val commonUser = userCacheService.commonUser()

            val kaUser = userCacheService.kaUser()

            // This is null with no login and 1 whenever a common user is cached, even if a KA user
            // is also cached. Otherwise it is 2.
            val isKaCustomer: Int? = when {
                !userCacheService.hasLoginUser() -> null
                commonUser != null -> 1
                else -> 2
            }


            // This follows the same precedence as isKaCustomer. The common user's id is turned
            // into a string, while the KA user's id is passed as it is.
            val user_id: String? = when {
                !userCacheService.hasLoginUser() -> null
                commonUser != null -> commonUser.profile?.id?.toString()
                else -> kaUser?.profile?.id
            }

            val rateService = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl ?: fetchCallUrl())
                .build()
                .create(ApiService::class.java)

            // The empty strings and the constants 1L, 0 and 0.0 are always sent as fixed values.
            // Each dimension is null when its field is empty, and otherwise its text as an Int.
            val data = rateService.inquirePrice(
                RateRequestBody(
                    senderAddress!!.country_code,
                    senderAddress!!.province_code,
                    senderAddress!!.city_code,
                    "",

                    receiverAddressItem!!.country_code,
                    receiverAddressItem!!.province_code,
                    receiverAddressItem!!.city_code,
                    "",

                    1L,

                    weight,
                    0,
                    0.0,

                    senderAddress!!.district_code,
                    receiverAddressItem!!.district_code,

                    senderAddress!!.postal_code,
                    receiverAddressItem!!.postal_code,

                    lengthInput.text.takeIf { !it.isNullOrEmpty() }?.toString()?.toInt(),

                    widthInput.text.takeIf { !it.isNullOrEmpty() }?.toString()?.toInt(),

                    heightInput.text.takeIf { !it.isNullOrEmpty() }?.toString()?.toInt(),

                    user_id,
                    isKaCustomer

                )
            ).awaitFlashResponse()

            // The dialog is closed before the view check, so it also goes away when the view is
            // already gone.
            loadingDialog.dismiss()
            // A null view means the fragment's view was destroyed while awaiting, so no
            // widget is touched.
            view ?: return@launchWhenCreated

            // Only a reply with code 1 updates the screen. A null reply or any other code leaves
            // the earlier result views as they were, with no message.
            if (data != null && data.code == 1) {
                val priceResponse = data.data

                // The overweight hint appears only when four things hold: the switch is on,
                // restricted_enabled is true, the response code is non-null, and getCodeMessage
                // returns text. Every other path hides both hint views.
                if (sndRestrictBiz.checkRestrictSwitch() &&
                    priceResponse.restricted_enabled == true
                ) {
                    //超重发货开关开启
                    if (priceResponse.code == null) {
                        //不超重
                        tvHintForOverWeight.visibility = View.GONE
                        tvSpecialArea.visibility = View.GONE
                    } else {
                        //超重
                        val text = sndRestrictBiz.getCodeMessage(priceResponse.code,
                            priceResponse.min_weight,
                            priceResponse.max_weight)

                        if (text != null) {
                            tvHintForOverWeight.text = text
                            tvHintForOverWeight.visibility = View.VISIBLE
                            tvSpecialArea.visibility = View.VISIBLE
                            // The whole instruction text is underlined, and tapping it opens the
                            // special-area page. The tap is ignored when _mActivity is null.
                            val specialRea = getString(R.string.special_rea_shipping_instructions_full)
                            tvSpecialArea
                                .apply {
                                    val content = SpannableString(specialRea)
                                    content.setSpan(UnderlineSpan(), 0, specialRea.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    setOnClickListener {
                                        WebLauncher.startWebActivity(_mActivity ?: return@setOnClickListener, BaseURL.specialAreUrl())
                                    }
                                    setText(content)
                                }
                        } else {
                            //不超重
                            tvHintForOverWeight.visibility = View.GONE
                            tvSpecialArea.visibility = View.GONE
                        }
                    }
                } else {
                    //超重发货开关关闭
                    tvHintForOverWeight.visibility = View.GONE
                    tvSpecialArea.visibility = View.GONE
                }

                // The results section becomes visible only after a successful reply.
                resultViews.apply { visibility = View.VISIBLE }
                rateReturnView.apply {
                    // parcel_amount is formatted by UnitFormatter and shown after the
                    // calculated-price label.
                    val parcelAmount = UnitFormatter.getMoneyText(priceResponse.parcel_amount)
                    tvName.text = "${getString(R.string.deliver_price_calculate)} $parcelAmount"
                }

                // A null upcountry amount counts as 0. For example, null or 0 hides the
                // remote-district line, while 120 shows it.
                val upcountryAmount = priceResponse.upcountry_amount ?: 0

                // The tip text and click span are set even when the view is hidden, so they are
                // already in place if a later reply makes it visible.
                remoteDistrictFee.apply {
                    visibility = if (upcountryAmount <= 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    val upcountryTip = getString(R.string.upcountry_tip) + UnitFormatter.getMoneyText(upcountryAmount)
                    val upcountryKey = getString(R.string.upcountry)
                    // The span is built from the full tip and the upcountry keyword. Its click
                    // opens the remote-area page unless _mActivity is null.
                    SpannableUtils.addClickSpannable(this, upcountryTip, upcountryKey) {
                        WebLauncher.startWebActivity(_mActivity ?: return@addClickSpannable, BaseURL.remoteAreaUrl())
                    }
                }
                rateReturnView.apply {
                    // The policy text from the reply is shown in the same row as the price.
                    tvMiddle.text = priceResponse.price_policy_text
                }
            }
        }
    }


    /**
     * 选择发件人 地址
     */
    private fun chooseSenderAddress(view: View) {
        // The loading dialog covers only the launch of the picker. The chosen address comes back
        // later in onActivityResult under REQUEST_CODE_SENDER.
        lifecycleScope.launchWhenCreated {
            val loadingDialog = LoadingDialog(_mActivity).apply { show() }
            try {
                AddressManager.startActivity(REQUEST_CODE_SENDER, this@StandardPriceFragment, false)
            } finally {
                loadingDialog.dismiss()
            }
        }
    }


    /**
     * 选择目的地地址
     */
    private fun chooseReceiverAddress(view: View) {
        // This mirrors the sender picker, but the result comes back under REQUEST_CODE_RECEIVER.
        lifecycleScope.launchWhenCreated {
            val loadingDialog = LoadingDialog(_mActivity).apply { show() }
            try {
                AddressManager.startActivity(REQUEST_CODE_RECEIVER, this@StandardPriceFragment, false)
            } finally {
                loadingDialog.dismiss()
            }
        }
    }


    /**
     * These are default limits, and onViewPrepared may raise or lower them. Length, width, height
     * and their sum appear as cm in the error texts. maxWeight is compared with the typed weight
     * multiplied by 1000.
     */
    private var maxLength = 150
    private var maxWidth = 150
    private var maxHeight = 150
    private var maxSumOfLwh = 280
    private var maxWeight = 50000

    /**
     * 确认提交 进行询价
     */
    private fun validateAndQuote(view: View) {


        // The checks run in this order: sender address, receiver address, weight, dimensions
        // filled all or none, then each dimension's range and their sum. The first failure shows a
        // toast and stops, and queryPrice is reached only when every check passes.
        hideSoftInput()

        inputWeight.clearFocus()

        if (senderAddress == null) {
            this@StandardPriceFragment.userToast(R.string.hintChooseSenderAddress)
            return
        }
        if (receiverAddressItem == null) {
            this@StandardPriceFragment.userToast(R.string.hintChooseReceiverAddress)
            return

        }


        val weightObj = inputWeight.text.toString()
        if (weightObj.trim().isEmpty() || weightObj == ".") {
            this.userToast(resources.getString(R.string.hintInputWeight) + UnitFormatter.getWeightText(maxWeight) + ")")
        } else {
            // weight * 1000
            val value = weightObj.toDouble()
            // Scales the typed value by 1000 and rounds it, so "1.25" gives 1250, and
            // anything under 0.0005 gives 0 and is rejected below. It is compared in the same unit
            // as maxWeight (default 50000).
            val weightKg = Math.round(value * 1000)

            // With the default limit, "50" gives 50000 and is accepted, while "50.001" gives 50001
            // and is rejected.
            if (weightKg <= 0 || weightKg > maxWeight) {
                this.userToast(resources.getString(R.string.hintInputWeight) + UnitFormatter.getWeightText(maxWeight) + ")")
            } else {

                val lengthObjs = lengthInput.text
                val widthObjs = widthInput.text

                val heightObjs = heightInput.text

                // 长宽高要么全部填写，要么全部不填
                if ((lengthObjs.isNullOrEmpty() || widthObjs.isNullOrEmpty() || heightObjs.isNullOrEmpty()) &&
                    !(lengthObjs.isNullOrEmpty() && widthObjs.isNullOrEmpty() && heightObjs.isNullOrEmpty())
                ) {
                    // This branch runs when one or two fields are empty but not all three. One
                    // toast is shown per empty field, so there may be two.
                    if (lengthObjs.isNullOrEmpty()) {
                        this.userToast(R.string.hint_length_null)
                    }

                    if (widthObjs.isNullOrEmpty()) {
                        this.userToast(R.string.hint_width_null)


                    }

                    if (heightObjs.isNullOrEmpty()) {
                        this.userToast(R.string.hint_height_null)
                    }

                    return
                }


                // 长宽高都已填写时才校验
                if (heightObjs.isNotEmpty() && lengthObjs.isNotEmpty() && widthObjs.isNotEmpty()) {
                    // length > 0
                    if (lengthObjs.toString().toInt() == 0) {
                        this.userToast(R.string.lengthCannot0)
                        return
                    }

                    // run is inline, so each return inside it leaves validateAndQuote and skips
                    // queryPrice. For example, 100, 100 and 90 each pass the 150 limit, but their
                    // sum of 290 exceeds 280 and is rejected.
                    run {

                        if (lengthObjs.toString().toInt() > maxLength) {
                            this.userToast(_mActivity.resources.getString(R.string.lengthOutLimit) + "[" + maxLength + "cm]!")
                            return
                        }
                        // width > 0
                        if (widthObjs.toString().toInt() == 0) {
                            this.userToast(R.string.widthCannot0)
                            return
                        } else if (widthObjs.toString().toInt() > maxWidth) {
                            val string = _mActivity.resources.getString(R.string.widthOutLimit) + "[" + maxWidth + "cm]!"
                            this.userToast(string)
                            return
                        }

                        // height > 0
                        if (heightObjs.toString().toInt() == 0) {
                            this.userToast(R.string.heightCannot0)
                            return
                        } else if (heightObjs.toString().toInt() > maxHeight) {
                            val string = _mActivity.resources.getString(R.string.heightOutLimit) + "[" + maxHeight + "cm]!"
                            this.userToast(string)
                            return
                        } else if (lengthObjs.toString().toInt() + widthObjs.toString().toInt() + heightObjs.toString().toInt() > maxSumOfLwh) {
                            val string = _mActivity.resources.getString(R.string.hintTotalSizeOutLimit) + "[" + maxSumOfLwh + "cm]!"
                            this.userToast(string)
                            return
                        }
                    }
                }

                // The scaled integer weight is passed on, not the typed decimal text.
                queryPrice(weightKg)

            }
        }


    }

    private fun initListener() {
        inputWeight
            .apply {
                addTextChangedListener(
                    DecimalInputWatcher(this, 2, 2))
            }

        // Each click listener sends its view to the matching handler, and validateAndQuote is the
        // only path to a price request.
        sendAddress.setOnClickListener { chooseSenderAddress(it) }
        receiverAddress.setOnClickListener { chooseReceiverAddress(it) }
        confirmSubmit.setOnClickListener { validateAndQuote(it) }
        titleBar.setOnClickListener { onTitleBack(it) }
    }

    /**
     * With no previous fragment the whole activity is closed, and otherwise only this fragment is
     * popped.
     */
    private fun onTitleBack(v: View) {
        hideSoftInput()
        if (preFragment == null) {
            _mActivity.finish()
        } else {
            pop()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only RESULT_OK for a known request code is handled. A missing extra, or one that is not
        // an AddressTableItem, is ignored and the earlier selection is kept.
        if (requestCode == REQUEST_CODE_SENDER && resultCode == Activity.RESULT_OK) {

            // senderAddress
            val senderAddress = data?.getSerializableExtra("address_item_key") as? AddressTableItem
            if (senderAddress != null) {

                this.senderAddress = senderAddress

                // When province_en_name is empty, only the local district, city and province names
                // are shown.
                sendAddress.tvName.text = if (senderAddress.province_en_name.isNullOrEmpty()) {
                    with(senderAddress) { "$district_name $city_name $province_name" }
                } else {
                    // 配置菲律宾环境 国家查看
                    if ("th" == "ph") {
                        with(senderAddress) { "$district_en_name $city_en_name $province_en_name" }
                    } else {
                        with(senderAddress) { "$district_name $city_name $province_name\n$district_en_name $city_en_name $province_en_name" }
                    }

                }
                // The colour changes once a real address replaces the hint.
                sendAddress.tvName.setTextColor(resources.getColor(R.color.color_3130))
            }
        } else if (requestCode == REQUEST_CODE_RECEIVER && resultCode == Activity.RESULT_OK) {
            // The receiver address is read from the same extra key as the sender address.
            val receiverAddressItem = data?.getSerializableExtra("address_item_key") as? AddressTableItem
            if (receiverAddressItem != null) {

                // This stored item is what queryPrice later reads with !!.
                this.receiverAddressItem = receiverAddressItem


                receiverAddress.tvName.text = if (receiverAddressItem.province_en_name.isNullOrEmpty()) {
                    with(receiverAddressItem) { "$district_name $city_name $province_name" }
                } else {
                    // 配置菲律宾环境 国家查看
                    if ("th" == "ph") {
                        with(receiverAddressItem) { "$district_name $city_name $province_name" }
                    } else {
                        with(receiverAddressItem) { "$district_name $city_name $province_name\n$district_en_name $city_en_name $province_en_name" }
                    }

                }

                // The colour change matches the sender label.
                receiverAddress.tvName.setTextColor(resources.getColor(R.color.color_3130))
            }
        }
        // super receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }


}
