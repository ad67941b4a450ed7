/*
 * Runs the shared order-entry screen for sending parcels. It keeps the parcel list, the chosen
 * packaging materials, the remarks and the fee totals as fragment state, and redraws the screen
 * from that state. Child screens open for results under request codes. onActivityResult merges
 * each returned value into the state and then calls setPriceView, which rebuilds every fee line
 * and the total from the parcel list. Subclasses supply submission, the receiver check, the
 * channel and the location handling; the back arrow and system back both leave at once only when
 * nothing was entered, and otherwise ask first.
 */
package com.velmebex.common

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.location.AddressGps
import com.velmebex.common.location.AddressGpsBody
import com.velmebex.common.restrict.BaseRestrictBiz
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.core.netx.onError
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import com.velmebex.enterpriseuser.task.ParcelItem
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.getYYMMDDTime
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.deliver.MaterialFragment
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventObserver
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.record.RecordService
import com.velmebex.express.remarks.RemarksFragment
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.utils.addClickSpannable
import com.velmebex.express.utils.addRegisterClickSpannable
import com.velmebex.express.web.WebViewFragment
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.widget.toast.userToast
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.internals.AnkoInternals
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Abstract base for the delivery screens; a subclass supplies hasReceiver, submitOrder,
 * getOrderLocation and getChannelCategory, and the shared parcel, material, remark and fee state
 * stays here.
 */
@AndroidEntryPoint
abstract class DeliveryFragment : Hilt_DeliveryFragment() {


    /**
     * Injected switch whose flag picks which agreement text onViewPrepared builds: a value of 4
     * gives two links, and any other value gives one.
     */
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Request codes 110 to 115 are distinct so onActivityResult can tell which child screen
     * answered; PARCEL_LIST and BULKY_ENTER_ENABLE are string keys.
     */
    companion object {
        /**
         * 备注的reqestcode
         */
        const val REQUEST_CODE_REMARKS: Int = 110
        /**
         * Request code for the packaging-material screen; its result carries either the chosen
         * list with its total or an abandon flag.
         */
        const val REQUEST_CODE_MATERIAL: Int = 111

        /**
         * 添加快件的reqestcode
         */
        const val REQUEST_CODE_FILL: Int = 112

        /**
         * 编辑快件的reqestcode
         */
        const val REQUEST_PARCEL_LIST: Int = 113

        /**
         * 导入寄件仓库的reqestcode
         */
        const val REQUEST_WAREHOUSE: Int = 114

        /**
         * Handled together with REQUEST_PARCEL_LIST: both return a replacement parcel list under
         * the same extra key.
         */
        const val REQUEST_RATE_LIST: Int = 115

        const val PARCEL_LIST: String = "parcels"
        /**
         * Argument key read in onViewPrepared; when true, the title bar shows the big_deal string.
         */
        const val BULKY_ENTER_ENABLE: String = "bulky_enter_enabled"

    }

    /**
     * Both view models are scoped to this fragment, so their observers and requests live and die
     * with it.
     */
    protected val configViewModel by viewModels<MaterialViewModel>()

    protected val flashLocationViewModel by viewModels<FlashLocationViewModel>()

    /**
     * 备注内容
     */
    protected var mRemarksText: String = ""

    /**
     * 需要寄件的快件列表
     */
    protected val parcelArrayList = arrayListOf<ParcelItem>()

    /**
     * 寄件地址实体
     */
    protected var mDeliverAddressData: AddressData? = null

    /**
     * 包材列表
     */
    private val mMaterialList = arrayListOf<MaterialData>()

    // 限重逻辑
    protected var mRestrictBiz = BaseRestrictBiz()

    /**
     * 快件费用
     */
    protected var mortalParcelAmount: Int = 0

    /**
     * 包材费
     */
    protected var mTotalMaterialMoney: Int = 0

    /**
     * 代收货款

     */
    protected var mTotalCodFee: Long = 0L

    /**
     * 代收货款转账
     */
    protected var mCodTransferAmount: Int = 0

    /**
     * setPriceView never recomputes this value. It keeps whatever was assigned to it, is
     * subtracted from the grand total, and is shown with a leading minus sign.
     */
    internal var mCouponTotalAmount: Int = 0


    /**
     * Sum of every parcel's promo_amount, with null counted as 0; setPriceView rebuilds it on each
     * call.
     */
    protected var mCouponCodeTotalAmount: Long = 0

    /**
     * Sum of freight_insure_amount over all parcels, shown on the freight insurance line.
     */
    protected var mTotalInsurance: Int = 0

    /**
     * 保险总费用
     */
    protected var mInsurancePrice: Int = 0

    /**
     * speed快递费
     */
    protected var mSpeedAmount: Int = 0

    /**
     * 运费
     */
    protected var mTotalAmount: Long = 0L

    /**
     * Sum of opd_insure_amount over all parcels, with null counted as 0.
     */
    protected var mOpdInsureAmount: Int = 0

    /**
     * Set from arguments in onViewPrepared; false when the argument is missing.
     */
    protected var bulkyEnterEnabled: Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_bdelivery


    /**
     * Reads arguments, wires every click and link, and registers the view-model observers. It must
     * run before getSrcGps or a prompt result is expected, because the results are handled only
     * through the observers registered here.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        arguments?.run {
            // getBoolean's default of false covers a missing key; the title changes only when the
            // flag is true.
            bulkyEnterEnabled = getBoolean(BULKY_ENTER_ENABLE, false)
            if (bulkyEnterEnabled) {
                requireView().findViewById<TitleBar>(R.id.titleBar).tvTitle.text =
                    getString(R.string.big_deal)
            }
        }
        // The submit button is enabled only when the agreement is checked and at least one parcel
        // exists; onActivityResult repeats the same rule after each change to the list.
        requireView().findViewById<CheckBox>(R.id.agreementCheck).setOnCheckedChangeListener { buttonView, isChecked ->
            run {
                requireView().findViewById<Button>(R.id.submitOrder)
                    .setEnabled(isChecked && parcelArrayList.isNotEmpty());
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        }
        initListener()
        // Passes this fragment twice and the host activity to the weight-restriction helper, whose
        // getMessage later builds the overweight hint.
        mRestrictBiz.initInterface(this, this, this._mActivity)
        requireView().findViewById<TextView>(R.id.tv_subject_explain).clickWithTrigger {
            this.userToast(R.string.subject_explain_detail)
        }
        // A flag of 4 builds text with two links, service agreement and privacy. Any other value
        // links only the service agreement. Each link opens a fresh WebViewFragment set up by its
        // own handler.
        if (visibilitySwitch.flag == 4) {
            val parentString = (this.getString(R.string.readProtocol)
                    + this.getString(R.string.serviceAgreement) + " & "
                    + this.getString(R.string.privacy_agreement))
            val childString = this.getString(R.string.serviceAgreement)
            val privacyString = this.getString(R.string.privacy_agreement)
            val agreementView = requireView().findViewById<TextView>(R.id.agreement)
            agreementView.addRegisterClickSpannable(parentString, childString, {
                val fragment = WebViewFragment()
                this.serviceAgreementInit(fragment)
                _mActivity.start(fragment)
            }, privacyString, {
                val fragment = WebViewFragment()
                this.privacyAgreementInit(fragment)
                _mActivity.start(fragment)
            })
        } else {
            val parentString = (this.getString(R.string.readProtocol)
                    + this.getString(R.string.serviceAgreement))
            val childString = this.getString(R.string.serviceAgreement)
            val agreementView = requireView().findViewById<TextView>(R.id.agreement)
            agreementView.addClickSpannable(parentString, childString) {
                val fragment = WebViewFragment()
                this.serviceAgreementOnlyInit(fragment)
                _mActivity.start(fragment)
            }

        }

        // Only the success case of the prompt result is handled here.
        configViewModel.prompt.observe(this, EventObserver {
            it.onSuccess(this.promptSuccess())
        })
        // Success, failure and error are each routed to their own handler; the error handler is
        // created first and then called with the error.
        flashLocationViewModel.addressGps.observe(this, EventObserver {
            it.onSuccess(this.addressGpsSuccess())
            it.onFail(this.addressGpsFail())
            it.onError { error -> this.addressGpsError()(error) }
        })
    }

    /**
     * Wires the material, remarks, submit, back and voucher controls. It also sets the receiver
     * area's first visibility, which is hidden because the parcel list is still empty at this
     * point.
     */
    private fun initListener() {
        requireView().findViewById<UserTabView>(R.id.materialView).setOnClickListener {
            // Opens the shell activity hosting MaterialFragment and hands it the current selection
            // and total, so the user edits the existing choice instead of starting empty.
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    UserShellActivity::class.java, kotlin.run {
                        arrayOf(
                            "fragment_class_name" to MaterialFragment::class.java.canonicalName,
                            "params" to bundleOf(
                                MaterialFragment.CHOOSEDMATERIALLIST to mMaterialList,
                                MaterialFragment.TOTOALMATERIALMONEY to mTotalMaterialMoney
                            )
                        )
                    }
                )
                , REQUEST_CODE_MATERIAL
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<UserTabView>(R.id.remarksView).setOnClickListener {
            // Opens RemarksFragment with the current text under remarks_text_key; the same key is
            // read back in onActivityResult.
            startActivityForResult(
                AnkoInternals.createIntent(
                    requireActivity(),
                    UserShellActivity::class.java, kotlin.run {
                        arrayOf(
                            "fragment_class_name" to RemarksFragment::class.java.canonicalName,
                            "params" to bundleOf(
                                "remarks_text_key" to mRemarksText
                            )
                        )
                    }
                ), REQUEST_CODE_REMARKS
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Only starts the subclass's submitOrder; validation and the request belong to the
        // subclass.
        requireView().findViewById<Button>(R.id.submitOrder).clickWithTrigger(1000L) {
            this.submitOrder()
        }
        requireView().findViewById<View>(R.id.reciverDisplay).setVisibility(if (parcelArrayList.isEmpty()) View.GONE else View.VISIBLE)
        requireView().findViewById<TitleBar>(R.id.titleBar).back.setOnClickListener {
            // Same test as onBackPressedSupport: with no parcels, materials, remarks or receiver
            // it goes straight back, and otherwise the discard prompt is shown.
            if (parcelArrayList.isEmpty() && mMaterialList.isEmpty() && mRemarksText.isEmpty() && !hasReceiver()) {
                _mActivity.onBackPressed();
            } else {
                hintClearData()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<UserTabView>(R.id.voucherView).setOnClickListener {
            // dialog is declared before the alert is built so the voucher handlers can reach the
            // shown dialog through the lambda; it stays null until show returns.
            var dialog: DialogInterface? = null
            dialog = requireActivity().alert {
                initVoucherAlert { dialog }
            }.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Returning true consumes the back press while the discard prompt is up, so the screen stays
     * until the user confirms.
     */
    override fun onBackPressedSupport(): Boolean {
        if (parcelArrayList.isEmpty() && mMaterialList.isEmpty() && mRemarksText.isEmpty() && !hasReceiver()) {
            return super.onBackPressedSupport()
        } else {
            hintClearData()
        }
        return true
    }

    /**
     * Confirm finishes the whole host activity instead of popping this fragment; cancel only
     * closes the prompt.
     */
    private fun hintClearData() {
        // The click listeners capture this variable and read it at click time, after show has
        // assigned it.
        var dialog: DialogInterface? = null
        dialog = requireActivity().alert {
            customView = LayoutInflater.from(this@DeliveryFragment.context)
                .inflate(R.layout.hint_onebtn, null).apply {
                    findViewById<TextView>(R.id.tvHint)
                        .setText(this@DeliveryFragment.getString(R.string.backHintMessage))
                    findViewById<TextView>(R.id.tvCancel)
                        .setText(this@DeliveryFragment.getString(R.string.cancel))
                    findViewById<TextView>(R.id.tvConfirm)
                        .setText(this@DeliveryFragment.getString(R.string.confirm))
                    findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        dialog?.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        dialog?.dismiss()
                        _mActivity.finish()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
        }.show()
    }

    /**
     * True when the subclass already holds receiver data; it counts toward the "something entered"
     * test used on back.
     */
    protected abstract fun hasReceiver(): Boolean

    protected abstract fun submitOrder()

    /**
     * Receives the coordinates for the sender address, or null.
     */
    abstract fun getOrderLocation(gps: AddressGps?)

    /**
     * Its value is sent as the first field of AddressGpsBody in getSrcGps.
     */
    protected abstract fun getChannelCategory(): Int

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child screen changes nothing, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_REMARKS -> {
                // A missing intent or extra clears the remarks to an empty string.
                mRemarksText = data?.getStringExtra("remarks_text_key") ?: ""
                requireView().findViewById<UserTabView>(R.id.remarksView).tvMiddle.setText(mRemarksText);
            }

            REQUEST_CODE_MATERIAL -> {
                // abandon is null when data is null, so neither branch below runs and only the
                // labels are refreshed. For example, an intent with ABANDON=false replaces the
                // list and total, and ABANDON=true clears both.
                val abandon = data?.getBooleanExtra(MaterialFragment.ABANDON, false)
                if (null != data && abandon == false) {
                    mTotalMaterialMoney = data.getIntExtra(MaterialFragment.TOTOALMATERIALMONEY, 0)
                    // The list is replaced only when the extra is present; an intent with a total
                    // but no list keeps the old items and takes the new total.
                    data.extras?.get(MaterialFragment.CHOOSEDMATERIALLIST)?.let {
                        mMaterialList.clear()
                        mMaterialList.addAll(it as ArrayList<MaterialData>)
                    }
                }
                if (abandon == true) {
                    mMaterialList.clear()
                    mTotalMaterialMoney = 0
                }
                // A total of 0 shows the hint string instead of an empty material summary.
                requireView().findViewById<UserTabView>(R.id.materialView).tvMiddle.text =
                    if (mTotalMaterialMoney > 0) getMaterialString() else getString(R.string.materialHint)
                setPriceView()
            }
            REQUEST_CODE_FILL -> {
                (data?.getSerializableExtra("business_parcel") as? ParcelItem)?.let {
                    // The cached report id goes to this parcel and is then cleared, so a later
                    // parcel does not pick it up.
                    it.report_id = ReportIdCache.report_id
                    // Inserted at index 0 so the newest parcel is the one whose receiver fills the
                    // header.
                    parcelArrayList.add(0, it)
                    ReportIdCache.report_id = null
                    requireView().findViewById<View>(R.id.reciverDisplay).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.contactInfo).text =
                        it.dst_name + "  " + it.dst_phone
                    requireView().findViewById<TextView>(R.id.detailsAddress).text =
                        it.dst_detail_address.toString()
                    requireView().findViewById<TextView>(R.id.cityAddress).text =
                        it.dst_district_name + " " + it.dst_city_name + " " + it.dst_province_name + " " + it.dst_postal_code
                    // The background shows the count: 1 parcel gives page1, 2 give page2, and 3 or
                    // more give page3.
                    requireView().findViewById<View>(R.id.reciverDisplay)
                        .setBackgroundResource(
                            when {
                                parcelArrayList.size > 2 -> {
                                    R.drawable.page3
                                }
                                parcelArrayList.size == 2 -> {
                                    R.drawable.page2
                                }
                                else -> {
                                    R.drawable.page1
                                }
                            }
                        )
                    requireView().findViewById<TextView>(R.id.tvparcelNumber).text =
                        parcelArrayList.size.toString()

                    // Visibility here follows only the parcel just added; the list-return branch
                    // checks all parcels.
                    if (it.insured || it.freight_insure_enabled) {
                        requireView().findViewById<TextView>(R.id.tv_subject_explain).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_subject_explain).visibility = View.GONE
                    }
                }
                requireView().findViewById<View>(R.id.maginView).visibility =
                    if (parcelArrayList.isEmpty()) View.VISIBLE else View.GONE
                setPriceView()
                requireView().findViewById<Button>(R.id.submitOrder).setEnabled(requireView().findViewById<CheckBox>(R.id.agreementCheck).isChecked && parcelArrayList.isNotEmpty())
                // The hint is built only when some parcel has restrictedEnable true. msg ends as
                // the message of the last parcel with a non-null max_weight, because each match
                // overwrites it and parcels without one are skipped.
                if (parcelArrayList.any { it.restrictedEnable == true }) {
                    var msg: CharSequence? = null
                    parcelArrayList.forEach {
                        if (it.max_weight != null) {
                            msg = mRestrictBiz.getMessage(it.min_weight, it.max_weight)
                        } else {
                            return@forEach
                        }
                    }
                    // No parcel with a max_weight leaves msg null, which hides the hint.
                    msg?.run {
                        requireView().findViewById<TextView>(R.id.tvHintForOverWeight).text = this
                        requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility =
                            View.VISIBLE
                    } ?: run {
                        requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility =
                            View.GONE
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility =
                        View.GONE

                }

            }
            // Replaces the whole parcel list with the returned one. A missing intent or extra
            // keeps the current list, and the counters, prices and buttons are still refreshed
            // below.
            REQUEST_PARCEL_LIST, REQUEST_RATE_LIST -> {
                //清空数据，
                data?.let {
                    (it.getSerializableExtra("key_return_parcel_data") as ArrayList<ParcelItem>?)?.let { items ->
                        parcelArrayList.clear()
                        parcelArrayList.addAll(items)
                        // An empty returned list hides the receiver area; page1 is still set as
                        // its background.
                        requireView().findViewById<View>(R.id.reciverDisplay).visibility = if (parcelArrayList.isEmpty()) View.GONE else View.VISIBLE
                        requireView().findViewById<View>(R.id.reciverDisplay).setBackgroundResource(
                            when {
                                parcelArrayList.size > 2 -> {
                                    R.drawable.page3
                                }
                                parcelArrayList.size == 2 -> {
                                    R.drawable.page2
                                }
                                else -> {
                                    R.drawable.page1
                                }
                            }
                        )
                        // The header shows the first parcel's receiver, matching the index-0 order
                        // used when parcels are added.
                        if (parcelArrayList.isNotEmpty()) {
                            requireView().findViewById<TextView>(R.id.contactInfo).text =
                                parcelArrayList[0].dst_name + "  " + parcelArrayList[0].dst_phone
                            requireView().findViewById<TextView>(R.id.detailsAddress).text =
                                parcelArrayList[0].dst_detail_address.toString()
                            requireView().findViewById<TextView>(R.id.cityAddress).text =
                               parcelArrayList[0].dst_district_name + " " + parcelArrayList[0].dst_city_name + " " + parcelArrayList[0].dst_province_name + " " + parcelArrayList[0].dst_postal_code
                        }
                        // The overweight hint is hidden when the list is empty or no parcel is
                        // restricted; otherwise the hint is left as it was and not rebuilt.
                        if (items.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility = View.GONE
                        } else {
                            if (items.all { i -> i.restrictedEnable != true }) {
                                requireView().findViewById<TextView>(R.id.tvHintForOverWeight).visibility = View.GONE
                            }
                        }

                    }
                }
                requireView().findViewById<TextView>(R.id.tvparcelNumber).text =
                    parcelArrayList.size.toString()
                setPriceView()
                requireView().findViewById<Button>(R.id.submitOrder)
                    .setEnabled(requireView().findViewById<CheckBox>(R.id.agreementCheck).isChecked && parcelArrayList.isNotEmpty())
                requireView().findViewById<View>(R.id.maginView).visibility =
                    if (parcelArrayList.isEmpty()) View.VISIBLE else View.GONE
                // The explanation stays visible while any parcel has value or freight insurance,
                // and hides once none does.
                val boolParcel = parcelArrayList.filter {
                    it.insured || it.freight_insure_enabled
                }
                requireView().findViewById<TextView>(R.id.tv_subject_explain).visibility = if (boolParcel.isEmpty()) View.GONE else View.VISIBLE;
            }
        }
    }

    /**
     * Joins each material as its text followed by the count in brackets, ending each entry with
     * the full-width separator. The single trailing separator is then dropped; for example, items
     * A with 2 and B with 1 give "A(x2)；B(x1)". An empty list gives "".
     */
    protected fun getMaterialString(): String {
        val materialListString = StringBuffer()
        for (materialData in mMaterialList) {
            materialListString.append(
                "${materialData.materialText}${
                    String.format(
                        "(x%s)",
                        materialData.materialNumber
                    )
                }" +
                        "；"
            )
        }
        // 去掉末尾的分隔符
        return if (!TextUtils.isEmpty(materialListString)) materialListString.substring(
            0,
            materialListString.length - 1
        ) else ""
    }

    /**
     * Zeroes every per-parcel total and sums it again from parcelArrayList, so calling it
     * repeatedly never double-counts. It then writes each fee line with its amount coloured and
     * hides lines that are zero. mTotalMaterialMoney and mCouponTotalAmount are inputs here and
     * are not reset.
     */
    internal fun setPriceView() {
        var speedFlag = false
        this.mortalParcelAmount = 0
        this.mTotalCodFee = 0
        this.mTotalInsurance = 0
        this.mInsurancePrice = 0
        this.mTotalAmount = 0
        this.mSpeedAmount = 0
        this.mOpdInsureAmount = 0
        this.mCodTransferAmount = 0
        this.mCouponCodeTotalAmount=0L
        parcelArrayList.forEach {
            mCouponCodeTotalAmount += it.promo_amount ?: 0L
            mortalParcelAmount += it.parcel_amount
            mTotalCodFee += it.cod_poundage_amount
            mTotalInsurance += it.freight_insure_amount
            // insurance_price is used when present, otherwise insure_amount.
            this.mInsurancePrice += it.insurance_price ?: it.insure_amount
            this.mSpeedAmount += it.speed_amount
            this.mOpdInsureAmount += it.opd_insure_amount ?: 0
            this.mCodTransferAmount += it.hub_cod_amount ?: 0
            mTotalAmount += it.estimate_total_amount
            // Any parcel with express_category 2 keeps the speed line visible even when the summed
            // speed amount is 0.
            if (it.express_category == 2) {
                speedFlag = true
            }
        }
        val deliPrice = mortalParcelAmount.getMoneyText()
        val materialPrice = mTotalMaterialMoney.getMoneyText()
        val CODFee = mTotalCodFee.getMoneyText()
        val couponAmount = "-" + mCouponTotalAmount.getMoneyText()
        val freightInsurance = mTotalInsurance.getMoneyText()
        val insurance = mInsurancePrice.getMoneyText()
        val speed = mSpeedAmount.getMoneyText()
        val opdInsure = mOpdInsureAmount.getMoneyText()
        val codTransferFee = mCodTransferAmount.getMoneyText()
        // Grand total is the parcels' estimated totals plus materials minus the coupon; for
        // example 5000 + 300 - 1000 gives 4300 before formatting.
        val allPrice = (mTotalAmount + mTotalMaterialMoney - mCouponTotalAmount).getMoneyText()
        val couponCodeAmount = "-" + mCouponCodeTotalAmount.getMoneyText()

        requireView().findViewById<TextView>(R.id.tvTotalPrice).text = SpannableString(
            resources.getString(R.string.parcelPrice) + "   " + deliPrice
        )
            .apply {
                // The span covers exactly the last amount-length characters, so only the amount is
                // coloured. This depends on the amount being appended last.
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - deliPrice.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.totoalMaterialPrice).text = SpannableString(
            resources.getString(R.string.materialFee) + "   " + materialPrice
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - materialPrice.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.codFee).text = SpannableString(
            resources.getString(R.string.codFee) + "   " + CODFee
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - CODFee.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.couponPrice).text = SpannableString(
            resources.getString(R.string.couponAmountV) + "   " + couponAmount
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - couponAmount.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.freight_price).text = SpannableString(
            getString(R.string.freight_insurance_) + "   " + freightInsurance
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - freightInsurance.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

        requireView().findViewById<TextView>(R.id.insurance_price).text = SpannableString(
            getString(R.string.value_insurance_feeincluding_vat_) + "   " + insurance
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - insurance.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.speed_price).text =  SpannableString(
            getString(R.string.speed_cost) + "   " + speed
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - speed.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.opd_insure_price).text = SpannableString(
            getString(R.string.out_packaging_breaking) + "   " + opdInsure
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - opdInsure.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.tvCouponFee).text = SpannableString(
            getString(R.string.discount) + "   " + couponCodeAmount
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - couponCodeAmount.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        requireView().findViewById<TextView>(R.id.totalPrice).text = SpannableString(
            resources.getString(R.string.totalFee) + "   " + allPrice
        )
            .apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    this.length - allPrice.length,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

        // Each line is shown only when its own amount is above 0.
        requireView().findViewById<TextView>(R.id.tvTotalPrice).visibility =
            if (mortalParcelAmount > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.totoalMaterialPrice).visibility =
            if (mTotalMaterialMoney > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.codFee).visibility =
            if (mTotalCodFee > 0L) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.couponPrice).visibility =
            if (mCouponTotalAmount > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvCouponFee).visibility =
            if (mCouponCodeTotalAmount> 0L) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.freight_price).visibility =
            if (mTotalInsurance > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.insurance_price).visibility =
            if (mInsurancePrice > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.speed_price).visibility =
            if (speedFlag || mSpeedAmount > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.cod_transfer_price).text =
            SpannableString(
                getString(R.string.cod_transfer_fee) + "   " + codTransferFee
            )
                .apply {
                    setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                        this.length - codTransferFee.length,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
        requireView().findViewById<TextView>(R.id.cod_transfer_price).visibility =
            if (mCodTransferAmount > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.opd_insure_price).visibility =
            if (mOpdInsureAmount > 0) View.VISIBLE else View.GONE
        // The grand total is shown only when parcel, material or COD fees are above 0. Insurance,
        // speed or discounts alone do not show it.
        requireView().findViewById<TextView>(R.id.totalPrice).visibility =
            if (mortalParcelAmount > 0 || mTotalMaterialMoney > 0 || mTotalCodFee > 0) View.VISIBLE else View.GONE

    }

    /**
     * 获取cod件数
     */
    protected fun getCodNumber(): Int {
        // Counts parcels with COD enabled; 0 for an empty list.
        var codNumber = 0
        parcelArrayList.forEach {
            if (it.cod_enabled) {
                codNumber++
            }
        }
        return codNumber
    }

    /**
     * Resets the screen after a successful order. It clears parcels, materials, their total and
     * the remarks, then refreshes the labels and prices.
     */
    fun submitSuccess() {
        parcelArrayList.clear()
        mMaterialList.clear()
        mTotalMaterialMoney = 0
        // The total was just set to 0, so this always shows the material hint.
        requireView().findViewById<UserTabView>(R.id.materialView).tvMiddle.text =
            if (mTotalMaterialMoney > 0) getMaterialString() else getString(R.string.materialHint)
        setPriceView()

        requireView().findViewById<View>(R.id.maginView).visibility =
            if (parcelArrayList.isEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.reciverDisplay)
            .setVisibility(if (parcelArrayList.isEmpty()) View.GONE else View.VISIBLE)
        mRemarksText = ""
        requireView().findViewById<UserTabView>(R.id.remarksView).tvMiddle.setText(mRemarksText);
        // The list is empty here, so the submit button ends disabled whatever the agreement box
        // shows.
        requireView().findViewById<Button>(R.id.submitOrder)
            .setEnabled( parcelArrayList.isNotEmpty());
    }

    /**
     * Checks a voucher number and writes the outcome into the given views. Success stores the
     * coupon amount in resultView's tag and enables confirm; a FlashErrorResponse shows its
     * message in red and disables confirm. Either view may be null.
     */
    internal fun queryVoucherStatus(
        resultView: TextView?,
        confirmView: TextView?,
        voucherNo: String
    ) {
        // The block waits until the lifecycle is at least CREATED before showing the progress
        // dialog and making the request.
        lifecycleScope.launchWhenCreated {
            var loading =
                requireActivity().indeterminateProgressDialog(
                    message = "", title = null
                )
            try {
                // A new Retrofit client is built for each query with the shared HTTP client, a
                // Gson converter and the base URL from fetchCallUrl.
                val responseData = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(fetchCallUrl())
                    .build()
                    .create(RecordService::class.java).queryCoupon(voucherNo)
                    .awaitFlashResponse()
                loading.dismiss()
                // Only code 1 updates the views; any other code dismisses the loading dialog and
                // leaves the views unchanged.
                if (responseData != null && responseData.code == 1) {
                    resultView?.run {
                        // The raw coupon amount is kept in the view's tag so it can be read back
                        // as a number, apart from the formatted text.
                        tag = responseData.data.coupon_total_amount
                        setTextColor(this@DeliveryFragment.resources.getColor(R.color.color_999))
                        // The template is filled with the formatted amount followed by the baht
                        // sign and with the finish date, then parsed as HTML.
                        text = Html.fromHtml(
                            String.format(
                                this@DeliveryFragment.resources.getString(R.string.couponTemplate),
                                responseData.data.coupon_total_amount.getMoneyText() + "฿",
                                (responseData.data.finished_at).getYYMMDDTime()
                            )
                        )
                        visibility = View.VISIBLE
                        confirmView?.isEnabled = true

                    }
                }
            } catch (e: FlashErrorResponse) {
                // The dialog is dismissed on this path as well, so it does not outlive a rejected
                // voucher.
                loading.dismiss()
                resultView?.text = e.errorResponse.message
                confirmView?.isEnabled = false
                resultView?.setTextColor(Color.RED)
                resultView?.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Does nothing without a sender address. Otherwise it requests coordinates for that address
     * and the subclass's channel, and the result arrives through the addressGps observer set in
     * onViewPrepared.
     */
    protected fun getSrcGps() {
        mDeliverAddressData?.run {
            flashLocationViewModel.getAddressGps(
                AddressGpsBody(
                    getChannelCategory(),
                    province_code, city_code, district_code, postal_code, detail_address
                )
            )

        }
    }

    // The handlers of the observers and links set up in onViewPrepared and initListener: each is a
    // class of its own in this package.
    private fun promptSuccess() = PromptResultHandler(this)

    private fun addressGpsSuccess() = AddressGpsResultHandler(this)

    private fun addressGpsFail() = GpsFailureHandler(this)

    private fun addressGpsError() = ErrorFallbackHandler(this)

    private fun serviceAgreementInit(fragment: WebViewFragment) = ServiceAgreementPage(fragment)

    private fun privacyAgreementInit(fragment: WebViewFragment) = PrivacyPage(fragment)

    private fun serviceAgreementOnlyInit(fragment: WebViewFragment) = ServiceAgreementPageB(fragment)

    /** The voucher alert's view; the handlers read the alert through [dialog] once it is shown. */
    private fun AlertBuilder<out DialogInterface>.initVoucherAlert(dialog: () -> DialogInterface?) =
        VoucherDialogSetup(this@DeliveryFragment, dialog).invoke(this)

}
