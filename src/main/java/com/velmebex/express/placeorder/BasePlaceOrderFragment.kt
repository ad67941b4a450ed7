/*
 * Runs the receiver and pricing form for one parcel: it fills the form from a PlaceOrder passed in
 * arguments, keeps that order in step with every edit and screen result, and hands the finished
 * order back as a fragment result. Price, insurance, delivery-method and prompt requests go out
 * through PlaceOrderViewModel and MaterialViewModel. Their LiveData observers, registered in
 * initListener, copy each answer into mPlaceOrder and redraw it through refreshOrderView.
 * mPlaceOrder is the one shared working state: the address book, the zone picker and the
 * type-and-weight screen each update it and then reprice through getPriceFee. Setup order matters:
 * onViewPrepared sets the hints, calls initView, reads the arguments and runs initData, wires the
 * address parser, and only then registers listeners.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.databinding.FragmentPlaceOrderLayoutBinding
import com.velmebex.express.databinding.CommonCogsAmountLayoutBinding
import com.velmebex.common.TypeAndWeightFragment
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.express.R
import com.velmebex.express.address.AddressIntelligentParser
import com.velmebex.express.address.parse.AddressParseFragment
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.cod.CodConfig
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.PromptBody
import com.velmebex.express.freight.FreightResultCallback
import com.velmebex.express.freight.InsuranceDialog
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.order.AddInsuranceFragment
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.placeorder.view.PriceDetailPopup
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.placeorder.api.ReceiveServiceApi
import com.velmebex.utils.dismissSafely
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.contacts.UniversalSendContactsView
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.input.MustFillTextView
import com.velmebex.widget.numberinput.prependCodCharsFilter
import com.velmebex.widget.services.ServicesTabLayout
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velmebex.express.network.result.ResultEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.velmebex.express.address_lib.AddressManager
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import app.component.formatCentsInt
import app.component.formatCentsLong
import app.component.formatCentsPlain
import profile.AppProfileStore
import app.imaging.ViewFinder
import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import androidx.fragment.app.Fragment
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.common.inquire.ResponseCallback as InquireCallback
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.NewInsureRequestBody
import com.velmebex.express.rate.data.NewInsurePrice
import com.google.gson.reflect.TypeToken
import app.util4.AppUrlHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.util.NetClientUtils
import app.util3.AppUtils
import retrofit2.Call
import app.binding.RetrofitBuilder
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Subclasses must supply initView. The lifecycle overrides here are final, so a subclass can hook
 * in only through initView and the open initListener, initData and saveOrder.
 */
@AndroidEntryPoint
abstract class BasePlaceOrderFragment : HiltBaseFragment() {

    /**
     * Read from the "isShowPromotionDialog" argument in onViewPrepared, and false when that
     * argument is absent.
     */
    protected var mIsShowPromotionDialog = false

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Reached only through the promotionData property; no other member of this class reads or
     * writes it.
     */
    protected var mPromotionData: ServicePromotionData? = null
    /**
     * Kept so the popup can be dismissed when the price checkbox is cleared or the fragment
     * pauses; each new check replaces it.
     */
    private var mPriceDetailPopup: PriceDetailPopup? = null

    /**
     * Whether the COD amount is shown with decimals.
     */
    protected var mCodDecimalEnabled = false
    /**
     * The parcel's position from the "position" argument (0 when missing); saveOrder returns it
     * unchanged under the same key.
     */
    protected var mIndex = 0
    /**
     * Assigned in onViewPrepared from the child fragment manager; onResume reads it, so it must be
     * set before the first resume or the lateinit access throws.
     */
    private lateinit var mAddressParseFragment: AddressParseFragment
    private var mAddressIntelligentParser: AddressIntelligentParser? = null
    /**
     * Only one loading dialog is tracked at a time: showLoading closes the old one before it
     * stores a new one, and the observers close whichever is current.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Created in initListener and null until then, so every use in this class goes through the
     * safe-call operator.
     */
    var mInsuranceFeeDialog: InsuranceDialog? = null
    protected var mDelayServiceApi: Boolean = false
    var mCodLimit: Long = 0
    /**
     * Material config that the configViewModel.config observer or the materialCategory setter
     * stores. It is passed to ServiceAndChargeFragment as "config_data", and its
     * force_insured_enabled flag picks the drawable on the insured title.
     */
    protected var mNeedFruit: MaterialCategory? = null
    protected var mFirstSetFocus = false
    private var mDeclaredValueDialog: DeclarationValueDialog? = null
    protected var mIntoductionBottomSheet: HappyReturnItems? = null
    protected var mBigItemHappyReturnUrl: String? = null

    @Inject
    lateinit var receiveServiceApi: ReceiveServiceApi

    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * The working order that every view, request and result reads and writes. initData,
     * onFragmentResult and the placeOrder setter replace it as a whole, so a reference taken
     * earlier does not see later replacements.
     */
    var mPlaceOrder = PlaceOrder()

    /**
     * Activity-scoped, so other fragments of the same activity can share it. The serviceAndPrice
     * click and saveOrder publish mPlaceOrder to it, and onFragmentResult for 20004 reads
     * ordersLiveData back from it.
     */
    private val sharedViewModel: OrderFillViewModel by activityViewModels()

    private val speedViewModel: SpeedViewModel by viewModels()

    val configViewModel: MaterialViewModel by viewModels()

    /**
     * Fragment-scoped; its results reach only the observers that initListener registers on this
     * fragment.
     */
    val placeOrderViewModel: PlaceOrderViewModel by viewModels()

    /**
     * Assigned by getLayoutView only after every looked-up view is found; any view access before
     * that throws.
     */
    lateinit var binding: FragmentPlaceOrderLayoutBinding

    private var mFreightSupportFlag: Boolean = true
    protected var mCodSupportFlag: Boolean = true

    /**
     * 1 while resumed, 2 after pause.
     */
    var mLifecycleState = 1

    /**
     * Opens or closes the price breakdown for the est-price checkbox. The rows are a fresh list
     * built from order_amounts, so inserting the discount row leaves the order's own list
     * unchanged. The popup's dismiss callback unchecks the box, and that calls this method again
     * with false.
     */
    private fun onPriceDetailChecked(isChecked: Boolean) {
        if (isChecked) {
            val amounts = ArrayList<OrderAmount>()
            if (!mPlaceOrder.order_amounts.isNullOrEmpty()) {
                amounts.addAll(mPlaceOrder.order_amounts!!)
            }
            if ((mPlaceOrder.promo_amount ?: 0L) > 0L) {
                // the discount goes right before the last (total) entry
                val index = amounts.lastIndex
                val promoAmount = mPlaceOrder.promo_amount!!
                val promoText = formatCentsLong(mPlaceOrder.promo_amount!!)
                val discount = getString(R.string.discount)
                // With rows [FREIGHT, TOTAL_AMOUNT], lastIndex is 1, so the coupon row goes in at
                // 1 and gives [FREIGHT, COUPON_AMOUNT, TOTAL_AMOUNT]. With no rows, lastIndex is
                // -1 and add throws IndexOutOfBoundsException.
                amounts.add(index, OrderAmount(promoAmount, promoText, true, "COUPON_AMOUNT", discount))
            }
            // The popup is built with the activity, so it is skipped while the activity is
            // finishing or destroyed; the box then stays checked with no popup.
            val activity: Activity? = _mActivity
            if (activity != null && !activity.isFinishing && !_mActivity.isDestroyed) {
                mPriceDetailPopup = PriceDetailPopup(mPlaceOrder.region_surcharge_category, amounts,
                    _mActivity, binding.fillPriceView) {
                    binding.fillEstPrice.isChecked = false
                }
            }
        } else {
            mPriceDetailPopup?.dismiss()
        }
    }

    /**
     * Treats a large upward move of the root's bottom edge as the keyboard opening. On a display
     * 2400 pixels high the limit is 800, so a bottom moving from 2200 to 1200 (1000 pixels)
     * counts. A zero on either side is ignored.
     */
    private fun onRootLayoutChange(oldBottom: Int, bottom: Int) {
        // the soft keyboard took more than a third of the screen
        if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > _mActivity.windowManager.defaultDisplay.height / 3) {
            // Turning focusability off takes focus away from the COD field; touch-mode focus is
            // switched back on so a later tap can still focus it.
            binding.codInput.isFocusable = false
            binding.codInput.isFocusableInTouchMode = true
        }
    }

    /**
     * Answers the first callback given to opdInsurance. When the beneficiary flag is set,
     * onResult(false) is sent and AddInsuranceFragment opens in UserShellActivity; otherwise
     * onResult(true) is sent. A common user is checked first, and a KA user only when there is no
     * common user. The common path passes "amount" as "2"; the KA path passes "1" and adds its
     * authentication_type as "kaType". With neither user present the result is true.
     */
    private fun checkBeneficiary(onResult: (Boolean) -> Unit) {
        visibilitySwitch
        val user: UserData? = userCacheService.commonUser()
        val kaUser: KAUserData? = userCacheService.kaUser()
        var beneficiaryEnabled = false
        if (user != null) {
            if (user.profile?.beneficiary_enabled == true) {
                onResult(false)
                val pairs = arrayOf(
                    "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName,
                    "params" to bundleOf("amount" to "2"))
                ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, pairs)
                return
            }
            onResult(true)
            return
        }
        if (kaUser != null) {
            val profile = kaUser.profile
            if (profile != null) {
                beneficiaryEnabled = profile.beneficiary_enabled == true
            }
        }
        if (beneficiaryEnabled) {
            onResult(false)
            val canonicalName = AddInsuranceFragment::class.java.canonicalName
            val bundle = bundleOf("amount" to "1")
            // Both non-null assertions hold here, because beneficiaryEnabled becomes true only
            // after kaUser and its profile were read.
            bundle.putInt("kaType", kaUser!!.profile!!.authentication_type)
            val pairs = arrayOf("fragment_class_name" to canonicalName, "params" to bundle)
            ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, pairs)
            return
        }
        onResult(true)
    }

    /**
     * Redraws the whole form from order and also adjusts insurance flags on mPlaceOrder: an
     * insurance option that is not supported is switched off on the order as well. Only a call
     * with isInit true writes the COD field. initData passes true and the observers pass false, so
     * later redraws keep what the user typed.
     */
    fun refreshOrderView(order: PlaceOrder, isInit: Boolean) {
        val tvMiddle = binding.typeAndWeight.tvMiddle
        val typeText = order.mTypeData?.text
        val weight = order.mWeightValue
        // Type "Box", weight 1.5 and dimensions 10, 20, 30 give "Box  1.5KG 10*20*30CM". A null or
        // zero length drops the size part entirely.
        val size = if (order.mLength != null && order.mLength!! > 0) {
            " " + order.mLength + "*" + order.mWidth + "*" + order.mHeight + "CM"
        } else {
            ""
        }
        tvMiddle.text = typeText + "  " + weight + "KG" + size
        binding.receiverName.setText(order.name)
        binding.receiverMobile.setText(order.phone)
        var declareValue = 0L
        if (isInit && order.cod_amount > 0L) {
            val codAmount = order.cod_amount
            // COD is kept in cents. With decimals on, formatCentsPlain formats it; otherwise 12300
            // is shown as "123". A value that is not a whole multiple of 100, such as 12345,
            // cannot be divided at scale 0 without rounding, so ROUND_UNNECESSARY throws
            // ArithmeticException.
            binding.codInput.setText(if (mCodDecimalEnabled) formatCentsPlain(codAmount)
            else BigDecimal(codAmount.toString()).divide(BigDecimal("100"), BigDecimal.ROUND_UNNECESSARY)
                .toInt().toString())
        }
        visibilitySwitch
        // The item row appears only for a COD order that already has item info, and it shows just
        // the first item's name.
        if (order.cod_amount > 0L) {
            if (!order.order_item_info_list.isNullOrEmpty()) {
                binding.aboutCod.visibility = View.VISIBLE
                binding.aboutContent.text = order.order_item_info_list?.get(0)?.item_name
            }
        }
        // A COD error message clears both focus flags, so the field does not take focus on its
        // own. The codInput click handler in initListener turns them back on.
        if (!TextUtils.isEmpty(order.cod_error_msg)) {
            binding.codInput.isFocusable = false
            binding.codInput.isFocusableInTouchMode = false
        }
        val receiverItem = order.mReceiverAddressTableItem
        binding.addressZoneSelector.tvName.text =
            "${receiverItem?.district_name} ${receiverItem?.city_name} ${receiverItem?.province_name} ${receiverItem?.postal_code}"
        binding.receiverAddress.setText(order.detail_address)
        binding.serviceProduct.visibility = View.VISIBLE
        binding.serviceProduct.tvMiddle.text = order.express_category_text
        binding.servicePayment.visibility = View.VISIBLE
        binding.servicePayment.tvMiddle.text = order.settlement_type_text
        if ((order.insure_declare_value ?: 0L) > 0L) {
            binding.serviceDeclareValue.visibility = View.GONE
        } else {
            binding.serviceDeclareValue.visibility = View.GONE
        }
        if (mPlaceOrder.airTransport) {
            (binding.includeCogs.root).visibility = View.VISIBLE
        }
        // Example: cogs_amount 150050 becomes 1500.50000 and is shown as "1500.50"; zero or less
        // leaves the field empty. English symbols keep a point as the decimal separator whatever
        // the device locale.
        val cogsText = if (order.cogs_amount > 0) {
            val decimal = BigDecimal(order.cogs_amount).setScale(5)
                .divide(BigDecimal(100).setScale(5), BigDecimal.ROUND_UNNECESSARY)
            DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(decimal)
        } else {
            ""
        }
        binding.includeCogs.cogsDeclaredValue.setText(cogsText)
        if (!order.order_amounts.isNullOrEmpty()) {
            binding.fillEstPrice.isEnabled = true
            // A non-empty order_amounts without a "TOTAL_AMOUNT" entry shows 0.
            val total = order.order_amounts!!.firstOrNull { it.item == "TOTAL_AMOUNT" }
            binding.fillEstPrice.text = "\u0e3f" + formatCentsLong(total?.amount ?: 0L)
        }
        // With paymentTypes fixed to 2 and 3, the notice shows exactly when settlement_type is 2.
        val paymentTypes = listOf(2, 3)
        visibilitySwitch
        binding.arrivalNotSupportService.visibility =
            if (!paymentTypes.contains(1) && mPlaceOrder.settlement_type == 2) View.VISIBLE else View.GONE
        // The first exception ends the try block and is only printed. A missing amount entry
        // therefore skips every later step of this redraw, the OPD part included.
        try {
            // The service section hides only when none of the three insurance options is
            // supported; the nullable support_insured_plus counts only when it is true.
            if (!mPlaceOrder.support_opd_insure && !mPlaceOrder.support_insured
                && mPlaceOrder.support_insured_plus != true) {
                binding.selectService.visibility = View.GONE
            } else {
                binding.selectService.visibility = View.VISIBLE
            }
            // Unsupported insurance also clears insured and the declared value on the order, so
            // the next getPriceFee sends insured 0 and a declared value of 0.
            if (!mPlaceOrder.support_insured && mPlaceOrder.support_insured_plus != true) {
                binding.serviceInsured.visibility = View.GONE
                mPlaceOrder.insured = false
                mPlaceOrder.insure_declare_value = null
            } else {
                binding.serviceInsured.visibility = View.VISIBLE
                // An insureExpressCategory of 2 picks the plus variant for the title; any other
                // value picks the standard one.
                if (mPlaceOrder.insureExpressCategory != 2) {
                    binding.serviceInsured.mServicesTitle.text = getString(R.string.flash_care_txt)
                } else {
                    binding.serviceInsured.mServicesTitle.text = getString(R.string.flash_care_plus_txt)
                }
                if (mNeedFruit?.force_insured_enabled == true) {
                    binding.serviceInsured.mServicesTitle
                        .setCompoundDrawablesWithIntrinsicBounds(2131231341, 0, 0, 0)
                } else {
                    binding.serviceInsured.mServicesTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            if (mPlaceOrder.support_opd_insure) {
                binding.opdInsurance.visibility = View.VISIBLE
            } else {
                binding.opdInsurance.visibility = View.GONE
                mPlaceOrder.opd_insure_enabled = false
            }
            if (mPlaceOrder.insured) {
                binding.serviceInsured.setCheck(true)
                // The fee comes from the order_amounts entry for the chosen variant, or from
                // insure_amount when there are no amounts. If the list lacks that entry, [0]
                // throws and the catch below ends the redraw.
                val amountItem = if (mPlaceOrder.insureExpressCategory != 2) "INSURE_AMOUNT" else "INSURE_PLUS_AMOUNT"
                val insureAmount: Int = if (!order.order_amounts.isNullOrEmpty()) {
                    order.order_amounts!!.filter { it.item == amountItem }[0].amount.toInt()
                } else {
                    order.insure_amount ?: 0
                }
                binding.serviceInsured.showAmountWithUnit(formatCentsInt(insureAmount),
                    formatCentsLong(mPlaceOrder.insure_declare_value ?: 0L))
                val serviceInsured = binding.serviceInsured
                val insuredValue = mPlaceOrder.insure_declare_value
                if (insuredValue != null) {
                    declareValue = insuredValue
                }
                serviceInsured.declaredValueBox = declareValue
                serviceInsured.insuranceValueBox = insureAmount
                // Once the insured fee is drawn, an open insurance dialog is closed;
                // dismissAllowingStateLoss avoids the state-loss exception if this runs after the
                // state was saved.
                if (mInsuranceFeeDialog?.isAdded == true) {
                    mInsuranceFeeDialog?.dismissAllowingStateLoss()
                }
            }
            if (mPlaceOrder.opd_insure_enabled) {
                binding.opdInsurance.setCheck(true)
                val amountText = if (!order.order_amounts.isNullOrEmpty()) {
                    mPlaceOrder.order_amounts!!.filter { it.item == "OPD_INSURE_AMOUNT" }[0].amount_text
                } else {
                    ""
                }
                // An OPD amount text of "0" is shown blank; an empty text leaves the amount
                // already shown in place.
                if (!TextUtils.isEmpty(amountText)) {
                    binding.opdInsurance.setAmount(if (amountText != "0") amountText else "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires all controls and result observers and creates both dialogs, which stay null until this
     * runs. onViewPrepared calls it after initData, so the first requests may answer before these
     * observers exist; LiveData then delivers its latest value to each observer as it is
     * registered. An override that skips super loses all of this wiring.
     */
    open fun initListener() {
        val insuranceFeeDialog = InsuranceDialog()
        // The dialog passes the declared value as the third callback argument. A null value counts
        // as 0, and a cancelled dialog prices nothing.
        insuranceFeeDialog.callback = FreightResultCallback { _, _, declareValue, _, cancelled ->
            insuranceFeeDialog.dismissAllowingStateLoss()
            if (!cancelled) calculateInsure((declareValue ?: 0).toLong())
        }
        mInsuranceFeeDialog = insuranceFeeDialog
        val declaredValueDialog = DeclarationValueDialog()
        // Confirming a declared value reprices the whole order.
        declaredValueDialog.onConfirm = { getPriceFee() }
        mDeclaredValueDialog = declaredValueDialog
        // Handed to CodTextWatcher so COD edits lead to a reprice; setText calls on the field fire
        // the watcher too.
        val onCodChanged = { getPriceFee() }
        binding.addressZoneSelector.clickWithTrigger(600L) {
            hideSoftInput()
            // The redraw after the zone's answer fills the receiver fields from the order: it takes the typed text
            mPlaceOrder.name = binding.receiverName.text.toString()
            mPlaceOrder.phone = binding.receiverMobile.text.toString()
            mPlaceOrder.detail_address = binding.receiverAddress.text.toString()
            // A receiver typed by hand picks the zone on the address library's picker (answered under 20002)
            lifecycleScope.launch { AddressManager.startActivity(20002, this@BasePlaceOrderFragment, false) }
        }
        binding.typeAndWeight.clickWithTrigger(600L) {
            hideSoftInput()
            NavigateToTypeAndWeightListener(this)(binding.typeAndWeight)
        }
        binding.serviceAndPrice.clickWithTrigger(600L) {
            sharedViewModel.setCurrentOrder(mPlaceOrder)
            // The order is published to sharedViewModel before the screen opens, and the answer
            // under 20004 reads it back in onFragmentResult.
            startForResult(ServiceAndChargeFragment().apply { arguments = bundleOf("config_data" to mNeedFruit) }, 20004)
        }
        binding.fillTitle.back.clickWithTrigger {
            pop()
        }
        binding.root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            onRootLayoutChange(oldBottom, bottom)
        }
        binding.fillEstPrice.setOnCheckedChangeListener { _, isChecked ->
            onPriceDetailChecked(isChecked)
        }
        binding.codInput.prependCodCharsFilter()
        binding.codInput.addTextChangedListener(CodTextWatcher(this, onCodChanged))
        // Returning false leaves the editor action unconsumed, so its default handling still runs
        // after the keyboard hides.
        binding.codInput.setOnEditorActionListener { _, _, _ ->
            hideSoftInput()
            false
        }
        binding.fillDone.clickWithTrigger(600L) {
            // saveOrder runs only when checkCod accepts the COD field.
            if (checkCod()) {
                saveOrder()
            }
        }
        binding.includeCogs.cogsDeclaredValue.clickWithTrigger(600L) {
            mDeclaredValueDialog?.show(childFragmentManager, "DeclarationValueDialog")
        }
        // Clearing the three fields leaves mPlaceOrder as it was until saveOrder, the zone click
        // or a parse writes them into it.
        binding.cleanReceiveInput.clickWithTrigger(600L) {
            binding.receiverName.setText("")
            binding.receiverMobile.setText("")
            binding.receiverAddress.setText("")
        }
        binding.codInput.clickWithTrigger(600L) {
            binding.codInput.isFocusable = true
            binding.codInput.isFocusableInTouchMode = true
            binding.codInput.requestFocus()
        }
        binding.aboutCod.clickWithTrigger(600L) {
            hideSoftInput()
        }
        binding.receiverName.addTextChangedListener(EmptyTextWatcher())
        binding.receiverMobile.addTextChangedListener(EmptyTextWatcher())
        binding.receiverAddress.addTextChangedListener(EmptyTextWatcher())
        // The first lambda routes the permission check to checkBeneficiary, the second records the
        // OPD choice and reprices, and the third hides the keyboard.
        binding.opdInsurance.setOnServiceListener(
            { onResult: (Boolean) -> Unit -> checkBeneficiary(onResult) },
            { isChecked: Boolean ->
                mPlaceOrder.opd_insure_enabled = isChecked
                getPriceFee()
            },
            { hideSoftInput() })
        // Tapping the insured row or its info icon opens the same insurance dialog instance.
        binding.serviceInsured.clickWithTrigger(600L) {
            mInsuranceFeeDialog?.show(childFragmentManager, "InsuranceFeeDialog")
        }
        serviceInsuredAgreement()
        val serviceInsured = binding.serviceInsured
        val onInsuredChecked = { isChecked: Boolean ->
            mPlaceOrder.insured = isChecked
            getPriceFee()
        }
        val onInsuredInfoClick = {
            mInsuranceFeeDialog?.show(childFragmentManager, "InsuranceFeeDialog")
        }
        // Checking or unchecking the insured box records the choice on the order and reprices.
        serviceInsured.mServicesCheck.setOnCheckedChangeListener { _, isChecked -> onInsuredChecked(isChecked) }
        serviceInsured.mServicesInfo.setOnClickListener { onInsuredInfoClick() }
        // The rate results go to their handlers, which copy the rate onto mPlaceOrder and redraw;
        // the other observers redraw from mPlaceOrder. Each also closes the loading dialog.
        configViewModel.airTransport.observe(this) {
            CusDeliveryMethodObserver(this)(it.content)
            refreshOrderView(mPlaceOrder, false)
        }
        placeOrderViewModel.updateRateBatch.observe(this) {
            mProgressDialog?.dismissSafely()
            PlaceOrderInitListener24(this)(it.content)
        }
        // find answers the lookup that onActivityResult starts for 20003; here its only effect is
        // a reprice.
        placeOrderViewModel.find.observe(this) {
            getPriceFee()
        }
        speedViewModel.promotionDocResult.observe(this) {
            PlaceOrderInitListener25(this)(it.content)
        }
        configViewModel.codCheck.observe(this) {
            mProgressDialog?.dismissSafely()
            CodPromptResultHandler(this)(it.content)
        }
        configViewModel.prompt.observe(this) {
            mProgressDialog?.dismissSafely()
            FillCallDstInfoResultHandler(this)(it.content)
        }
        configViewModel.config.observe(this) {
            AppUtils.handleSingleSuccess(it.content) { _, _, data -> mNeedFruit = data }
        }
        // newCalculateInsure posts this result itself, just before handing the same result to
        // NewCalculateInsureCallback.
        placeOrderViewModel.insureResult.observe(this) {
            mProgressDialog?.dismissSafely()
            refreshOrderView(mPlaceOrder, false)
        }
        placeOrderViewModel.opdInsure.observe(this) {
            mProgressDialog?.dismissSafely()
            refreshOrderView(mPlaceOrder, false)
        }
        placeOrderViewModel.rateBatch.observe(this) {
            mProgressDialog?.dismissSafely()
            PlaceOrderInitListener23(this)(it.content)
        }
    }

    /**
     * Without arguments or a "place_order_data" entry, the blank PlaceOrder stays and nothing is
     * requested. The redraw with isInit true comes first because getPriceFee reads the COD amount
     * from the input field, not from the order. CodTextWatcher is not registered yet at this
     * point, so filling the field does not start a second reprice.
     */
    open fun initData() {
        val arguments = arguments
        if (arguments != null) {
            val serializable: Serializable? = arguments.getSerializable("place_order_data")
            if (serializable != null) {
                // The cast throws ClassCastException if the entry holds some other Serializable.
                mPlaceOrder = serializable as PlaceOrder
                refreshOrderView(mPlaceOrder, true)
                getPriceFee()
                getDeliveryMethod()
                getCallDstInfoPrompt()
            }
        }
    }

    /**
     * Checks the COGS value for air transport, copies the trimmed receiver fields into
     * mPlaceOrder, publishes the order to sharedViewModel and returns it with RESULT_OK before
     * popping. A failed check returns before any field is copied, and the screen stays open.
     */
    open fun saveOrder() {
        hideSoftInput()
        val cogs = binding.includeCogs.cogsDeclaredValue.text.toString()
        if (mPlaceOrder.airTransport && cogsValue(cogs)) {
            val maxInsure = AppProfileStore.getCustomAppProfile("cogs_max_insure")
            val title = getString(R.string.please_input_declared_value)
            val range = getString(R.string.only_input_1_50000)
            // The non-null assertion throws when no "cogs_max_insure" profile value exists; the
            // value is formatted through parseCodAmount into the range text.
            toast(title + String.format(range, parseCodAmount(maxInsure!!)))
            return
        }
        if (mPlaceOrder.airTransport && !cogsValue(cogs)) {
            // A positive declared insurance value takes precedence over the typed COGS. toInt()
            // keeps only the low 32 bits, so a value above Int.MAX_VALUE wraps.
            if ((mPlaceOrder.insure_declare_value ?: 0L) > 0L) {
                val order = mPlaceOrder
                order.cogs_amount = order.insure_declare_value?.toInt() ?: 0
            } else {
                mPlaceOrder.cogs_amount = multiplyCod(cogs)
            }
        }
        mPlaceOrder.detail_address = binding.receiverAddress.text.toString().trim()
        mPlaceOrder.name = binding.receiverName.text.toString().trim()
        mPlaceOrder.phone = binding.receiverMobile.text.toString().trim()
        mPlaceOrder.save_enabled = binding.saveToBook.isChecked
        sharedViewModel.setCurrentOrder(mPlaceOrder)
        val bundle = Bundle()
        bundle.putSerializable("place_order_data", mPlaceOrder)
        // the new-parcel screen (NewDeliveryFragment, request 10003) reads it as "place_order"
        bundle.putSerializable("place_order", mPlaceOrder)
        // The position read in onViewPrepared goes back unchanged, next to the two copies of the
        // order.
        bundle.putInt("position", mIndex)
        setFragmentResult(Activity.RESULT_OK, bundle)
        pop()
    }

    /**
     * Turns the agreement phrase inside the insured checkbox text into a tappable span. The
     * wording depends on insureExpressCategory at the time of the call, and only initListener
     * calls this method, so a later category change does not refresh the text.
     */
    fun serviceInsuredAgreement() {
        val agreement = getString(if (mPlaceOrder.insureExpressCategory != 2)
            R.string.value_insurance_agreement
        else R.string.value_insurance_plus_agreement)
        val content = getString(if (mPlaceOrder.insureExpressCategory != 2)
            R.string.check_this_box_to_indicate_that_i_have_read_and_agreed
        else R.string.check_this_box_to_indicate_that_i_have_read_and_agreed_plus)
        val layout = binding.serviceInsured
        val onAgreementClick = { hideSoftInput() }
        val servicesAgreement = layout.mServicesAgreement
        val spannable = SpannableString(content)
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onAgreementClick()
            }
        }
        val start = content.indexOf(agreement)
        val end = agreement.length + content.indexOf(agreement)
        spannable.setSpan(agreementSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        servicesAgreement.text = spannable
        // Opaque white replaces the default tap highlight on the link.
        layout.mServicesAgreement.highlightColor = Color.WHITE
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        layout.mServicesAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows a blocking loading dialog that neither back nor an outside touch can close. It stays
     * up until an observer, the rateBatch path of getPriceFee or the next showLoading dismisses
     * it.
     */
    fun showLoading() {
        mProgressDialog?.dismissSafely()
        val dialog = requireActivity().indeterminateProgressDialog("", null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        mProgressDialog = dialog
    }

    /**
     * Inflates without a parent and checks each required view in turn. id always holds the view
     * being looked up, so a failed lookup leaves the block and the exception names that view. Only
     * a complete layout reaches bind and sets binding. The two views inside the COGS include throw
     * at once, each under its own name.
     */
    final override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_place_order_layout, null, false)
        var id = R.id.about_cod
        run lookup@{
            val aboutCod = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.about_content
            val aboutContent = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.about_item_type_detail
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.about_policy_require_tips
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.address_from_books
            val addressFromBooks = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.addressZoneSelector
            val addressZoneSelector = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@lookup
            id = R.id.arrival_not_support_service
            val arrivalNotSupportService = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.cleanReceiveInput
            val cleanReceiveInput = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.codInput
            val codInput = ViewFinder.findChildViewById(id, view) as ClearImageEditText? ?: return@lookup
            id = R.id.fill_done
            val fillDone = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.fill_est_price
            val fillEstPrice = ViewFinder.findChildViewById(id, view) as AppCompatCheckBox? ?: return@lookup
            id = R.id.fill_price_view
            val fillPriceView = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.fill_split
            val fillSplit = ViewFinder.findChildViewById(id, view) ?: return@lookup
            id = R.id.fill_split_2
            val fillSplit2 = ViewFinder.findChildViewById(id, view) ?: return@lookup
            id = R.id.fill_title
            val fillTitle = ViewFinder.findChildViewById(id, view) as TitleBar? ?: return@lookup
            id = R.id.fill_txt_est
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.fragment_address_parse
            val fragmentAddressParse = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.fruit_tips
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.group_info
            val groupInfo = ViewFinder.findChildViewById(id, view) as Group? ?: return@lookup
            id = R.id.group_info_2
            val groupInfo2 = ViewFinder.findChildViewById(id, view) as Group? ?: return@lookup
            id = R.id.group_send
            val groupSend = ViewFinder.findChildViewById(id, view) as Group? ?: return@lookup
            id = R.id.include_cogs
            val includeCogsView = ViewFinder.findChildViewById(id, view) ?: return@lookup
            val cogsDeclaredValue = ViewFinder.findChildViewById(R.id.cogs_declared_value, includeCogsView) as AppCompatEditText?
                ?: throw NullPointerException("Missing required view with ID: "
                    + includeCogsView.resources.getResourceName(R.id.cogs_declared_value))
            ViewFinder.findChildViewById(R.id.cogs_declared_value_txt, includeCogsView) as MustFillTextView?
                ?: throw NullPointerException("Missing required view with ID: "
                    + includeCogsView.resources.getResourceName(R.id.cogs_declared_value_txt))
            CommonCogsAmountLayoutBinding.bind(includeCogsView)
            id = R.id.info_layout
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.info_layout_2
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.info_msg
            val infoMsg = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.info_msg_2
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.islands_tips
            val islandsTips = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.llCod
            val llCod = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.opdInsurance
            val opdInsurance = ViewFinder.findChildViewById(id, view) as ServicesTabLayout? ?: return@lookup
            id = R.id.product_del
            val productDel = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
            id = R.id.product_del_2
            val productDel2 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
            id = R.id.product_happy
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
            id = R.id.product_happy_2
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
            id = R.id.receiver
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.receiverAddress
            val receiverAddress = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@lookup
            id = R.id.receiverMobile
            val receiverMobile = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@lookup
            id = R.id.receiverName
            val receiverName = ViewFinder.findChildViewById(id, view) as AppCompatEditText? ?: return@lookup
            // The layout root must be a ConstraintLayout; any other root makes this cast throw
            // ClassCastException.
            val root = view as ConstraintLayout
            id = R.id.saveToBook
            val saveToBook = ViewFinder.findChildViewById(id, view) as AppCompatCheckBox? ?: return@lookup
            id = R.id.scroll_order
            val scrollOrder = ViewFinder.findChildViewById(id, view) as NestedScrollView? ?: return@lookup
            id = R.id.select_service
            val selectService = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.send_view
            val sendView = ViewFinder.findChildViewById(id, view) as UniversalSendContactsView? ?: return@lookup
            id = R.id.service_and_price
            val serviceAndPrice = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@lookup
            id = R.id.service_and_price_view
            val serviceAndPriceView = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.service_declare_value
            val serviceDeclareValue = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@lookup
            id = R.id.serviceInsured
            val serviceInsured = ViewFinder.findChildViewById(id, view) as ServicesTabLayout? ?: return@lookup
            id = R.id.service_payment
            val servicePayment = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@lookup
            id = R.id.service_product
            val serviceProduct = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@lookup
            id = R.id.typeAndWeight
            val typeAndWeight = ViewFinder.findChildViewById(id, view) as UserTabView? ?: return@lookup
            binding = FragmentPlaceOrderLayoutBinding.bind(view)
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Reprices only when the order has both a type and a receiver area; otherwise nothing is sent
     * and no dialog opens. The COD comes from the input field's text. It counts only when the text
     * is non-blank, numeric and non-zero after parseCentsClamped, and then that parsed value is
     * sent. Weight is sent in grams, so 2.5 kg becomes 2500.0.
     */
    fun getPriceFee() {
        val order = mPlaceOrder
        if (order.mTypeData != null && order.mReceiverAddressTableItem != null) {
            showLoading()
            val codNum = binding.codInput.text.toString().trim()
            receiveServiceApi
            placeOrderViewModel
            val rateOrder = mPlaceOrder
            val codEnabled = if (!TextUtils.isEmpty(codNum) && isNumber(codNum)
                && parseCentsClamped(codNum) != 0L) 1 else 0
            val gramsPerKilogram = 1000.0
            val rateBody = RateBatchBody(rateOrder.mDeliverAddressData?.country_code,
                rateOrder.mDeliverAddressData?.province_code,
                rateOrder.mDeliverAddressData?.city_code,
                rateOrder.mDeliverAddressData?.district_code,
                rateOrder.mDeliverAddressData?.postal_code,
                rateOrder.mReceiverAddressTableItem?.country_code,
                rateOrder.mReceiverAddressTableItem?.province_code,
                rateOrder.mReceiverAddressTableItem?.city_code,
                rateOrder.mReceiverAddressTableItem?.district_code,
                rateOrder.mReceiverAddressTableItem?.postal_code,
                rateOrder.mTypeData?.id,
                rateOrder.mLength, rateOrder.mWidth, rateOrder.mHeight,
                rateOrder.mWeightValue * gramsPerKilogram, codEnabled,
                if (codEnabled != 0) parseCentsClamped(codNum) else 0L,
                if (rateOrder.freight_insure_enabled) 1 else 0, if (rateOrder.insured) 1 else 0,
                rateOrder.insure_declare_value ?: 0L, if (rateOrder.opd_insure_enabled) 1 else 0,
                rateOrder.settlement_type, rateOrder.delivery_method_category, rateOrder.promo_code,
                material_category = rateOrder.fruit_material_category,
                insure_express_category = rateOrder.insureExpressCategory)
            // An order that already has price lines or a settlement type goes through
            // updateRateBatch, whose observer closes the loading dialog. That body is rebuilt from
            // the same fields, so rateBody is sent only on the other path.
            if (!order.order_amounts.isNullOrEmpty() || order.settlement_type != null) {
                receiveServiceApi
                val viewModel = placeOrderViewModel
                val rateBatchOrder = mPlaceOrder
                val batchCodEnabled = if (!TextUtils.isEmpty(codNum) && isNumber(codNum)
                    && parseCentsClamped(codNum) != 0L) 1 else 0
                val body = RateBatchBody(rateBatchOrder.mDeliverAddressData?.country_code,
                    rateBatchOrder.mDeliverAddressData?.province_code,
                    rateBatchOrder.mDeliverAddressData?.city_code,
                    rateBatchOrder.mDeliverAddressData?.district_code,
                    rateBatchOrder.mDeliverAddressData?.postal_code,
                    rateBatchOrder.mReceiverAddressTableItem?.country_code,
                    rateBatchOrder.mReceiverAddressTableItem?.province_code,
                    rateBatchOrder.mReceiverAddressTableItem?.city_code,
                    rateBatchOrder.mReceiverAddressTableItem?.district_code,
                    rateBatchOrder.mReceiverAddressTableItem?.postal_code,
                    rateBatchOrder.mTypeData?.id,
                    rateBatchOrder.mLength, rateBatchOrder.mWidth, rateBatchOrder.mHeight,
                    rateBatchOrder.mWeightValue * gramsPerKilogram, batchCodEnabled,
                    if (batchCodEnabled != 0) parseCentsClamped(codNum) else 0L,
                    if (rateBatchOrder.freight_insure_enabled) 1 else 0, if (rateBatchOrder.insured) 1 else 0,
                    rateBatchOrder.insure_declare_value ?: 0L, if (rateBatchOrder.opd_insure_enabled) 1 else 0,
                    rateBatchOrder.settlement_type, rateBatchOrder.delivery_method_category,
                    rateBatchOrder.promo_code,
                    material_category = rateBatchOrder.fruit_material_category,
                    insure_express_category = rateBatchOrder.insureExpressCategory)
                viewModel.updateRateBatch(body)
                return
            }
            // A new order is priced by rateBatch, whose handler takes the first rate.
            placeOrderViewModel.rateBatch(rateBody)
            visibilitySwitch
            // On this path the dialog is closed at once and only a non-zero declared value
            // triggers an insurance recalculation.
            mProgressDialog?.dismissSafely()
            val declareValue = mPlaceOrder.insure_declare_value ?: 0L
            if (declareValue != 0L) {
                newCalculateInsure(declareValue)
            }
        }
    }

    /**
     * Prices insurance for a declared value in its own coroutine, so the call returns at once. It
     * builds a RateService on the gateway host, falling back to the common host, and waits on the
     * enqueued call. The answer becomes a DoubleResult and then a SingleResult, where only code 1
     * counts as success. The result is posted to insureResult and then passed to
     * NewCalculateInsureCallback.
     */
    fun newCalculateInsure(amount: Long) {
        lifecycleScope.launch {
            val baseURL = AppUrlHelper.getHostUrl("getway", true)
                ?: AppUrlHelper.getCommonHostUrl()
            val service = CommonHelper.createApi(RetrofitBuilder(5).apply {
                client = NetClientUtils.getHttpClient()
                addConverterFactory(GsonConverterFactory.create())
            }, baseURL, RateService::class.java) as RateService
            val call = service.newCalculateInsure(
                NewInsureRequestBody(
                    amount,
                    mPlaceOrder.mTypeData?.id,
                    mPlaceOrder.cod_enabled,
                    mPlaceOrder.settlement_type,
                    1
                )
            )
            // Handlers registered in the app config can act on given codes: BIZ handlers on
            // completed responses, NET handlers on FlashErrorResponseX failures. The first
            // matching handler wins.
            val handlers = (NativeLoader.application as ExpressApplication).getAppConfig().specifiedCodeHandlers()
            val successCode = 1
            val showFailToast = false
            val showErrorToast = true

            val doubleResult = try {
                val response = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                    call.enqueue(InquireCallback(continuation, 26))
                }
                if (!handlers.isNullOrEmpty()) {
                    // Business codes may have a registered handler; it runs before the success result is built
                    handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                        ?.handle(response.code, response.message, response.data, call.request())
                }
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (error: FlashErrorResponseX) {
                // Without a matching NET handler the failure passes on unchanged as Fail.
                val handler = if (handlers.isEmpty()) {
                    null
                } else {
                    handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
                }
                if (handler == null) {
                    DoubleResult.Fail(error.code, error.message, error.data)
                } else {
                    // The raw error body is parsed back into a ResponseData so the handler gets
                    // typed data; a JSON parse failure leaves that data null instead of aborting.
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<*>>(error.oriString, call.responseDataType())
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData = Gson().fromJson<Any?>(Gson().toJson(errorResponse?.data), call.dataType())
                    // RETRY sends the call once more and reports the new answer or its failure.
                    // INTERCEPT keeps the failure but flags it, which suppresses the failure
                    // toast. Any other verdict keeps the failure as it is.
                    when (handler.handle(error.code, error.message, errorData, call.request())) {
                        HandleType.RETRY -> try {
                            // Send a copy of the request again, carrying over the original headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().newBuilder().addHeader(name, value)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<*>> { continuation ->
                                retryCall.enqueue(InquireCallback(continuation, 29))
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(error.code, error.message, error.data)
                    }
                }
            } catch (e: IOException) {
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }

            // A completed response with code 1 becomes Success. One with any other code becomes
            // Fail and keeps its data, while a Fail from an error drops the data to null. Since
            // showFailToast is false, failures never toast here.
            val singleResult = when (doubleResult) {
                is DoubleResult.Success -> {
                    if (doubleResult.code == successCode) {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    } else {
                        if (showFailToast) {
                            CommonHelper.showToast(ExpressApplication.context, doubleResult.message, Toast.LENGTH_LONG)
                        }
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }
                is DoubleResult.Fail -> {
                    if (showFailToast && !doubleResult.intercepted) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, Toast.LENGTH_LONG)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                        intercepted = doubleResult.intercepted
                    }
                }
                is DoubleResult.Error -> {
                    // Socket, unknown-host, connect and timeout errors show the generic network
                    // message. A CancellationException is only logged, and any other error shows
                    // its own message when it has one.
                    if (showErrorToast) {
                        val exception = doubleResult.exception
                        if (exception !is SocketException && exception !is UnknownHostException
                            && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                        ) {
                            if (exception is CancellationException) {
                                CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                            } else {
                                val message = exception.message
                                if (message != null) {
                                    CommonHelper.showToast(ExpressApplication.context, message, Toast.LENGTH_LONG)
                                }
                            }
                        } else {
                            val applicationContext = ExpressApplication.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }
            // setValue notifies active observers at once, so the insureResult observer closes the
            // dialog and redraws before NewCalculateInsureCallback runs.
            placeOrderViewModel.insureResult.value = ResultEvent(singleResult as SingleResult<NewInsurePrice?>)
            AppUtils.handleSingleSuccess(singleResult as SingleResult<NewInsurePrice?>, NewCalculateInsureCallback(this@BasePlaceOrderFragment))
        }
    }

    /**
     * Takes the COD field's focus away the same way onRootLayoutChange does before the keyboard
     * hides; being final, every keyboard-hiding path in this class goes through it.
     */
    final override fun hideSoftInput() {
        binding.codInput.isFocusable = false
        binding.codInput.isFocusableInTouchMode = true
        super.hideSoftInput()
    }

    /**
     * Handles only RESULT_OK answers, so a cancelled screen changes nothing. Each request code
     * updates mPlaceOrder and the matching views, and the address and type-and-weight answers then
     * reprice.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20005 -> {
                    if (data != null) {
                        // An enabled answer stores cod_enabled on the cached common user. A
                        // refusal clears the COD field, which fires CodTextWatcher.
                        if (data.getBooleanExtra("cod_enable", false)) {
                            val user = userCacheService.commonUser()
                            if (user != null) {
                                user.profile?.cod_enabled = true
                                userCacheService.saveUser(user)
                            }
                        } else {
                            binding.codInput.setText("")
                        }
                    }
                }
                60011 -> {
                    val itemTypeData = data?.getStringExtra("item_type_data")
                    if (!TextUtils.isEmpty(itemTypeData)) {
                        // The extra holds CodItems JSON; the full list goes on the order, but only
                        // the first item's name is shown, as in refreshOrderView.
                        val items = Gson().fromJson(itemTypeData, CodItems::class.java)
                        mPlaceOrder.order_item_info_list = items.list
                        binding.aboutContent.text = items.list?.get(0)?.item_name
                    }
                }
                20001 -> {
                    val address = data?.getSerializableExtra("address_data") as? AddressData
                    if (address != null) {
                        // The address book entry becomes a new area item and also fills the
                        // receiver's name, phones and detail on both the order and the fields.
                        // Delivery method, price and both prompts are then fetched again.
                        mPlaceOrder.mReceiverAddressTableItem = AddressTableItem("TH", address.country_code,
                            address.province_name, address.province_code, address.city_name,
                            address.city_code, address.district_name, address.district_code,
                            address.postal_code, "", "", "")
                        mPlaceOrder.name = address.name
                        mPlaceOrder.phone = address.phone
                        mPlaceOrder.phone2 = address.phone2
                        mPlaceOrder.detail_address = address.detail_address
                        binding.receiverName.setText(address.name)
                        binding.receiverMobile.setText(address.phone)
                        binding.addressZoneSelector.tvName.text =
                            "${address.district_name} ${address.city_name} ${address.province_name} ${address.postal_code}"
                        binding.receiverAddress.setText(address.detail_address)
                        getDeliveryMethod()
                        getPriceFee()
                        getPrompt(listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_01",
                            "APP_ORDER_UPDATE_3PL_DISABLE_COD_02"))
                        getCallDstInfoPrompt()
                    }
                }
                // The zone picker changes only the area item; the receiver's typed text was
                // already copied into the order by the zone click.
                20002 -> {
                    val item = data?.getSerializableExtra("address_item_key") as? AddressTableItem
                    if (item != null) {
                        mPlaceOrder.mReceiverAddressTableItem = item
                        val receiverItem = mPlaceOrder.mReceiverAddressTableItem
                        if (receiverItem != null) {
                            binding.addressZoneSelector.tvName.text =
                                "${receiverItem.district_name} ${receiverItem.city_name} ${receiverItem.province_name} ${receiverItem.postal_code}"
                        }
                        getDeliveryMethod()
                        getPriceFee()
                        getPrompt(listOf("APP_ORDER_UPDATE_3PL_DISABLE_COD_01",
                            "APP_ORDER_UPDATE_3PL_DISABLE_COD_02"))
                        getCallDstInfoPrompt()
                    }
                }
                20003 -> {
                    // A missing or wrongly typed extra returns early; its type must be non-null,
                    // or the non-null assertion below throws.
                    val typeWeight = data?.getSerializableExtra("type_weight_data")
                        as? TypeAndWeightFragment.TypeWeightData ?: return
                    // clear_insured switches insurance fully off on both the order and the row,
                    // support_insured included, so later redraws keep the row hidden.
                    if (typeWeight.clear_insured) {
                        mPlaceOrder.insured = false
                        mPlaceOrder.insure_declare_value = 0L
                        mPlaceOrder.insure_amount = 0
                        mPlaceOrder.support_insured = false
                        binding.serviceInsured.setCheck(false)
                        val serviceInsured = binding.serviceInsured
                        serviceInsured.declaredValueBox = 0L
                        serviceInsured.insuranceValueBox = 0
                        mInsuranceFeeDialog?.reset()
                        binding.serviceInsured.setAmount("")
                        binding.serviceInsured.visibility = View.GONE
                    } else {
                        binding.serviceInsured.visibility = View.VISIBLE
                    }
                    val tvMiddle = binding.typeAndWeight.tvMiddle
                    val type: ConfigItem = typeWeight.type!!
                    val typeText = type.text
                    val weight = typeWeight.weight
                    var size = ""
                    if (typeWeight.length != null && typeWeight.length!! > 0) {
                        size = " " + typeWeight.length + "*" + typeWeight.width + "*" + typeWeight.height + "CM"
                    }
                    tvMiddle.text = typeText + "  " + weight + "KG" + size
                    mPlaceOrder.mTypeData = typeWeight.type
                    mPlaceOrder.mWeightValue = typeWeight.weight
                    mPlaceOrder.mLength = typeWeight.length
                    mPlaceOrder.mWidth = typeWeight.width
                    mPlaceOrder.mHeight = typeWeight.height
                    mPlaceOrder.otherArticleDesc = typeWeight.other_article_desc
                    // For a settlement type other than 2, the find lookup runs first and its
                    // observer calls getPriceFee; with settlement type 2, pricing starts directly
                    // here.
                    if (mPlaceOrder.settlement_type != 2) {
                        val viewModel = placeOrderViewModel
                        // Weight is converted to grams and rounded, so 1.005 kg becomes 1005.
                        val body = HappyReturnBody(typeWeight.type!!.id, Math.round(typeWeight.weight * 1000),
                            settlement_type = mPlaceOrder.settlement_type)
                        viewModel.find(body)
                        return
                    }
                    getPriceFee()
                }
            }
        }
    }

    /**
     * Takes the order back from sharedViewModel after the service-and-price screen confirms under
     * 20004; ordersLiveData must hold a value or the non-null assertion throws. Only the service
     * fields are redrawn. Insurance options that the new service does not support are stripped
     * from both the order and the views, so the next price request leaves them out. No reprice
     * happens here.
     */
    final override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 20004) {
            mPlaceOrder = sharedViewModel.ordersLiveData.value!!
            binding.serviceProduct.visibility = View.VISIBLE
            binding.serviceProduct.tvMiddle.text = mPlaceOrder.express_category_text
            binding.servicePayment.visibility = View.VISIBLE
            binding.servicePayment.tvMiddle.text = mPlaceOrder.settlement_type_text
            if (!mPlaceOrder.support_opd_insure && !mPlaceOrder.support_insured
                && mPlaceOrder.support_insured_plus != true) {
                binding.selectService.visibility = View.GONE
            } else {
                binding.selectService.visibility = View.VISIBLE
            }
            val paymentTypes = listOf(2, 3)
            visibilitySwitch
            binding.arrivalNotSupportService.visibility =
                if (!paymentTypes.contains(1) && mPlaceOrder.settlement_type == 2) View.VISIBLE else View.GONE
            if (!mPlaceOrder.support_insured && mPlaceOrder.support_insured_plus != true) {
                binding.serviceInsured.visibility = View.GONE
                binding.serviceInsured.setCheck(false)
                val serviceInsured = binding.serviceInsured
                serviceInsured.declaredValueBox = 0L
                serviceInsured.insuranceValueBox = 0
                mInsuranceFeeDialog?.reset()
                binding.serviceInsured.setAmount("")
                mPlaceOrder.insure_declare_value = 0L
                mPlaceOrder.insure_amount = 0
                mPlaceOrder.insured = false
            } else {
                binding.serviceInsured.visibility = View.VISIBLE
            }
            if (!mPlaceOrder.support_opd_insure) {
                binding.opdInsurance.visibility = View.GONE
                binding.opdInsurance.setCheck(false)
                binding.opdInsurance.setAmount("")
                mPlaceOrder.opd_insure_enabled = false
            } else {
                binding.opdInsurance.visibility = View.VISIBLE
            }
            if ((mPlaceOrder.insure_declare_value ?: 0L) > 0L) {
                binding.serviceDeclareValue.visibility = View.GONE
            } else {
                binding.serviceDeclareValue.visibility = View.GONE
            }
            binding.fillEstPrice.isEnabled = true
            // order_amounts must be non-null here, or the !! throws; without a "TOTAL_AMOUNT"
            // entry the price shows 0.
            val total = mPlaceOrder.order_amounts!!.firstOrNull { it.item == "TOTAL_AMOUNT" }
            binding.fillEstPrice.text = "\u0e3f" + formatCentsLong(total?.amount ?: 0L)
        }
        super.onFragmentResult(requestCode, resultCode, data)
    }

    final override fun onPause() {
        super.onPause()
        mLifecycleState = 2
        mPriceDetailPopup?.dismiss()
    }

    /**
     * Each resume calls copyFromClipboard and passes any text it hands back to
     * afterCopyFromClipboard, the same path the parse panel's confirm takes.
     */
    final override fun onResume() {
        super.onResume()
        mLifecycleState = 1
        mAddressParseFragment.mPrintOrderBiz.copyFromClipboard(requireActivity(), { text: CharSequence? ->
            afterCopyFromClipboard(text?.toString())
        })
    }

    /**
     * Order matters: initView runs after the hints are set, and initData runs after the entry
     * flags and sender address are read. The address parser and initListener come after initData,
     * so the first redraw fires no text watchers. The config request goes last, after its observer
     * exists.
     */
    final override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        mCodLimit = CodConfig().getCodMax()
        binding.codInput.hint = "\u0e3f\t" + getString(R.string.codHint)
        binding.includeCogs.cogsDeclaredValue.hint =
            "\u0e3f\t" + getString(R.string.please_input_declared_value_edit)
        binding.fillEstPrice.text = "\u0e3f0.00"
        initView()
        val arguments = arguments
        if (arguments != null) {
            // Missing flags default to false; a "Delivery_Data" value that is not an AddressData
            // leaves the sender address null.
            mPlaceOrder.bulkyEnterEnabled = arguments.getBoolean("bulky_enter_enabled", false)
            mPlaceOrder.fruit_product_enable = arguments.getBoolean("fruit_enter_enabled", false)
            mPlaceOrder.plant_product_enable = arguments.getBoolean("plant_enter_enabled", false)
            mPlaceOrder.mDeliverAddressData = arguments.getSerializable("Delivery_Data") as? AddressData
            mIsShowPromotionDialog = arguments.getBoolean("isShowPromotionDialog", false)
            mIndex = arguments.getInt("position", 0)
            initData()
        }
        receiveServiceApi
        binding.fragmentAddressParse.visibility = View.VISIBLE
        binding.serviceAndPriceView.visibility = View.VISIBLE
        mAddressIntelligentParser = AddressIntelligentParser(_mActivity)
        // The cast throws if the child fragment under that id is missing or is not an
        // AddressParseFragment.
        val addressParseFragment =
            childFragmentManager.findFragmentById(R.id.fragment_address_parse_view) as AddressParseFragment
        mAddressParseFragment = addressParseFragment
        addressParseFragment.mPrintOrderBiz = PrintOrderBiz()
        addressParseFragment.onConfirmCallback = {
            afterCopyFromClipboard(addressParseFragment.getInputText())
        }
        speedViewModel.promotionDoc()
        initListener()
        configViewModel.config()
    }

    /**
     * Null or empty text does nothing. The parser reports name, phone and detail through the first
     * three callbacks, and each is written to the order and its field, a null name or phone
     * becoming an empty string. The fourth sets the area and fetches delivery method and price
     * again. The receiver tip is then anchored on the zone selector.
     */
    fun afterCopyFromClipboard(text: String?) {
        if (!text.isNullOrEmpty()) {
            mAddressIntelligentParser?.parse(_mActivity, this, text,
                { name: String? ->
                    mPlaceOrder.name = name ?: ""
                    binding.receiverName.setText(name)
                },
                { phone: String? ->
                    mPlaceOrder.phone = phone ?: ""
                    binding.receiverMobile.setText(phone)
                },
                { address: String? ->
                    mPlaceOrder.detail_address = address
                    binding.receiverAddress.setText(address)
                },
                { item: AddressTableItem? ->
                    mPlaceOrder.mReceiverAddressTableItem = item
                    getDeliveryMethod()
                    getPriceFee()
                })
            mAddressIntelligentParser?.showCheckReceiverTip(binding.addressZoneSelector)
        }
    }

    /**
     * launchWhenStarted waits until the fragment is at least started, so a value confirmed while
     * stopped is priced on return; newCalculateInsure then launches its own coroutine.
     */
    fun calculateInsure(declareValue: Long) {
        lifecycleScope.launchWhenStarted {
            newCalculateInsure(declareValue)
        }
    }

    /**
     * Needs both addresses. The body lists the receiver's codes before the sender's, and the
     * answer reaches the airTransport observer, which redraws.
     */
    fun getDeliveryMethod() {
        if (mPlaceOrder.mDeliverAddressData != null && mPlaceOrder.mReceiverAddressTableItem != null) {
            receiveServiceApi
            configViewModel
            configViewModel.airTransport(DeliveryMethodBody(mPlaceOrder.mReceiverAddressTableItem?.country_code,
                mPlaceOrder.mReceiverAddressTableItem?.province_code,
                mPlaceOrder.mReceiverAddressTableItem?.city_code,
                mPlaceOrder.mReceiverAddressTableItem?.district_code,
                mPlaceOrder.mDeliverAddressData?.country_code,
                mPlaceOrder.mDeliverAddressData?.province_code,
                mPlaceOrder.mDeliverAddressData?.city_code,
                mPlaceOrder.mDeliverAddressData?.district_code))
        }
    }

    /**
     * Requires both addresses, though only the receiver's district and postal code go out with the
     * given prompt types; the answer reaches CodPromptResultHandler through codCheck.
     */
    fun getPrompt(list: List<String>) {
        if (mPlaceOrder.mDeliverAddressData != null && mPlaceOrder.mReceiverAddressTableItem != null) {
            receiveServiceApi
            configViewModel
            configViewModel.codCheck(PromptBody(dst_district_code = mPlaceOrder.mReceiverAddressTableItem?.district_code,
                dst_postal_code = mPlaceOrder.mReceiverAddressTableItem?.postal_code,
                prompt_types = list))
        }
    }

    /**
     * Returns false for a COD below one, with a toast. It also returns false, clearing focus
     * without a message, when a common user whose profile has cod_enabled false enters a non-zero
     * COD. KA users, and users whose profile or flag is missing, pass the second check.
     */
    fun checkCod(): Boolean {
        val cod = binding.codInput.text.toString().trim()
        if (PlaceOrderUtils.isCodLessThanOne(cod)) {
            toast(R.string.codNumberLess1)
            return false
        }
        if (userCacheService.kaUser() == null) {
            val codDisabled = userCacheService.commonUser()?.profile?.cod_enabled == false
            if (codDisabled && !TextUtils.isEmpty(cod) && isNumber(cod)
                && parseCentsClamped(cod) != 0L) {
                binding.codInput.clearFocus()
                return false
            }
        }
        return true
    }

    /**
     * Needs only the receiver's postal code; the answer reaches FillCallDstInfoResultHandler
     * through prompt.
     */
    fun getCallDstInfoPrompt() {
        if (mPlaceOrder.mReceiverAddressTableItem != null) {
            receiveServiceApi
            configViewModel
            configViewModel.prompt(PromptBody(dst_postal_code = mPlaceOrder.mReceiverAddressTableItem?.postal_code,
                prompt_types = listOf("APP_SEND_FILL_CALL_DST_INFO")))
        }
    }

    /**
     * Resets only the price and insurance views and the insurance dialog; mPlaceOrder keeps its
     * values.
     */
    fun resetPrice() {
        binding.serviceProduct.visibility = View.GONE
        binding.servicePayment.visibility = View.GONE
        binding.serviceDeclareValue.visibility = View.GONE
        binding.fillEstPrice.isEnabled = false
        binding.fillEstPrice.text = "\u0e3f0.00"
        binding.opdInsurance.setCheck(false)
        binding.opdInsurance.setAmount("")
        binding.serviceInsured.setCheck(false)
        val serviceInsured = binding.serviceInsured
        serviceInsured.declaredValueBox = 0L
        serviceInsured.insuranceValueBox = 0
        mInsuranceFeeDialog?.reset()
        binding.serviceInsured.setAmount("")
    }

    /**
     * The receiver checks the fill screens run before saving, in this order: a blank name, a blank
     * phone, an address without its area or its detail.
     */
    val isReceiverNameInValid: Boolean
        get() = binding.receiverName.text.toString().trim().isEmpty()

    val isReceiverPhoneInValid: Boolean
        get() = binding.receiverMobile.text.toString().trim().isEmpty()

    val isAddressInValid: Boolean
        get() = mPlaceOrder.mReceiverAddressTableItem == null || binding.receiverAddress.text.toString().trim().isEmpty()

    /**
     * The order, the loading dialog and the promotion under the names the price result handlers
     * (PlaceOrderInitListener23/24/25) use.
     */
    var placeOrder: PlaceOrder
        get() = mPlaceOrder
        set(value) {
            mPlaceOrder = value
        }

    val loadingDialog: ProgressDialog?
        get() = mProgressDialog

    /** The material config under the name NavigateToTypeAndWeightListener and MaterialCategoryHandler use. */
    var materialCategory: MaterialCategory?
        get() = mNeedFruit
        set(value) { mNeedFruit = value }

    /** The clipboard parser under the name OnResumeCallback reads. */
    internal val addressParseFragment get() = mAddressParseFragment

    var promotionData: ServicePromotionData?
        get() = mPromotionData
        set(value) {
            mPromotionData = value
        }

    fun bindOrder(order: PlaceOrder, isInit: Boolean) = refreshOrderView(order, isInit)

    /**
     * After a reprice that found no rate for the chosen service, the handlers reset the express
     * fields of the order; this clears the service and price views to match.
     */
    fun clearServiceSelection() = resetPrice()

    /**
     * A short toast centred on the screen instead of at the default position.
     */
    fun toastCenter(messageRes: Int) {
        val toast = Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * The positive button has an empty action, so tapping it only closes the alert.
     */
    fun showErrorDialog(messageRes: Int, buttonRes: Int = R.string.confirm) {
        requireActivity().alert(getString(messageRes)) {
            positiveButton(buttonRes) { }
        }.show()
    }

    /**
     * Called from onViewPrepared once binding is set, after the hints and before the arguments are
     * read.
     */
    abstract fun initView()
}

/**
 * A TypeToken with a reified T keeps the full generic type, so Gson can build a ResponseData of
 * the call's own data type when newCalculateInsure parses an error body.
 */
private inline fun <reified T> Call<ResponseData<T>>.responseDataType(): Type =
    object : TypeToken<ResponseData<T>>() {}.type

/**
 * Same as responseDataType, but for the bare data type, which converts the parsed error data
 * before it goes to a handler.
 */
private inline fun <reified T> Call<ResponseData<T>>.dataType(): Type =
    object : TypeToken<T>() {}.type
