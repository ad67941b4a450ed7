/*
 * Lets the user choose the paid services and the payment type for an order being placed, and keeps
 * a live quote for that order. The fragment works on a Gson copy of the activity-scoped order.
 * Each choice in the shown listeners writes to that copy and calls getPriceFee, which sends a
 * RateBatchBody through PlaceOrderViewModel. The rate observer picks the matching rate and passes
 * it to applyRateBatch. That method copies the rate onto the order and sets the coupon, fruit box
 * and service rows and the confirm button. getLayoutView must run before anything touches binding,
 * and onViewPrepared builds the copy, the adapter and the observers that the rest relies on.
 */
package com.velmebex.express.placeorder

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.deliver.DeliveryMethod
import com.velmebex.express.deliver.DeliveryMethodBody
import com.velmebex.express.deliver.FruitBoxMaterialData
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.operation.NewCdcDialog
import com.velmebex.express.freight.FreightResultCallback
import com.velmebex.express.freight.InsuranceDialog
import com.velmebex.express.main.api.ViewVisibilitySwitch
import app.util3.AppUtils
import app.component.formatCentsInt
import com.velmebex.express.order.AddInsuranceFragment
import com.velmebex.express.placeorder.adapter.ProductAdapter
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.placeorder.api.CouponServiceApi
import com.velmebex.express.placeorder.api.DeliveryServiceApi
import com.velmebex.express.placeorder.api.ServiceAndChargeApi
import com.velmebex.utils.clickWithTrigger
import com.velmebex.utils.dismissSafely
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentServiceAndChargeLayoutBinding
import javax.inject.Inject
import navigation.ActivityNavigator
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import me.yokeyword.fragmentation.SupportActivity

@AndroidEntryPoint
class ServiceAndChargeFragment : HiltServiceAndChargeFragment() {
    /**
     * This is the only place binding is assigned, so any member that reads binding before this
     * call throws UninitializedPropertyAccessException.
     */
    override fun getLayoutView(): View {
        binding = FragmentServiceAndChargeLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Scoped to the activity, so the current order it returns is shared with the other screens of
     * that activity; the two view models below belong to this fragment alone.
     */
    val orderViewModel: OrderFillViewModel by activityViewModels()
    val placeOrderViewModel: PlaceOrderViewModel by viewModels<PlaceOrderViewModel>()
    private val materialViewModel: MaterialViewModel by viewModels()
    /**
     * Holds the latest price_result list in the order the adapter shows it, so the serviceCallback
     * position indexes straight into it.
     */
    val serviceItems = arrayListOf<RatesItem>()
    /**
     * Stays null until initListener creates the dialog and its result callback.
     */
    var freightSelector: InsuranceDialog? = null
    lateinit var binding: FragmentServiceAndChargeLayoutBinding
    lateinit var mAdapter: ProductAdapter

    /**
     * The fragment's working copy of the order. It is null when the activity has no current order,
     * because Gson writes that as JSON null and reads it back as null.
     */
    var placeOrder: PlaceOrder? = null
    /**
     * The rate last applied by applyRateBatch, or the one the order carried when the screen
     * opened.
     */
    var rateBatch: RateBatch? = null
    /**
     * The chosen payer. getPriceFee sends it instead of the order's own value, and the confirm
     * button ignores clicks while it is null.
     */
    var settlementType: SettlementType? = null
    var deliveryMethod: DeliveryMethod? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Read from the "isShowPromotionDialog" argument; while true, every applied rate triggers a
     * find request.
     */
    private var showPromotionDialog: Boolean = false
    var happyReturnItems: HappyReturnItems? = null
    internal var materialCategory: MaterialCategory? = null
    private var fruitMaterial: FruitBoxMaterialData? = null
    /**
     * Read from the "update" argument; while true, applyRateBatch never shows the fruit box.
     */
    private var isUpdate: Boolean = false
    var isRateLoaded: Boolean = false

    /**
     * Nullable view of the fragmentation activity, for callers that hold this fragment.
     */
    val mActivity: SupportActivity? get() = _mActivity

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var serviceAndChargeApi: ServiceAndChargeApi

    @Inject
    lateinit var deliveryServiceApi: DeliveryServiceApi

    @Inject
    lateinit var couponServiceApi: CouponServiceApi

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Copies a chosen rate onto the working order and brings the views in line with it. The field
     * copies come first, so the visibility checks below read the new express category, settlement
     * type and promo support.
     */
    fun applyRateBatch(rateBatch: RateBatch) {
        this.rateBatch = rateBatch
        if (!TextUtils.isEmpty(rateBatch.settlement_type_text)) {
            binding.paymentType.tvMiddle.text = rateBatch.settlement_type_text
        }
        placeOrder?.express_category = rateBatch.express_category
        placeOrder?.express_category_text = rateBatch.express_category_text
        placeOrder?.cod_amount = rateBatch.cod_amount
        placeOrder?.freight_insure_enabled = rateBatch.freight_insure_enabled
        placeOrder?.delivery_method_category = rateBatch.delivery_method_category
        placeOrder?.delivery_method_category_text = rateBatch.delivery_method_category_text
        placeOrder?.insure_declare_value = rateBatch.insure_declare_value
        // The declared value decides insurance: 50000 sets insured to true and keeps
        // insure_express_category, while 0 sets insured to false and clears that category.
        placeOrder?.insured = rateBatch.insure_declare_value > 0
        placeOrder?.opd_insure_enabled = rateBatch.opd_insure_enabled
        placeOrder?.promo_amount = rateBatch.promo_amount
        placeOrder?.restrictedEnable = rateBatch.restricted_enabled
        placeOrder?.settlement_type = rateBatch.settlement_type
        placeOrder?.settlement_type_text = rateBatch.settlement_type_text
        placeOrder?.support_freight_insure = rateBatch.support_freight_insure
        placeOrder?.support_insured = rateBatch.support_insured
        placeOrder?.support_opd_insure = rateBatch.support_opd_insure
        placeOrder?.tips = rateBatch.tips
        placeOrder?.promo_amount = rateBatch.promo_amount
        placeOrder?.up_country_note = rateBatch.up_country_note
        placeOrder?.upcountry = rateBatch.upcountry
        // toMutableList gives the order its own list, so later edits to the order's amounts leave
        // the rate's list as it was.
        placeOrder?.order_amounts = rateBatch.order_amounts.toMutableList()
        placeOrder?.rateBatch = rateBatch
        placeOrder?.support_promo_code = rateBatch.support_promo_code
        placeOrder?.region_surcharge_category = rateBatch.region_surcharge_category
        placeOrder?.insureExpressCategory =
            if (rateBatch.insure_declare_value > 0) rateBatch.insure_express_category else null
        placeOrder?.support_insured_plus = rateBatch.support_insured_pLus

        // OPD_INSURE_AMOUNT
        rateBatch.order_amounts?.filter {
            // Only the first OPD_INSURE_AMOUNT line counts. Its text "0" shows as a blank amount,
            // and an empty text leaves the amount already shown.
            it.item == "OPD_INSURE_AMOUNT"
        }?.firstOrNull()?.apply {
            if (!TextUtils.isEmpty(amount_text)) {
                binding.opdInsurance.setAmount(if (amount_text == "0") "" else amount_text)
            }
        }
        // 优惠券
        binding.coupon.expressCategory = rateBatch.express_category
        // The coupon row shows only when the common or KA profile allows promo codes, the rate
        // supports them and the payer is settlement type 1. For example, settlement type 2 hides
        // it even for a promo-enabled user.
        binding.coupon.visibility =
            if ((userCacheService.commonUser()?.profile?.use_promo_enable
                        ?: false || userCacheService.kaUser()?.profile?.use_promo_enable
                        ?: false) &&
                (placeOrder?.support_promo_code ?: false) && placeOrder?.settlement_type == 1
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A hidden coupon also drops the code and its discount, so the next getPriceFee sends no
        // promo_code.
        if (binding.coupon.visibility == View.GONE) {
            binding.coupon.setCheck(false)
            binding.coupon.couponCode = ""
            placeOrder?.promo_code = null
            placeOrder?.promo_amount = 0L
        }
        updateServiceViews(placeOrder!!)
        // 寄件按钮
        if (placeOrder == null) {
            binding.confirmServiceCharge.isEnabled = false
        } else {
            // Confirm is enabled only when the quote has at least one amount line and a payer has
            // been chosen.
            binding.confirmServiceCharge.isEnabled = !placeOrder!!.order_amounts.isNullOrEmpty()
                    && settlementType != null
        }

        // 黄金果盒
        var showFruitBox = false
        // The fruit box needs all of these: not an update, the rate allows fruit material,
        // settlement type 1, the config allows it and express category 5. In every other case the
        // order's fruit material fields are cleared below.
        if (!isUpdate && rateBatch.fruit_material_enable
            && placeOrder?.settlement_type == 1
        ) {
            // Fails fast when the visibility switch has not been injected
            visibilitySwitch
            showFruitBox = materialCategory?.fruit_material_enable == true
                    && placeOrder?.express_category == 5
        }
        if (showFruitBox) {
            binding.fruitBox.visibility = View.VISIBLE
        } else {
            placeOrder?.fruit_material_category = null
            placeOrder?.fruit_material_price = 0
            placeOrder?.fruit_material_name = null
            binding.fruitBox.visibility = View.GONE
        }
        if (showPromotionDialog) {
            visibilitySwitch
            // The request carries only the payer; its answer arrives in the find observer and goes
            // to HappyReturnDiscountHandler.
            placeOrderViewModel.find(
                HappyReturnBody(
                    activity_name = null,
                    settlement_type = placeOrder?.settlement_type
                )
            )
        }
    }

    /**
     * Sets up the screen in a fixed order: it copies the order, reads the arguments, builds the
     * adapter and rows, and restores the saved choices. It then asks for delivery methods and a
     * first quote, registers the observers and listeners, and lastly asks for on-time delivery
     * items.
     */
    override fun onViewPrepared(itemView: View?, savedInstanceState: Bundle?) {
        val orderCache = orderViewModel.getCurrentOrder()
        // Deep copy through Gson so that edits here leave the shared order untouched
        placeOrder = Gson().fromJson(Gson().toJson(orderCache), PlaceOrder::class.java)
        arguments?.apply {
            getSerializable("ServicePromotionData")
            showPromotionDialog = getBoolean("isShowPromotionDialog", false)
            visibilitySwitch
            // as? leaves materialCategory null when "config_data" is missing or of another type;
            // the fruit box then stays hidden and no saved material is restored.
            materialCategory = getSerializable("config_data") as? MaterialCategory
            isUpdate = getBoolean("update", false)
            getString("cogs_amount", null)
        }
        // The item callback only asks for a new quote. The service callback goes through
        // checkBeneficiary first. When it is not granted, nothing happens here, because
        // checkBeneficiary has already opened the add-insurance screen.
        mAdapter = ProductAdapter(
            insuranceAgreed = placeOrder?.cod_enabled,
            itemCallback = {
                getPriceFee()
            },
            serviceCallback = { type, category, position ->
                checkBeneficiary { granted ->
                    // The service the row reports (its rate of that category) goes on the order, quoted again
                    val rate = serviceItems.getOrNull(position)?.rates?.firstOrNull { it.express_category == category }
                    if (granted && rate != null) {
                        ServiceAndChargeFragmentOnViewPrepared3(this).invoke(rate, position, type)
                    } else if (granted) {
                        getPriceFee()
                    }
                }
            }
        )
        binding.recyclerProduct.adapter = mAdapter

        // Receives the product group, payment, delivery method and service rows of this screen.
        serviceAndChargeApi.operationServiceView(
            binding.groupProduct,
            binding.paymentType,
            binding.deliveryMethod,
            binding.serviceGroup
        )
        visibilitySwitch
        // The payment row's link label shows the special_service text with its own background and
        // text colour.
        binding.paymentType.tvUrl.visibility = View.VISIBLE
        binding.paymentType.tvUrl.text = getString(R.string.special_service)
        binding.paymentType.tvUrl.setBackgroundResource(R.drawable.shape_ffea_10)
        binding.paymentType.tvUrl.setTextColor(
            ContextCompat.getColor(binding.paymentType.context, R.color.color_303133)
        )
        placeOrder?.let { placeOrder ->
            rateBatch = placeOrder.rateBatch

            // The payer is restored only when both the code and its text are present; the row then
            // shows that text.
            if (placeOrder.settlement_type != null && placeOrder.settlement_type_text != null) {
                settlementType =
                    SettlementType(placeOrder.settlement_type!!, placeOrder.settlement_type_text!!)
                binding.paymentType.tvMiddle.text = placeOrder.settlement_type_text
            }
            // A fruit product order with no payer defaults to settlement type 1 with an empty
            // text, which lets confirm work once a quote arrives.
            if (placeOrder.fruit_product_enable && placeOrder.settlement_type == null) {
                settlementType = SettlementType(1, "")
            }
            // As with the payer, the delivery method is restored only when both its code and its
            // text are present.
            if (placeOrder.delivery_method_category != null && placeOrder.delivery_method_category_text != null) {
                deliveryMethod = DeliveryMethod(
                    code = placeOrder.delivery_method_category!!,
                    message_text = placeOrder.delivery_method_category_text!!
                )
                // 派送方式
                binding.deliveryMethod.tvMiddle.text = placeOrder.delivery_method_category_text
            }
            // 优惠卷
            if (!TextUtils.isEmpty(placeOrder.promo_code)) {
                binding.coupon.couponCode = placeOrder.promo_code!!
            }
            // 黄金果盒
            if (placeOrder.fruit_material_category != null) {
                // Finds the saved material by code in the config list. With no config or no
                // matching code, fruitMaterial stays null, the select field stays empty and
                // getPriceFee sends no material_category.
                fruitMaterial = materialCategory?.let {
                    it.fruit_material_category_list?.filter {
                        it.code == placeOrder.fruit_material_category
                    }?.firstOrNull()
                }
                if (fruitMaterial != null) {
                    binding.fruitBoxSelect.setText(fruitMaterial?.name)
                }
            }

            // The delivery methods for this route; the chosen one comes back through the callback
            val deliveryMethodBody = DeliveryMethodBody(
                dst_province_code = placeOrder.mReceiverAddressTableItem?.province_code,
                dst_city_code = placeOrder.mReceiverAddressTableItem?.city_code,
                dst_district_code = placeOrder.mReceiverAddressTableItem?.district_code,
                src_province_code = placeOrder.mDeliverAddressData?.province_code,
                src_city_code = placeOrder.mDeliverAddressData?.city_code,
                src_district_code = placeOrder.mDeliverAddressData?.district_code
            )
            // The order's current delivery method category is passed along with the route, so that
            // method can be matched among those returned.
            deliveryServiceApi.deliveryMethod(placeOrder.delivery_method_category, materialViewModel, this,
                deliveryMethodBody, binding.deliveryMethod, ServiceAndChargeFragmentDeliveryMethod(this))
            // The first quote for the restored choices; its result and progress dialog are handled
            // by the rateBatch observer registered just below.
            getPriceFee()
        }

        initObserver()
        initListener()

        placeOrder?.let { order ->
            visibilitySwitch
            // Only orders flagged for on-time delivery ask for the on_time_delivery items. The
            // weight goes in multiplied by 1000 and rounded, so 1.5 gives 1500.
            if (order.onTimeDeliveryFlag) {
                val happyReturnBody = HappyReturnBody(
                    article_category = order.mTypeData?.id,
                    weight = Math.round(order.mWeightValue * 1000),
                    activity_name = listOf("on_time_delivery"),
                    src_province_code = order.mDeliverAddressData?.province_code,
                    src_city_code = order.mDeliverAddressData?.city_code,
                    src_district_code = order.mDeliverAddressData?.district_code,
                    src_postal_code = order.mDeliverAddressData?.postal_code,
                    dst_postal_code = order.mReceiverAddressTableItem?.postal_code,
                    settlement_type = placeOrder?.settlement_type
                )
                placeOrderViewModel.onTimeDelivery(happyReturnBody)
            }
        }
    }

    /**
     * Adjusts the service rows to the order's payer. Settlement types 1 and 4 are listed as
     * supporting it.
     */
    fun updateServiceViews(orderData: PlaceOrder) {
        val settlementTypes = listOf(1, 4)
        visibilitySwitch
        if (!settlementTypes.contains(1)) {
            return
        }
        // Settlement type 2 also unticks and blanks the insurance and OPD insurance rows before
        // hiding them. Types 1, 4 and any other type only hide the service group and serviceView1.
        when (orderData.settlement_type) {
            1 -> {
                hideServiceViews(orderData)
            }
            2 -> {
                binding.serviceInsured.apply {
                    setCheck(false)
                    setAmount("")
                    visibility = View.GONE
                }
                binding.opdInsurance.apply {
                    setCheck(false)
                    setAmount("")
                    visibility = View.GONE
                }
                binding.serviceGroup.visibility = View.GONE
                binding.serviceView1.visibility = View.GONE
            }
            else -> {
                hideServiceViews(orderData)
            }
        }
    }

    /**
     * Hides only the service group and its divider view; the insurance rows keep their state.
     */
    fun hideServiceViews(orderData: PlaceOrder) {
        binding.serviceGroup.visibility = View.GONE
        binding.serviceView1.visibility = View.GONE
    }

    /**
     * Handles the fruit material choice returned under request code 1035. A true "back" flag means
     * the user left without choosing, so the order and the quote stay as they were.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 1035 && data != null) {
            if (!data.getBoolean("back")) {
                fruitMaterial = (data.getSerializable("fruit_material")
                        as? FruitBoxMaterialData)
                // A returned material sets the field and the order's code, price and name. A
                // missing one clears all three and sets the price to 0. Either way the order is
                // quoted again.
                if (fruitMaterial != null) {
                    binding.fruitBoxSelect.setText(fruitMaterial?.name)
                    placeOrder?.fruit_material_category = fruitMaterial?.code
                    placeOrder?.fruit_material_price = fruitMaterial?.price
                    placeOrder?.fruit_material_name = fruitMaterial?.name
                } else {
                    binding.fruitBoxSelect.setText("")
                    placeOrder?.fruit_material_category = null
                    placeOrder?.fruit_material_price = 0
                    placeOrder?.fruit_material_name = null
                }
                getPriceFee()
            }
        }
    }

    /**
     * Wires the view model results to the views. The rate observer closes the progress dialog
     * before it looks at the result, so the dialog closes on success and on failure alike.
     */
    private fun initObserver() {
        placeOrderViewModel.rateBatch.observe(this) { event ->
            progressDialog?.dismissSafely()
            AppUtils.handleSingleSuccess(event.content) { _, _, rates ->
                serviceItems.clear()
                serviceItems.addAll(rates.price_result)
                mAdapter.updateData(rates.price_result)
                // The rate of the order's express category, else the first rate of the first product
                val result = rates.price_result.flatMap { it.rates }
                    .firstOrNull { it.express_category == placeOrder?.express_category } ?: rates.price_result.firstOrNull()?.rates?.firstOrNull() ?: return@handleSingleSuccess
            applyRateBatch(
                rateBatch = result
            )
            }
            // As the first commit's rate observer (ServiceAndChargeFragmentInitObserver5) does: the backend's message,
            // and the option it rejected taken off (promo code; insurance and OPD insurance quoted again without it)
            AppUtils.handleSingleFailure(event.content) { code, message ->
                toast(message ?: "")
                // A rejected promo code is only cleared and not quoted again. A rejected insurance
                // or OPD insurance is switched off and quoted again.
                if (code == 990002) {
                    placeOrder?.promo_code = null
                    binding.coupon.setCheck(false)
                    binding.coupon.couponCode = ""
                } else if (code == 552027) {
                    placeOrder?.insured = false
                    placeOrder?.insure_amount = 0
                    placeOrder?.insure_declare_value = 0L
                    getPriceFee()
                } else if (code == 552028) {
                    placeOrder?.opd_insure_enabled = false
                    getPriceFee()
                }
            }
        }

        placeOrderViewModel.onTimeDelivery.observe(this) { event ->
            AppUtils.handleSingleSuccess(event.content) { _, _, items -> happyReturnItems = items.firstOrNull() }
        }

        // Promo code results from the coupon row go to PromoCodeHandler.
        couponServiceApi.couponCallBack(this, binding.coupon) {
            PromoCodeHandler(this).invoke(it)
        }

        placeOrderViewModel.find.observe(this) { event ->
            HappyReturnDiscountHandler(this).invoke(event.content)
        }
    }

    /**
     * Registers the settlement type dialog, the insurance dialog and the click handlers. It needs
     * mAdapter, so it must run after the adapter is built in onViewPrepared.
     */
    private fun initListener() {
        placeOrderViewModel.relation.observe(this) { event ->
            AppUtils.handleSingleSuccess(event.content) { _, _, relations ->
                // The settlement types offered for the order's express category
                val types = relations.firstOrNull { it.expressCategory == placeOrder?.express_category }
                    ?.settlementType
                // With no relation for the order's express category, or an empty list of types, no
                // dialog opens.
                if (types.isNullOrEmpty()) return@handleSingleSuccess
                // A chosen payer updates the field, the row text and the order together before the
                // new quote, so getPriceFee sends the new settlement type.
                val onSelected = { type: SettlementType ->
                    settlementType = type
                    binding.paymentType.tvMiddle.text = type.settlementTypeText
                    placeOrder?.settlement_type = type.settlementType
                    placeOrder?.settlement_type_text = type.settlementTypeText
                    getPriceFee()
                }
                // Confirm (cdcPrice) applies the highlighted payer; Check the price (bt_cdc) opens the price estimate.
                NewCdcDialog(_mActivity, types, settlementType, onSelected, CheckPriceNavigator(this))
            }
        }
        // The dialog is created once here and reused for later insurance choices.
        freightSelector = InsuranceDialog().also {
            // The insurance chosen in the dialog goes on the order, which is quoted again.
            it.callback = FreightResultCallback { category, insuredValue, declaredValue, _, _ ->
                placeOrder?.insureExpressCategory = category
                // Example: a declared value of 30000 sets insure_declare_value to 30000, sets
                // insured to true and shows formatCentsInt(30000). A null value gives 0, false and
                // a blank amount.
                placeOrder?.insure_amount = insuredValue ?: 0
                placeOrder?.insure_declare_value = declaredValue?.toLong() ?: 0L
                placeOrder?.insured = (declaredValue ?: 0) > 0
                // the tick keeps and shows the declared value (reopening the dialog presets it)
                binding.serviceInsured.declaredValueBox = declaredValue?.toLong()
                binding.serviceInsured.setAmount(declaredValue?.let { formatCentsInt(it) } ?: "")
                getPriceFee()
            }
        }

        binding.titleSc.back.clickWithTrigger {
            // Back pops this fragment off the fragmentation stack without writing the working
            // order back.
            _mActivity.pop()
        }

        binding.paymentType.clickWithTrigger(600L) {
            UserTabClickListener(this).invoke(binding.paymentType)
        }

        binding.serviceInsured.setCheckListener(InsuranceSwitchListener(this))

        binding.serviceInsured.clickWithTrigger(600L, DeclaredValueClickListener(this))
        // The info icons of the insurance and OPD tabs explain the service in a pop-up
        binding.serviceInsured.mServicesInfo.clickWithTrigger(600L) { InsuranceInfoAction(this).invoke() }
        binding.opdInsurance.mServicesInfo.clickWithTrigger(600L) { ServicesInfoAction(this).invoke() }

        // OPD insurance is on only when the tick is set and the beneficiary check grants it.
        // Unticking always turns it off. Both cases are quoted again.
        binding.opdInsurance.setCheckListener { checked ->
            checkBeneficiary { granted ->
                placeOrder?.opd_insure_enabled = granted && checked
                getPriceFee()
            }
        }

        binding.confirmServiceCharge.clickWithTrigger(600L) {
            // 下单
            if (settlementType == null) {
                return@clickWithTrigger
            }
            // Only reached once a payer is chosen.
            PlaceOrderConfirmClick(this).invoke(binding.confirmServiceCharge)
        }

        // Any product row click asks for a new quote; the adapter's own state carries the
        // selection.
        mAdapter.setOnItemClickListener { _, _ ->
            getPriceFee()
        }

        binding.fruitBoxSelect.clickWithTrigger(600L, FruitMaterialClickListener(this))
    }

    /**
     * Decides whether a service may be switched on, calling back at once before any screen opens.
     * A common user takes precedence over a KA user. A profile with beneficiary_enabled gets false
     * and is sent to AddInsuranceFragment, with "amount" set to "2" for common users and "1" for
     * KA users. Everyone else gets true.
     */
    fun checkBeneficiary(callback: (Boolean) -> Unit) {
        val data = userCacheService.commonUser()
        val kaData = userCacheService.kaUser()
        when {
            data != null -> {
                if (data.profile?.beneficiary_enabled == true) {
                    callback(false)
                    ActivityNavigator.startActivity(
                        requireActivity(),
                        UserShellActivity::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName,
                            "params" to CommonHelper.createBundle("amount", "2")
                        )
                    )
                } else {
                    callback(true)
                }
            }
            kaData?.profile?.beneficiary_enabled == true -> {
                callback(false)
                val fragmentClassName = AddInsuranceFragment::class.java.canonicalName
                val params = CommonHelper.createBundle("amount", "1")
                // kaData and its profile are known to be non-null here, because the branch
                // condition only holds when beneficiary_enabled is true.
                params.putInt("kaType", kaData!!.profile!!.authentication_type)
                ActivityNavigator.startActivity(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to fragmentClassName,
                        "params" to params
                    )
                )
            }
            else -> {
                callback(true)
            }
        }
    }

    /**
     * Asks for a new quote of the working order; the result reaches the rateBatch observer in
     * initObserver. Without an order it returns before any dialog is shown.
     */
    fun getPriceFee() {
        // Fails fast when the visibility switch has not been injected
        visibilitySwitch
        val order = placeOrder ?: return
        // Any dialog still open is closed first, so repeated calls leave only one on screen.
        progressDialog?.let {
            it.dismissSafely()
        }
        // The user cannot cancel this dialog; it closes only when the rate observer dismisses it
        // or the next call replaces it.
        progressDialog = requireActivity().indeterminateProgressDialog("", null).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        // Settlement type, delivery method and fruit material come from this fragment's state, not
        // from the order. The weight is sent multiplied by 1000, so 2.0 gives 2000. Insurance is
        // sent as enabled only when the declared value is above 0, and a missing value counts as
        // 0.
        placeOrderViewModel.rateBatch(
            RateBatchBody(
                src_country_code = order.mDeliverAddressData?.country_code,
                src_province_code = order.mDeliverAddressData?.province_code,
                src_city_code = order.mDeliverAddressData?.city_code,
                src_district_code = order.mDeliverAddressData?.district_code,
                src_postal_code = order.mDeliverAddressData?.postal_code,
                dst_country_code = order.mReceiverAddressTableItem?.country_code,
                dst_province_code = order.mReceiverAddressTableItem?.province_code,
                dst_city_code = order.mReceiverAddressTableItem?.city_code,
                dst_district_code = order.mReceiverAddressTableItem?.district_code,
                dst_postal_code = order.mReceiverAddressTableItem?.postal_code,
                article_category = order.mTypeData?.id,
                length = order.mLength,
                width = order.mWidth,
                height = order.mHeight,
                weight = order.mWeightValue * 1000,
                cod_enabled = if (order.cod_enabled) 1 else 0,
                cod_amount = order.cod_amount,
                insured = if ((order.insure_declare_value ?: 0L) > 0L) 1 else 0,
                insure_declare_value = order.insure_declare_value ?: 0L,
                opd_insure_enabled = if (order.opd_insure_enabled) 1 else 0,
                settlement_type = settlementType?.settlementType,
                delivery_method_category = deliveryMethod?.code,
                promo_code = order.promo_code,
                material_category = fruitMaterial?.code,
                insure_express_category = order.insureExpressCategory
            )
        )
    }

}
