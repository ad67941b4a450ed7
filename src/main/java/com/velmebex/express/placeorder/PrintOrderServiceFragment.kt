/*
 * A screen where the user picks a shipping rate and sets insurance and promotion options before
 * printing an order. initView makes copies of the order data and request body from the arguments
 * and asks the view model for rates. The observer in initObservers fills the product list with the
 * result. Picking a row copies that rate batch's fields into printOrderData and calls
 * updateVisibility, which hands off to resetInsuranceViews or updateServiceViews. The print button
 * writes the tab states back into printOrderData and continues only when a row is selected.
 * binding must exist before any other step runs, and initView sets mAdapter2 before the observer
 * or the print button read it.
 */
package com.velmebex.express.placeorder

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.component.formatCentsInt
import app.component.formatCentsLong
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.biz.speed.ServiceRecommendItem
import com.velmebex.express.freight.FreightResultCallback
import com.velmebex.express.freight.InsuranceDialog
import app.util3.AppUtils
import com.velmebex.express.order.AddInsuranceFragment
import com.velmebex.express.placeorder.adapter.ProductAdapter
import com.velmebex.express.placeorder.view.PromotionDialog
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.placeorder.api.ServiceAndChargeApi
import com.velmebex.utils.clickWithDefaultTrigger
import com.velmebex.utils.clickWithTrigger
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.ServiceAndChargeBinding
import javax.inject.Inject
import me.yokeyword.fragmentation.SupportActivity
import navigation.ActivityNavigator
import com.velmebex.split.ThViewVisibilitySwitch
@AndroidEntryPoint
class PrintOrderServiceFragment : HiltPrintOrderServiceFragment() {


    /**
     * A new object made by a Gson round trip in initView, so the item click, the dialogs and the
     * print button change it without touching the object kept in the arguments; it is null when
     * the argument is missing, because Gson turns null into "null" and back into null.
     */
    internal var printOrderData: PrintOrderData? = null
    /**
     * Set in initView; the item click, the observer and the print button all use it, so they must
     * not run before initView.
     */
    internal lateinit var mAdapter2: ProductAdapter
    /**
     * Replaced on every row click from that row's first rate batch; the print button copies its
     * settlementType into the order, which gives null if no row was ever clicked.
     */
    internal var settlementType: SettlementType? = null
    /**
     * The request body for the rate quote, copied through Gson in the same way as printOrderData.
     */
    internal var labelRateBatchBody: LabelRateBatchBody? = null


    @Inject
    lateinit var userCacheService: UserCacheService


    @Inject
    lateinit var serviceAndChargeApi: ServiceAndChargeApi


    /**
     * Built in initListener; its callback writes a non-cancelled answer into binding.insureTab.
     */
    internal var freightPicker: InsuranceDialog? = null


    /**
     * Taken from the arguments without a copy; the tvMiddle click and showPromotionDialog read its
     * recommended list.
     */
    internal var servicePromotionData: ServicePromotionData? = null

    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    /**
     * Scoped to this fragment through viewModels(), so the observer in initObservers watches this
     * instance's labelExpressCategory.
     */
    internal val viewModel: PlaceOrderViewModel by viewModels()


    internal lateinit var binding: ServiceAndChargeBinding

    val mActivity: SupportActivity? get() = _mActivity

    /**
     * Inflating here sets the lateinit binding, which every other method reads.
     */
    override fun getLayoutView(): View {
        binding = ServiceAndChargeBinding.inflate(layoutInflater)
        return binding.root
    }


    /**
     * Sets up the list, reads the arguments, restores earlier insurance choices onto the tabs,
     * then asks for rates.
     */
    override fun initView() {
        // The insurance info shows for an order with COD (read from the arguments: printOrderData
        // is set further down). The item callback reapplies visibility from the current order
        // data and does nothing while printOrderData is null; a sub-service pick does the same.
        binding.recycler.adapter = ProductAdapter(
            (arguments?.getSerializable("print_order_data") as? PrintOrderData)?.cod_enabled,
            { printOrderData?.let { data -> updateVisibility(data) } },
            { _, _, _ -> printOrderData?.let { data -> updateVisibility(data) } }
        ).also { mAdapter2 = it }
        mAdapter2.setOnItemClickListener { item, position ->
            mAdapter2.selectedPosition = position
            // Redraws every row so each one rebinds against the new selectedPosition.
            mAdapter2.notifyDataSetChanged()
            // Only the first rate batch of the row is used, so rates must not be empty.
            val rateBatch = (item as RatesItem).rates[0]
            // The selection is already updated before this return, so with no order data the row
            // stays selected but nothing is copied.
            val data = printOrderData ?: return@setOnItemClickListener
            data.express_category = rateBatch.express_category
            data.express_category_txt = rateBatch.express_category_text
            data.support_insured = rateBatch.support_insured
            data.support_opd_insure = rateBatch.support_opd_insure
            settlementType = SettlementType(rateBatch.settlement_type, rateBatch.settlement_type_text)
            data.settlement_type = settlementType?.settlementType
            // When the new batch has no insurance support, the insurance flag, values and tab
            // are cleared, so values from an earlier selection do not carry over.
            if (!data.support_insured) {
                data.insured = false
                data.insure_declare_value = 0L
                data.insure_amount = 0L
                binding.insureTab.setCheck(false)
                data.otherArticleDesc = null
                binding.insureTab.declaredValueBox = 0L
                binding.insureTab.insuranceValueBox = 0
            }
            // The same clearing applies to the opd insurance flag and tab when the batch lacks
            // that support.
            if (!data.support_opd_insure) {
                data.opd_insure_enabled = false
                binding.opdInsureTab.setCheck(false)
            }
            // Runs after every field above is set, so the shown rows match the newly selected
            // batch.
            updateVisibility(data)
        }

        val arguments = arguments
        if (arguments != null) {
            val gson = Gson()
            // Deep copy: editing data later leaves the Serializable argument unchanged.
            val data = gson.fromJson(gson.toJson(arguments.getSerializable("print_order_data") as? PrintOrderData), PrintOrderData::class.java)
            printOrderData = data
            val promotionData = arguments.getSerializable("ServicePromotionData") as? ServicePromotionData
            servicePromotionData = promotionData

            val orderBody = gson.fromJson(gson.toJson(arguments.getSerializable("address_data") as? LabelRateBatchBody), LabelRateBatchBody::class.java)
            labelRateBatchBody = orderBody

            // Making tvUrl visible also chooses the promotion branch of the tvMiddle click, which
            // checks this visibility.
            binding.userTab.tvUrl.visibility = View.VISIBLE
            binding.userTab.tvUrl.text = getString(R.string.special_service)
            binding.userTab.tvUrl.setBackgroundResource(R.drawable.shape_ffea_10)
            binding.userTab.tvUrl.setTextColor(ContextCompat.getColor(binding.userTab.context, R.color.color_303133))

            // Restores an earlier insured choice; for example, an insure_amount of 1500 is passed
            // as the Int 1500 to formatCentsInt, and a null amount shows as 0.
            if (data?.insured == true) {
                binding.insureTab.setCheck(true)
                val amountInCents = (data.insure_amount ?: 0).toInt()
                val declaredValueBox = data.insure_declare_value ?: 0L
                binding.insureTab.showAmountWithUnit(formatCentsInt(amountInCents), formatCentsLong(declaredValueBox))
                // Unlike the display above, the box keeps null when insure_amount is null.
                val insuranceValueBox = data.insure_amount?.toInt()
                binding.insureTab.declaredValueBox = data.insure_declare_value
                binding.insureTab.insuranceValueBox = insuranceValueBox
            }
            if (data?.opd_insure_enabled == true) {
                binding.opdInsureTab.setCheck(true)
            }

            // The rates come back through the labelExpressCategory observer in initObservers.
            labelRateBatchBody?.let {
                viewModel.labelExpressCategory(it)
            }
        }

        serviceAndChargeApi.operationServiceView(
            binding.group, binding.userTab, binding.userTabSecond, binding.insureLayout
        )
        // Called after operationServiceView, so the switch refreshes once the service views have
        // been handed over.
        visibilitySwitch.refresh()


    }

    override fun initListener() {
        binding.titleBar.back.clickWithDefaultTrigger {
            pop()
        }

        // A cancelled answer returns early and leaves insureTab unchanged.
        freightPicker = InsuranceDialog().apply {
            // The picker answers (category, premium, declared value, item name, cancelled).
            callback = FreightResultCallback { _, amountInCents, declaredValue, _, cancelled ->
                if (cancelled) return@FreightResultCallback
                val insureTab = this@PrintOrderServiceFragment.binding.insureTab
                // The premium arrives as an Int in cents and the declared value is widened to Long
                // for display and for the box.
                insureTab.showAmountWithUnit(formatCentsInt(amountInCents), formatCentsLong(declaredValue.toLong()))
                insureTab.declaredValueBox = declaredValue.toLong()
                insureTab.insuranceValueBox = amountInCents
            }
        }

        // The first branch runs while tvUrl is visible; the else branch runs only while it is not.
        binding.userTab.tvMiddle.clickWithDefaultTrigger {
            if (binding.userTab.tvUrl.visibility == View.VISIBLE) {
                servicePromotionData?.let {
                    (servicePromotionData!!.modules?.serviceRecommend?.list?.size ?: 0).let { size ->
                        when {
                            // With two or more recommended services, the dialog opens with both
                            // the service and opd options allowed.
                            size > 1 -> { // 大于 1 条
                                showPromotionDialog(true, true)
                            }
                            // With exactly one, no dialog opens; the single item goes to
                            // insureTab2 if checkBeneficiary answers true. An empty or null list
                            // does nothing.
                            size == 1 -> { // 只有 一条
                                checkBeneficiary { check ->
                                    if (check) {
                                        // size == 1 above means modules, serviceRecommend and list
                                        // are all non-null here.
                                        val item = servicePromotionData!!.modules!!.serviceRecommend!!.list!![0]
                                        // This PromotionData goes only to
                                        // visibilitySwitch.showBindingTab at index 0; it is not
                                        // stored in printOrderData.
                                        PromotionData(
                                            insure_declare_value = item.amount, insure_amount = item.price?.toLong(), insured = true, declared = false
                                        ).apply {
                                            this.benefit = item.benefit
                                            this.product_code = item.product_code
                                        }.let {
                                            binding.insureTab2.setCheck(true)
                                            binding.insureTab2.visibility = View.VISIBLE
                                            binding.insureTab2.tvTitle.text = getString(R.string.service_discount_title, item.benefit)
                                            binding.insureTab2.tvTotalPrice.text = getString(R.string.php_unit, "${item.price}")
                                            visibilitySwitch.showBindingTab(it, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Both flags are false, so the dialog's service and opd options are turned off.
                servicePromotionData?.let {
                    showPromotionDialog(false, false)
                }
            }
        }

        binding.insureTab.bindAgreement(PrintOrderServiceFragmentInitListener4(this), PrintOrderServiceFragmentInitListener5(this), {})
        // insureTab2 gets the same first handler as insureTab but null in place of the second.
        binding.insureTab2.bindAgreement(PrintOrderServiceFragmentInitListener4(this), null, {})

        binding.insureTab.clickWithTrigger(600, PrintOrderServiceFragmentInitListener10(this))

        binding.opdInsureTab.bindAgreement(PrintOrderServiceFragmentInitListener11(this), PrintOrderServiceFragmentInitListener12(this), PrintOrderServiceFragmentInitListener13(this))

        // Stops early when there is no order data.
        binding.printButton.clickWithTrigger(600) {
            val data = printOrderData ?: return@clickWithTrigger
            // A ticked, visible insurance tab with empty amount text blocks printing and shakes
            // the declared-value field instead.
            if (binding.insureTab.visibility == View.VISIBLE && binding.insureTab.isCheck() && binding.insureTab.tvInsuredAmountCsl.text?.toString()?.isEmpty() == true) {
                binding.insureTab.showDeclaredValue(on = true, startShakeAnim = true)
                return@clickWithTrigger
            }
            data.otherArticleDesc = binding.otherArticleDesc.text?.toString()?.trim()
            //保价
            data.insured = binding.insureTab.isCheck()
            // When insured, option 0 and the tab's amounts are stored; otherwise all three fields
            // are set to null so stale values are not sent.
            if (data.insured) {
                data.insure_declare_option = 0
                data.insure_amount = binding.insureTab.consignmentPrice
                data.insure_declare_value = binding.insureTab.declaredValueBox
            } else {
                data.insure_declare_option = null
                data.insure_amount = null
                data.insure_declare_value = null
            }

            //开单费保险
            val supportOpdInsure = data.support_opd_insure
            // Enabled only when the batch supports it and the tab is ticked.
            data.opd_insure_enabled = supportOpdInsure && binding.opdInsureTab.isCheck()
            if (supportOpdInsure && binding.opdInsureTab.isCheck()) {
                data.opd_insure_premium = binding.opdInsureTab.consignmentPrice
                // The tab's declaredValue is multiplied by 100, so 50 is stored as 5000. Unlike
                // the insured block, these two fields are left as they were when the tab is
                // unticked.
                data.opd_insure_declare_value = binding.opdInsureTab.declaredValue * 100
            }
            data.settlement_type = settlementType?.settlementType
            // The order is placed by the screen that opened this one, from the returned data.
            (mAdapter2.mDatas?.getOrNull(mAdapter2.selectedPosition) as? RatesItem)?.let {
                PrintOrderServiceFragmentInitListener14(this)(binding.printButton)
            } ?: Toast.makeText(requireContext(), R.string.service_package_hint, Toast.LENGTH_SHORT).show()

        }

    }

    /**
     * The observer uses the fragment as lifecycle owner, and only the third success value, the
     * rates, is used.
     */
    override fun initObservers() {
        // The quoted categories fill the product list.
        viewModel.labelExpressCategory.observe(this@PrintOrderServiceFragment) { event ->
            AppUtils.handleSingleSuccess(event.content) { _, _, rates ->
                mAdapter2.updateData(rates.price_result)
            }
        }
    }

    companion object{

        /**
         * commonUser is checked before kaUser. If beneficiary_enabled is true for that account,
         * the callback gets false and AddInsuranceFragment opens with amount "2" for a common
         * user, or "1" plus kaType for a kam user. In every other case, including no user at all,
         * the callback gets true. The callback always runs before the navigation.
         */
        internal fun PrintOrderServiceFragment.checkBeneficiary(
            function: (Boolean) -> Unit
        ) {
            val verticalAccount = userCacheService.commonUser()
            val isVerticalAccountEnable = verticalAccount?.profile?.beneficiary_enabled
            val kam = userCacheService.kaUser()
            val isKamAccountEnable = kam != null && kam.profile?.beneficiary_enabled == true
            if (verticalAccount != null) {
                if (isVerticalAccountEnable == true) {
                    function(false)
                    ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName, "params" to CommonHelper.createBundle("amount", "2"))
                } else {
                    function(true)
                }
            } else if (kam != null) {
                if (isKamAccountEnable) {
                    function(false)
                    ActivityNavigator.startActivity(
                        requireActivity(),
                        UserShellActivity::class.java,
                        "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName, "params" to CommonHelper.createBundle("amount", "1").apply {
                            // This branch is reached only when kam.profile?.beneficiary_enabled is
                            // true, so profile is non-null.
                            putInt("kaType", kam.profile!!.authentication_type)
                        }
                    )
                } else {
                    function(true)
                }
            } else {
                function(true)
            }
        }

        /**
         * Example: orderScene 3 resets and hides the settlement line whatever the type; scene 1
         * with settlement_type 2 resets; any other type, null included, goes to
         * updateServiceViews.
         */
        fun PrintOrderServiceFragment.updateVisibility(value: PrintOrderData) {
            val hideSettlementLine = listOf(2, 3).contains(visibilitySwitch.orderScene)
            if (hideSettlementLine) {
                resetInsuranceViews()
                // Overrides the settlement line visibility that resetInsuranceViews just set.
                binding.settlementLine.visibility = View.GONE
            } else {
                when (value.settlement_type) {
                    1 -> updateServiceViews(value)
                    2 -> {
                        resetInsuranceViews()
                    }
                    else -> updateServiceViews(value)
                }
            }
        }


        internal fun PrintOrderServiceFragment.showPromotionDialog(serviceBoolean: Boolean, opdBoolean: Boolean) {
            // Clears the order's mIsShowPromotionDialog flag every time the dialog opens.
            printOrderData?.mIsShowPromotionDialog = false

            val fragment = PromotionDialog()
            servicePromotionData?.let {
                // The flags are set only while servicePromotionData is non-null; otherwise the
                // dialog keeps its own defaults. Each option also needs the order to support it.
                fragment.showServiceInsured = serviceBoolean && printOrderData != null && printOrderData!!.support_insured
                fragment.showOpdInsurance = opdBoolean && printOrderData != null && printOrderData!!.support_opd_insure
            }
            fragment.promotionListener = promotionListener@{ serviceInsured, freightInsured, opdInsured ->
                // As ServiceAndChargeFragmentPromotionCallback: with nothing taken only the toast
                // shows and no row changes; each taken offer ticks its own row, which then acts as
                // when ticked by hand (the beneficiary check, the insurance picker).
                if (!serviceInsured && !freightInsured && !opdInsured) {
                    Toast.makeText(requireContext(), R.string.please_select_purchase_service, Toast.LENGTH_SHORT).show()
                    return@promotionListener
                }
                // The dialog closes only once at least one offer is taken; after the toast it
                // stays open.
                fragment.dismiss()
                if (serviceInsured) { //保价
                    // The first recommended service gives the declared value and premium, as the
                    // picker's answer would.
                    val item = servicePromotionData?.modules?.serviceRecommend?.list?.firstOrNull() ?: ServiceRecommendItem()
                    binding.insureTab.declaredValueBox = item.amount
                    binding.insureTab.insuranceValueBox = item.price?.toInt()
                    binding.insureTab.showAmountWithUnit(formatCentsInt(item.price?.toInt() ?: 0), formatCentsLong(item.amount ?: 0L))
                    binding.insureTab.setCheck(true)
                }
                if (freightInsured) {
                    // Freight insurance sets only the order flag; no tab changes.
                    printOrderData?.freight_insure_enabled = true
                }
                if (opdInsured) { //开单费保险
                    binding.opdInsureTab.setCheck(true)
                }
            }
            // Shown through childFragmentManager, so the dialog belongs to this fragment.
            fragment.show(childFragmentManager, "PromotionServiceDialog")

        }

    }

    /**
     * Clears the tabs and hides the insurance layout but leaves printOrderData.insured alone; the
     * print button later reads the unticked tab and stores insured as false. The settlement line
     * shows only for settlement_type 2.
     */
    fun resetInsuranceViews() {
        printOrderData?.otherArticleDesc = null
        binding.insureTab.declaredValueBox = 0L
        binding.insureTab.insuranceValueBox = 0
        binding.insureTab.setCheck(false)
        binding.insureTab2.setCheck(false)
        binding.opdInsureTab.setCheck(false)

        binding.insureLayout.visibility = View.GONE
        binding.settlementLine.visibility =
            if (printOrderData?.settlement_type == 2) View.VISIBLE else View.GONE
    }

    /**
     * Example: support_insured false and support_opd_insure true make the layout visible, hide
     * insureTab and its line, and show opdInsureTab. insureTab2 is always hidden here, even after
     * the single-offer path showed it.
     */
    fun updateServiceViews(value: PrintOrderData) {
        val hasService = value.support_insured || value.support_opd_insure

        if (!hasService) {
            binding.insureLayout.visibility = View.GONE
            // With neither service, the settlement line shows only for settlement_type 2.
            binding.settlementLine.visibility = if (value.settlement_type == 2) View.VISIBLE else View.GONE

        } else {
            binding.insureLayout.visibility = View.VISIBLE
            binding.settlementLine.visibility = View.GONE
            if (value.support_insured) {
                binding.insureTab.visibility = View.VISIBLE
                binding.insuranceLine.visibility = View.VISIBLE
            } else {
                binding.insureTab.visibility = View.GONE
                binding.insuranceLine.visibility = View.GONE
            }
            binding.insureTab2.visibility = View.GONE
            binding.insureDivider.visibility = View.GONE


            binding.opdInsureTab.visibility = if (value.support_opd_insure) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
