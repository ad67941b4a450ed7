/*
 * Builds a list of receiver entries for batch printing, shows them through BatchAdapter, and asks
 * view models for per-entry SLA and upcountry data. getLayoutView must run first because it sets
 * binding, and onViewPrepared must run before any list edit because it creates mAdapter.
 * onViewPrepared takes the origin region codes from primaryAddress, then secondaryAddress, then
 * the cached default address. It also wires the adapter callbacks, observers and buttons, and
 * requests rate orders for an already filled list. addBatchItem and onActivityResult change
 * batchList by index and then request SLA and upcountry data for that index, and the results come
 * back through the observers registered in onViewPrepared.
 */
package com.velmebex.express.order.batch

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.databinding.FragmentBatchBinding
import com.velmebex.common.CommonHelper
import com.velmebex.common.activity.delivery.BatchPrintTracer
import com.velmebex.common.restrict.SndRestrictBiz
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.common.upcountry.UpcountryReqData
import com.velmebex.common.upcountry.UpcountryViewModel
import com.velmebex.express.R
import com.velmebex.express.address.AddressCacheUtils
import com.velmebex.express.address.AddressIntelligentParser
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.biz.speed.ServicePromotionData
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaBody
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.configuration.data.BatchData
import com.velmebex.express.configuration.data.BatchUserData
import com.velmebex.express.freight.PromotionDialog
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.order.AddInsuranceFragment
import com.velmebex.express.order.adapter.BatchAdapter
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.placeorder.CodItems
import com.velmebex.express.placeorder.NewRateOrderListBody
import com.velmebex.express.placeorder.OrderParcelItem
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.ExpressCategory
import com.velmebex.utils.clickWithTrigger
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson
import com.velmebex.express.BuildConfig
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import navigation.ActivityNavigator
import app.imaging.ViewFinder

@AndroidEntryPoint
class BatchFragment : HiltBatchFragmentBase() {

    /**
     * The entry added or returned most recently; while it is non-null, addBatchItem overwrites the
     * last list element instead of appending.
     */
    var batchComp: BatchCompData? = null
    var addressTableItem: AddressTableItem? = null
    /**
     * Origin addresses: the primary one wins over the secondary for the region codes, and each
     * non-null one gets its own rate order request in onViewPrepared.
     */
    var primaryAddress: AddressData? = null
    var secondaryAddress: AddressData? = null
    /**
     * When true, onViewPrepared skips the rate order requests for a restored list.
     */
    var rateOrderSent = false
    /**
     * Set in onViewPrepared, true only for the "ph" build flavor.
     */
    var isConfigEnabled = false
    /**
     * Origin region codes filled in onViewPrepared; requestSlaInfo sends nothing while
     * provinceCode or cityCode is null or empty.
     */
    var provinceCode: String? = null
    var cityCode: String? = null
    var districtCode: String? = null
    var postalCode: String? = null

    var alertDialog: AlertDialog? = null
    var popupWindow: PopupWindow? = null
    /**
     * showPromotionDialog shows a dialog only while this is zero and then increments it, so one
     * fragment instance shows it at most once.
     */
    var promotionDialogCount: Int = 0

    /**
     * When null, showPromotionDialog finds no "currency" strategy and shows nothing.
     */
    var servicePromotion: ServicePromotionData? = null

    lateinit var binding: FragmentBatchBinding
    lateinit var mAdapter: BatchAdapter
    /**
     * Positions in this list are the indices used by the adapter, the SLA and upcountry requests,
     * and the "101" result extra.
     */
    var batchList = ArrayList<BatchCompData>()

    val speedViewModel: SpeedViewModel by viewModels()
    val upcountryViewModel: UpcountryViewModel by viewModels()
    /**
     * Each of these helpers is built on first access.
     */
    val mRestrictBiz: SndRestrictBiz by lazy(RestrictBizFactory)
    val mPrintOrderBiz: PrintOrderBiz by lazy(PrintOrderBizFactory)
    val mAddressParser: AddressIntelligentParser by lazy {
        AddressIntelligentParser(requireContext())
    }
    val mUserCacheService: UserCacheService by lazy(UserCacheServiceInitializer)

    init {
        // The address parser's native part ships with device builds only; without it the load
        // fails quietly here (the replacement in stubs/ parses without one).
        runCatching { System.loadLibrary("AddressParser") }
    }

    /**
     * Inflates the layout and binds the views it needs.
     */
    override fun getLayoutView(): View {
        // Inflated with no parent and not attached, so the root comes back as the layout's own top
        // view.
        val inflate = layoutInflater.inflate(R.layout.fragment_batch, null, false)
        // Holds the ID being checked, so the exception names the first missing view. If recy is
        // absent, id is R.id.recy when the checks stop.
        var id = R.id.clear
        val clear = ViewFinder.findChildViewById(R.id.clear, inflate) as TextView?
        if (clear != null) {
            id = R.id.finish
            val finish = ViewFinder.findChildViewById(R.id.finish, inflate) as Button?
            if (finish != null) {
                id = R.id.fragment_batch_save_done
                val saveDone = ViewFinder.findChildViewById(R.id.fragment_batch_save_done, inflate) as TextView?
                if (saveDone != null) {
                    id = R.id.next
                    val next = ViewFinder.findChildViewById(R.id.next, inflate) as Button?
                    if (next != null) {
                        id = R.id.receiver
                        if (ViewFinder.findChildViewById(R.id.receiver, inflate) as TextView? != null) {
                            id = R.id.recy
                            val recy = ViewFinder.findChildViewById(R.id.recy, inflate) as RecyclerView?
                            if (recy != null) {
                                id = R.id.title_bar
                                val titleBar = ViewFinder.findChildViewById(R.id.title_bar, inflate) as TitleBar?
                                if (titleBar != null) {
                                    id = R.id.tv_subject_explain
                                    val tvSubjectExplain =
                                        ViewFinder.findChildViewById(R.id.tv_subject_explain, inflate) as TextView?
                                    if (tvSubjectExplain != null) {
                                        id = R.id.view4
                                        val divider: View? = ViewFinder.findChildViewById(R.id.view4, inflate)
                                        if (divider != null) {
                                            // The root must be a ConstraintLayout. binding is
                                            // assigned only here, so any use of it before this
                                            // method runs fails as an uninitialized lateinit.
                                            val layout = inflate as ConstraintLayout
                                            this.binding = FragmentBatchBinding.bind(layout)
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children is missing; the message carries that
        // view's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources
            .getResourceName(id)))
    }

    /**
     * Adds a receiver to the batch, or replaces the last one when an entry is already being edited.
     */
    fun addBatchItem(data: BatchUserData, item: AddressTableItem) {
        // With no entry in progress, the new entry is appended. For example, an empty list becomes
        // size 1 and the entry gets index 0.
        if (batchComp == null) {
            val comp = BatchCompData(
                BatchData(data, item), null, null, ExpressCategory.COMMON.value,
                report_id = ReportIdCache.report_id
            )
            batchComp = comp
            batchList.add(comp)
        } else {
            // With an entry in progress, the new entry replaces the last element, or is appended
            // if the list was emptied meanwhile.
            batchComp = BatchCompData(
                BatchData(data, item), null, null, ExpressCategory.COMMON.value,
                report_id = ReportIdCache.report_id
            )
            if (batchList.isEmpty()) {
                batchList.add(batchComp!!)
            } else {
                batchList[batchList.lastIndex] = batchComp!!
            }
        }
        // The report id is cleared once copied into the entry, so the next entry does not inherit
        // it.
        ReportIdCache.report_id = null
        binding.next.isEnabled = true
        binding.next.visibility = View.VISIBLE
        binding.finish.isEnabled = true
        binding.fragmentBatchSaveDone.visibility = View.GONE
        binding.recy.visibility = View.VISIBLE
        mAdapter.updateData(batchList)
        binding.recy.adapter = mAdapter
        binding.clear.visibility = View.VISIBLE
        // Scrolls to the slot that was just filled, which is always the last index.
        binding.recy.smoothScrollToPosition(batchList.size - 1)
        // Runs BatchDeferredTask with argument 1 after 500 ms.
        binding.recy.postDelayed(BatchDeferredTask(this, 1), 500L)
        // Both branches above leave at least one element, so the requests below always go out for
        // the last index.
        if (batchList.isNotEmpty()) {
            // May send nothing if the origin codes or the entry's postal code are missing.
            requestSlaInfo(batchList.size - 1, item.postal_code)
            upcountryViewModel.positionIsUpcountry(
                batchList.size - 1,
                UpcountryReqData(item.city_code, item.district_code, item.postal_code)
            )
        }
    }

    fun updateSubjectExplainVisibility(data: BatchUserData) {
        // Hidden only when the entry is not insured and opd_insure_enabled is not exactly true, so
        // a null flag counts as off.
        binding.tvSubjectExplain.visibility =
            if (!data.insured && data.opd_insure_enabled != true) View.GONE else View.VISIBLE
    }

    /**
     * Back handling depends on whether the list was empty when the view was prepared.
     */
    fun onBackClick(wasEmpty: Boolean) {
        // wasEmpty is the list state captured when onViewPrepared built the listener, not the
        // current one. Not empty then and empty now asks to confirm leaving; not empty then and
        // not empty now clicks finish; empty then and not empty now asks to confirm clearing;
        // empty both times closes the activity directly.
        if (!wasEmpty) {
            if (batchList.size == 0) {
                val message = getString(R.string.when_the_list_is_empty_it_will_exit_the_batch_print_barcode_sticker_function_after_returning_and_confirm_exit)
                requireActivity().alert(message, "", FinishOnConfirmAlert(this)).show()
                return
            }
            binding.finish.callOnClick()
            return
        }
        if (batchList.size != 0) {
            val message = getString(R.string.will_clear_the_information_after_return_confirm_return)
            requireActivity().alert(message, "", RemoveItemAlert(this)).show()
            return
        }
        _mActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Code 100 brings back an edited entry, 80 a COD enable flag and 60011 a COD item list as
        // JSON; other codes and results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // An out-of-range index stops here before the list is touched; resolveBatchIndex has
            // already logged it.
            val index = resolveBatchIndex(requestCode, intent) ?: return
            // The as? cast yields null when the extra is missing or of another type, and the
            // result is then dropped.
            val addressTableItemData = intent?.getSerializableExtra("address_item_key") as? BatchCompData ?: return
            addressTableItemData.speedIsChecked = (
                intent.getBooleanExtra("key_speed_is_checked", false) == true
            )
            // Stores the returned object itself, and batchComp points to it too, so later changes
            // to the object show up in the list.
            batchList[index] = addressTableItemData
            batchComp = addressTableItemData
            mAdapter.updateData(batchList)
            // Only the OK path asks again for SLA and upcountry data for this index.
            requestSlaInfo(index, addressTableItemData.batchData.addressTableItem.postal_code)
            upcountryViewModel.positionIsUpcountry(
                index,
                UpcountryReqData(
                    addressTableItemData.batchData.addressTableItem.city_code,
                    addressTableItemData.batchData.addressTableItem.district_code,
                    addressTableItemData.batchData.addressTableItem.postal_code
                )
            )
            // Set after updateData, but because the list holds this same object, the stored entry
            // carries the value.
            addressTableItemData.batchData.data.administrative_division_from = 2
        } else if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            val index = resolveBatchIndex(requestCode, intent) ?: return
            val addressTableItemData = intent?.getSerializableExtra("address_item_key") as? BatchCompData ?: return
            addressTableItemData.speedIsChecked = (
                intent.getBooleanExtra("key_speed_is_checked", false) == true
            )
            batchList[index] = addressTableItemData
            // A cancelled edit still replaces the entry but leaves batchComp as it was and sends
            // no new requests.
            mAdapter.notifyDataSetChanged()
            binding.fragmentBatchSaveDone.visibility = View.GONE
            addressTableItemData.batchData.data.administrative_division_from = 2
        } else if (requestCode == 80 && resultCode == Activity.RESULT_OK) {
            // The user's cod_enabled is only ever set to true here, never cleared, and is saved
            // back to the cache.
            if (intent?.getBooleanExtra("cod_enable", false) == true) {
                getUserCache().commonUser()?.also {
                    it.profile?.cod_enabled = true
                    getUserCache().saveUser(it)
                }
            }
        } else if (requestCode == 60011 && resultCode == Activity.RESULT_OK) {
            val codData = intent?.getStringExtra("item_type_data")
            // A null or empty payload is skipped before the index is even read.
            if (!codData.isNullOrEmpty()) {
                val index = resolveBatchIndex(requestCode, intent) ?: return
                val codItems = Gson().fromJson(codData, CodItems::class.java)
                batchList[index].batchData.data.order_item_info_list = codItems.list
                mAdapter.updateData(batchList)
            }
        }
    }

    /**
     * Reads the target index from the "101" extra, with -1 as the default. If the index is outside
     * batchList, it writes a trace with the request code, index and size and returns null. For
     * example, with size 3, index 3 is logged and rejected, and index 2 is returned.
     */
    private fun resolveBatchIndex(requestCode: Int, intent: Intent?): Int? {
        val targetIndex = intent?.getIntExtra("101", -1) ?: -1
        if (targetIndex in batchList.indices) {
            return targetIndex
        }
        BatchPrintTracer.writeBatchPrintTrace(
            "result_index_out_of_range",
            mapOf(
                "request_code" to requestCode.toString(),
                "index" to targetIndex.toString(),
                "size" to batchList.size.toString()
            ),
            false
        )
        return null
    }

    /**
     * Sends system back through the title bar's back listener so onBackClick handles both paths;
     * returns true to consume the event.
     */
    override fun onBackPressedSupport(): Boolean {
        binding.titleBar.back.callOnClick()
        return true
    }

    /**
     * A common user takes precedence over a KA user. If the profile's beneficiary_enabled is
     * exactly false, the listener gets true and nothing opens. Otherwise, whether the flag is true
     * or null, the listener gets false and the insurance screen opens with amount "2" for common
     * users or "1" on the KA path.
     */
    fun checkInsuranceAndNavigate(listener: OnBatchSelectionListener) {
        val commonUser = mUserCacheService.commonUser()
        val kaUser = mUserCacheService.kaUser()
        if (commonUser != null) {
            if (commonUser.profile?.beneficiary_enabled != null &&
                commonUser.profile?.beneficiary_enabled != true
            ) {
                listener.onSelectionChanged(true)
                return
            }
            listener.onSelectionChanged(false)
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName,
                    "params" to CommonHelper.createBundle("amount", "2")
                )
            )
            return
        }
        // Reached only without a common user; a null KA user or KA profile falls through to the
        // navigation below.
        if (kaUser?.profile?.beneficiary_enabled != null && kaUser.profile?.beneficiary_enabled != true) {
            listener.onSelectionChanged(true)
            return
        }
        // When there is no common user and no KA profile, kaType is left out (the insurance screen
        // reads 1).
        listener.onSelectionChanged(false)
        val params = CommonHelper.createBundle("amount", "1")
        // kaType is added only when the KA profile has an authentication_type.
        kaUser?.profile?.authentication_type?.let { params.putInt("kaType", it) }
        ActivityNavigator.startActivity(
            requireActivity(),
            UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to AddInsuranceFragment::class.java.canonicalName,
                "params" to params
            )
        )
    }

    /**
     * Shows the promotion dialog once when a "currency" strategy is enabled and the item lacks a declared
     * value or OPD insurance.
     */
    fun showPromotionDialog(batchCompData: BatchCompData?): Boolean {
        // Returns true only when a dialog was actually shown, so callers can tell whether the user
        // was interrupted.
        if (batchCompData != null && batchCompData.isShowPromotionDialog) {
            val hasCurrencyStrategy =
                servicePromotion?.strategy_list?.any { it.strategy_name == "currency" && it.strategy_enabled } == true
            if (promotionDialogCount == 0 && hasCurrencyStrategy) {
                val needInsured = batchCompData.batchData.data.insure_declare_value == null
                val upcountryAmount =
                    if (batchCompData.upcountryData != null && batchCompData.upcountryData?.upcountry_charge == true) {
                        batchCompData.upcountryData?.upcountry_amount
                    } else {
                        null
                    }
                val opdEnabled = batchCompData.batchData.data.opd_insure_enabled == true
                val opdVisible = !opdEnabled
                // A dialog needs a missing declared value or OPD not enabled. For example, a
                // declared value of 500 with opd_insure_enabled true shows nothing and returns
                // false.
                if (needInsured || !opdEnabled) {
                    val dialog = PromotionDialog()
                    val promotion = servicePromotion
                    if (promotion != null) {
                        dialog.promotion = promotion
                        // The insurance part is shown only when no declared value is set, and the
                        // OPD part only when OPD is not enabled; the freight and speed parts stay
                        // hidden.
                        dialog.insuranceVisible = needInsured
                        dialog.freightVisible = false
                        dialog.speedVisible = false
                        dialog.currencySymbol = batchCompData.speedSlaInfoData?.theoreticalFinishedAtText
                        dialog.currencyText = batchCompData.speedSlaInfoData?.speedCutTimeText
                        dialog.opdVisible = opdVisible
                    }
                    dialog.onConfirm = PromotionConfirmCallback(dialog, batchCompData, this)
                    // Counted before show, so a dismissed dialog still uses up the single showing.
                    promotionDialogCount++
                    dialog.show(childFragmentManager, "PromotionServiceDialog")
                    return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Registers OnResumePasteAction as a window-focus callback on each resume.
        mPrintOrderBiz.addWindowFocusCallback(requireActivity(), OnResumePasteAction(this))
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // The let block yields Unit, not null, so each fallback runs only when the address before
        // it is null. If none is found, the codes stay null and requestSlaInfo sends nothing.
        primaryAddress?.let {
            provinceCode = it.province_code
            cityCode = it.city_code
            districtCode = it.district_code
            postalCode = it.postal_code
        } ?: run {
            secondaryAddress?.let {
                provinceCode = it.province_code
                cityCode = it.city_code
                districtCode = it.district_code
                postalCode = it.postal_code
            } ?: run {
                val defaultAddress = AddressCacheUtils.getSrcDefaultAddress()
                if (defaultAddress != null) {
                    provinceCode = defaultAddress.province_code
                    cityCode = defaultAddress.city_code
                    districtCode = defaultAddress.district_code
                    postalCode = defaultAddress.postal_code
                }
            }
        }
        // batchList.isEmpty() is evaluated once here, and onBackClick later receives that fixed
        // value.
        binding.titleBar.back.setOnClickListener(
            BatchFragmentClickListener(
                batchList.isEmpty(),
                this
            )
        )
        binding.tvSubjectExplain.clickWithTrigger(600L, ShowSubjectExplainAction(this))

        // mAdapter is created here; addBatchItem or onActivityResult running earlier would hit an
        // uninitialized lateinit.
        mAdapter = BatchAdapter()
        mAdapter.setOnItemClickListener(BatchActionHandler(this))
        mAdapter.setDeleteCallback(InitAdapterRemove(this))
        mAdapter.insuranceChangeCallback(InitAdapterUpdateLabel(this))
        mAdapter.freightCheckedCallback(InitAdapterInsuranceToggle(this))
        // The same handler class serves item clicks and opening insurance.
        mAdapter.openInsuranceCallback(
            BatchActionHandler(
                this
            ))
        mAdapter.requestSpeedSlaInfoCallback(InitAdapterRequestSla(this))
        mAdapter.setCodItemTypeCallback(BatchItemTypeLauncher(this))
        mAdapter.packagingInsuranceCheckedCallback(InitAdapterOpdToggle(this))
        binding.recy.adapter = mAdapter
        binding.clear.setOnClickListener(BatchClearClickListener(this))

        binding.next.clickWithTrigger(600L, CodCheckClick(this))
        binding.finish.clickWithTrigger(600L, SubmitResultClick(this))

        // A list already filled when the view is prepared is shown at once, with clear, next and
        // finish active, and its rate is requested.
        if (batchList.size != 0) {
            mAdapter.updateData(batchList)
            binding.apply {
                fragmentBatchSaveDone.visibility = View.GONE
                recy.visibility = View.VISIBLE
                clear.visibility = View.VISIBLE
                next.setEnabled(true)
                finish.setEnabled(true)
            }

            // One parcel item per entry with fixed defaults; entry flags that are null are passed
            // as false, and the declared value goes through toLong.
            val itemList =
                ArrayList<OrderParcelItem>().apply {
                    batchList.forEach {
                        add(
                            OrderParcelItem(
                                1L,
                                "",
                                0,
                                0,
                                0,
                                1200.0,
                                0L,
                                it.batchData.data.insure_declare_value?.toLong(),
                                it.batchData.data.insured,
                                false,
                                it.batchData.data.freight_insure_enabled ?: false,
                                it.batchData.data.opd_insure_enabled ?: false,
                                false,
                                "",
                                it.batchData.data.name,
                                it.batchData.data.tel,
                                "",
                                it.expressCategory,
                                it.batchData.addressTableItem.country_code,
                                it.batchData.addressTableItem.province_code,
                                it.batchData.addressTableItem.province_name,
                                it.batchData.addressTableItem.city_code,
                                it.batchData.addressTableItem.city_name,
                                it.batchData.addressTableItem.district_code,
                                it.batchData.addressTableItem.district_name,
                                it.batchData.addressTableItem.postal_code,
                                "",
                                null,
                                speed_sla_dto = it.speedSlaInfoData)
                        )
                    }
                }

            // If both addresses are set, two requests go out with the same itemList.
            if (!rateOrderSent) {
                primaryAddress?.also {
                    val model = NewRateOrderListBody(
                        it.name,
                        it.phone,
                        it.country_code,
                        it.province_code,
                        it.city_code,
                        it.district_code,
                        it.postal_code,
                        it.detail_address,
                        itemList
                    )
                    // launchWhenCreated holds the block until the lifecycle is at least CREATED.
                    lifecycleScope.launchWhenCreated { requestRateOrderList(model) }
                }
                secondaryAddress?.also {
                    val model = NewRateOrderListBody(
                        it.name,
                        it.phone,
                        it.country_code,
                        it.province_code,
                        it.city_code,
                        it.district_code,
                        it.postal_code,
                        it.detail_address,
                        itemList
                    )
                    lifecycleScope.launchWhenCreated { requestRateOrderList(model) }
                }
            }
        }

        // The observers are registered before promotionDoc() below, so its result has a receiver.
        speedViewModel.slaInfoAreaItemResult.observe(this, EventUnhandledObserver(BatchSlaInfoObserver(this)))
        speedViewModel.promotionDocResult.observe(this, EventUnhandledObserver(BatchPromotionObserver(this)))
        upcountryViewModel.indexedUpcountryResult.observe(this, EventUnhandledObserver(BatchUpcountryObserver(this)))

        // The callback is set before initInterface, and the adapter shares this same restrict
        // instance.
        mRestrictBiz.mDataCallback = BatchRestrictListener(this)

        mAdapter.mRestrictBiz = mRestrictBiz
        mRestrictBiz.initInterface(this, this, _mActivity)

        isConfigEnabled = BuildConfig.FLAVOR == "ph"

        // The result arrives through the promotionDocResult observer registered above.
        speedViewModel.promotionDoc()
    }

    /**
     * Removes zero-width and non-breaking spaces before handing the text to the address parser.
     *
     * @param content
     */
    fun dealWithAddressParse(content: String) {
        var parsed = content.replace("\u200b".toRegex(), "")
        parsed = parsed.replace("\u200c".toRegex(), "")
        parsed = parsed.replace("\u200d".toRegex(), "")
        parsed = parsed.replace("\u00a0".toRegex(), "")
        // The parser gets the cleaned text; DealWithAddressParse3 also receives the uncleaned
        // content.
        mAddressParser.dealWithAddressParse(
            _mActivity!!,
            this,
            parsed,
            DealWithAddressParse1,
            DealWithAddressParse2(this, parsed),
            DealWithAddressParse3(this, content, parsed),
            DealWithAddressParse4(this)
        )
    }

    fun getUserCache() = mUserCacheService

    /**
     * Get slainfo
     *
     * @param index
     * @param postalCode
     */
    fun requestSlaInfo(index: Int, postalCode: String?) {
        // Needs the origin province and city and the destination postal code; the origin district
        // and postal code may be null. For example, cityCode "" returns before any request.
        if (provinceCode.isNullOrEmpty() || cityCode.isNullOrEmpty() || postalCode.isNullOrEmpty()) return

        val commonUser = getUserCache().commonUser()
        val kaUser = getUserCache().kaUser()
        // 1 for common users, 2 for KA users
        val customerType = if (commonUser != null) 1 else 2
        // The shipper id comes from the common profile when there is a common user, otherwise from
        // the KA profile.
        val shipperStr = if (commonUser != null) commonUser.profile!!.id.toString() else kaUser?.profile!!.id
        // The body carries the origin codes, the origin postal code (this.postalCode), the entry's
        // destination postal code, and the current time in seconds.
        val body = SpeedSLAInfoAreaBody(
            customerType,
            shipperStr,
            provinceCode,
            cityCode,
            districtCode,
            this.postalCode,
            postalCode,
            System.currentTimeMillis() / 1000
        )

        // getOrNull means an index outside the list sends nothing; the result comes back through
        // the slaInfoAreaItemResult observer.
        val item = batchList.getOrNull(index)
        item?.let {
            speedViewModel.slaInfoAreaItem(it, body)
        }
    }

}
