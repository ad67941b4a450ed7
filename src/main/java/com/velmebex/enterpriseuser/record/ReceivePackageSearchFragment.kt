/*
 * Runs parcel searches of type SEND_TO_ME and handles the actions offered on each result. A query
 * is saved to history, a loading dialog that cannot be cancelled is shown, and orderViewModel is
 * asked to search; the parcelSearchResult observer then fills the list or shows the empty state.
 * Item actions call view-model methods whose observers in initObserve show toasts, open follow-up
 * dialogs or rerun the search. Two values are shared across steps: mPno carries a parcel number
 * from the not-received click to the phone-detail observer, and currentData holds a parcel while
 * the config loads.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.view.View
import config.ConfigManager
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.CommitSuccess
import com.velmebex.common.evaluate.DeliveryEvaluateFragment
import com.velmebex.common.evaluate.DisplayDeliveryEvaluateFragment
import com.velmebex.common.operation.ReminderBody
import com.velmebex.common.operation.ReminderResData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.SendToMeAdapter
import com.velmebex.express.R
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.express.deliver.ParcelPreferenceConfig
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.NotReceiveOperationDialog
import com.velmebex.express.operation.OperationDialog
import com.velmebex.express.operation.ReceiptPreferenceDialog
import com.velmebex.express.operation.ReminderDialog
import com.velmebex.express.operation.RevisionTimeFragment
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.suggestion.SaveCustomerInquiryBody
import app.dialog.LoadingDialog
import handler.ApiResponse
import org.jetbrains.anko.support.v4.toast
import app.util3.AppUtils
import com.velmebex.core.netx.SingleResult

class ReceivePackageSearchFragment : PackageSearchFragment(), CommitSuccess {
    /**
     * Set by the not-received click just before phoneDetail is requested, and read by the
     * phoneDetailResult observer. It stays null until the first such click.
     */
    private var mPno: String? = null

    init {
        isReceiveParcel = true
    }

    /**
     * Besides the normal search, this also reruns after a delivery-time change, a saved receipt
     * note and a committed evaluation. Each rerun uses the trimmed text of the search input.
     */
    override fun getSearchReturnInfo(searchContent: String) {
        saveSearchHistory(searchContent)

        loadingDialog = LoadingDialog(_mActivity).apply {
            // The loading dialog cannot be cancelled. Only the parcelSearchResult observer
            // dismisses it.
            setCancelable(false)
            show()
        }
        orderViewModel.parcelSearch(ParcelSearchBody(searchContent, findType()))
    }

    //收到我的包裹
    override fun findType(): String = "SEND_TO_ME"

    /**
     * Items in state 1 or 2 get the extra flag in the operation dialog. Action 1 opens the
     * reminder, action 2 the receipt preference, action 3 the delivery-time change.
     */
    override fun initAdapter(): MyParcelListAdapter = SendToMeAdapter(true) { item ->
        OperationDialog(
                _mActivity,
                item,
                item.express_category,
                item.state == 2 || item.state == 1
        ) { action, _, type ->
            when (action) {
                // The reminder response comes back through the reminderResult observer, which
                // shows the server's message as a toast.
                1 -> {
                    ReminderDialog(_mActivity, item.pno, item) { it,data ->
                        data?.let { reminderItem->
                            // Hurry type 2: a parcel sent to me (the sent lists pass 1); the dialog's second value is the pno.
                            orderViewModel.reminder(ReminderBody(reminderItem.pno, 2, it))
                        }
                    }
                }
                // This may fetch the config first instead of opening the dialog; see
                // showReceiptPreferenceDialog.
                2 -> {
                    showReceiptPreferenceDialog(item)
                }
                3 -> {
                    // Reruns the search with the current input after the time change, so the list
                    // shows the new delivery time.
                    RevisionTimeFragment.showFor(_mActivity, item) { getSearchReturnInfo(binding.searchInfoInput.text.toString().trim()) }
                }
            }

        }
    }.apply {
        setOnItemClickListener(object : MyParcelListAdapter.OnItemClickListener {
            override fun onItemClick(item: OrderListData, view: View?) {
                toDetailFragment(item)
            }

            override fun seeEvaluate(item: OrderListData, position: Int) {
                val dialogFragment = DisplayDeliveryEvaluateFragment()
                // The evaluation is keyed by recent_pno, not by pno.
                dialogFragment.mOrderOrPnoKey = item.recent_pno
                dialogFragment.orderListData = item
                dialogFragment.show(_mActivity.supportFragmentManager, "dialog_fragment")
            }

            override fun toEvaluate(item: OrderListData, position: Int, starNumber: Float) {
                val dialogFragment = DeliveryEvaluateFragment()
                // This fragment is the CommitSuccess callback, so a submitted evaluation ends in
                // commit() below, which refreshes the list.
                val callBack = this@ReceivePackageSearchFragment
                val bundle = Bundle()
                bundle.putString("submitKey", item.recent_pno)
                bundle.putFloat("chooseStarNumber", starNumber)
                bundle.putInt("position", position)
                bundle.putSerializable("OrderListData", item)
                dialogFragment.arguments = bundle
                dialogFragment.callBack = callBack
                dialogFragment.show(_mActivity.supportFragmentManager, "dialog_fragment")
            }

            // Does nothing for parcels sent to me.
            override fun packageAgain(item: OrderListData, position: Int) {}
        })
        setNotReceiveParcelListener(object : MyParcelListAdapter.NotReceiveParcelListener {
            override fun feedBack(item: OrderListData, view: View?, pos: Int) {
                // Value 2 starts a phone-detail lookup that leads to the not-received dialog.
                // Value 1 only shows a toast. Any other value does nothing.
                when (item.signed_not_received_enabled) {
                    2 -> {
                        // Kept for the phoneDetailResult observer, which passes it to the
                        // not-received dialog.
                        mPno = item.pno
                        loadingDialog = LoadingDialog(_mActivity)
                        loadingDialog?.setCancelable(false)
                        loadingDialog?.show()
                        orderViewModel.phoneDetail(item.pno)
                    }
                    1 -> {
                        this@ReceivePackageSearchFragment.toast(getString(R.string.platform_processing))
                    }
                }
            }
        })
        setReceiptPreferenceListener(object : MyParcelListAdapter.ReceiptPreferenceListener {
            override fun set(item: OrderListData, view: View?, pos: Int) {
                showReceiptPreferenceDialog(item)
            }

        })
    }

    override fun initObserve() {
        // A missing reminder message is shown as an empty toast.
        orderViewModel.reminderResult.observe(this@ReceivePackageSearchFragment, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it as SingleResult<ReminderResData>) { code, message, result: ReminderResData ->
                this@ReceivePackageSearchFragment.toast(result.rminder_msg?:"")
            }
        })

        orderViewModel.parcelSearchResult.observe(this, EventUnhandledObserver { event ->
            loadingDialog?.dismiss()
            AppUtils.handleSingleSuccess(event as SingleResult<List<OrderListData>>) { code, message, t: List<OrderListData> ->
                if (t.isEmpty()){
                    // An empty success result replaces the current display with the empty state.
                    successEmptyDisplay(ApiResponse().apply {
                        this.code = code
                        this.message = message ?: ""
                    })
                    return@handleSingleSuccess
                }
                // Every returned item gets package_status 1 before display.
                t.forEach {
                    it.package_status = 1
                }
                returnSuccessDisplay(t)
            }
            // On failure, the empty state is shown with the server's code and message. A failed
            // search and a search with no matches then differ only in that message.
            AppUtils.handleSingleFailure(event) { code: Int, message: String? ->
                successEmptyDisplay(ApiResponse().apply {
                    this.code = code
                    this.message = message ?: ""
                })
            }
        })
        // Only success is handled here; a failed inquiry gives no feedback from this observer.
        mViewModel.saveCustomerInquiry.observe(this, EventUnhandledObserver { event ->
            AppUtils.handleSingleSuccess(event) { _, _, _: Any? ->
                this@ReceivePackageSearchFragment.toast(getString(R.string.platform_processing_success))
            }
        })
        orderViewModel.phoneDetailResult.observe(this, EventUnhandledObserver { event ->
            loadingDialog?.dismiss()
            // If the detail is null, the observer only dismisses the loading dialog.
            AppUtils.handleSingleSuccess(event as SingleResult<PhoneDetail?>) { _, _, it: PhoneDetail? ->
                it?:return@handleSingleSuccess
                // mPno is the parcel number from the most recent not-received click. Once the user
                // writes a message, it is submitted as a customer inquiry.
                NotReceiveOperationDialog(_mActivity, mPno, it) { message ->
                    mViewModel.saveCustomerInquiry(SaveCustomerInquiryBody(message))
                }
            }
        })
        orderViewModel.saveNoteResult.observe(this, EventUnhandledObserver { event ->
            loadingDialog?.dismiss()
            // Only a successful save clears currentData, shows a toast and schedules a refresh.
            AppUtils.handleSingleSuccess(event) { _, _, _: Any? ->
                //操作成功后清除掉数据
                currentData = null
                this@ReceivePackageSearchFragment.toast(getString(R.string.commit_success))
                // Refresh the search when the input still holds a query
                if (!binding.searchInfoInput.text.isNullOrEmpty() && !CommonHelper.getTrimmedText(binding.searchInfoInput).isNullOrEmpty()) {
                    // The rerun waits 500 ms. It goes through getSearchReturnInfo, so it shows a
                    // new loading dialog.
                    binding.searchInfoInput.postDelayed({
                        getSearchReturnInfo(binding.searchInfoInput.text.toString().trim())
                    }, 500)
                }

            }
        })

        // Caches the insurance and COGS limits in ConfigManager. Any missing or non-positive limit
        // falls back to a fixed value. Example: max_insure_declare_value null or 0 stores
        // "5000000", while 250 stores "250". If a parcel is waiting in currentData, the receipt
        // preference dialog opens for it here.
        configViewModel.config.observe(this, EventUnhandledObserver { event ->
            AppUtils.handleSingleSuccess(event) { _, _, it: MaterialCategory ->
                val forceInsuredEnabled = it.force_insured_enabled ?: false
                // commit() writes the flag synchronously, before the other values are stored.
                ConfigManager.preferences.edit().putBoolean("force_insured_enabled", forceInsuredEnabled).commit()
                ConfigManager.putString("max_insure", if ((it.max_insure_declare_value ?: 0L) > 0) it.max_insure_declare_value.toString() else 5000000L.toString())
                ConfigManager.putString("min_insure", if ((it.min_insure_declare_value ?: 0L) > 0) it.min_insure_declare_value.toString() else 100L.toString())
                ConfigManager.putString("cogs_max_insure", if ((it.max_cogs_amount ?: 0L) > 0) it.max_cogs_amount.toString() else 5000000L.toString())
                ConfigManager.putString("cogs_min_insure", if ((it.min_cogs_amount ?: 0L) > 0) it.min_cogs_amount.toString() else 100L.toString())

                // The preference config is cached only when present. If it is absent, the next
                // showReceiptPreferenceDialog call requests the config again.
                it.parcel_preference_config?.let{ config ->
                    ConfigManager.save(config, "parcel_preference_config")
                }
                // currentData is not cleared here. Every later config result reopens the dialog
                // until a note save succeeds.
                currentData?.let {
                    ReceiptPreferenceDialog(_mActivity,LocalReceiptPreference(it.pno,it.handover_thailandpost_enabled)) { body->
                        loadingDialog = LoadingDialog(_mActivity)
                        loadingDialog?.setCancelable(false)
                        loadingDialog?.show()
                        orderViewModel.saveNote(body)
                    }
                }
            }
        })
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Replaces the base class's hint after its view setup has run.
        binding.searchInfoInput.hint = getString(R.string.myPackageSearchHint_)
    }

    /**
     * Refreshes after an evaluation is committed. The position must be non-null and at least 0,
     * and the input must be non-blank. Example: a dataPosition of -1, or an input holding only
     * spaces, skips the refresh.
     */
    override fun commit(dataPosition: Int?) {
        if (dataPosition != null && dataPosition > -1 && !binding.searchInfoInput.text.isNullOrEmpty()
                && !CommonHelper.getTrimmedText(binding.searchInfoInput).isNullOrEmpty()) {
            binding.searchInfoInput.postDelayed({
                getSearchReturnInfo(binding.searchInfoInput.text.toString().trim())
            }, 500)
        }
    }

    /**
     * Opens the receipt preference dialog only once parcel_preference_config is cached. Otherwise
     * it remembers the parcel in currentData and requests the config; the config observer opens
     * the dialog when the result arrives.
     */
    fun showReceiptPreferenceDialog(orderListData: OrderListData){
        if (ConfigManager.get(ParcelPreferenceConfig::class.java, "parcel_preference_config") == null) {
            currentData = orderListData
            configViewModel.config()
            return
        }
        // The dialog gets only the parcel's pno and handover_thailandpost_enabled. Saving shows a
        // loading dialog that cannot be cancelled; the saveNoteResult observer dismisses it.
        ReceiptPreferenceDialog(_mActivity,LocalReceiptPreference(orderListData.pno,orderListData.handover_thailandpost_enabled)){ body->
            loadingDialog = LoadingDialog(_mActivity)
            loadingDialog?.setCancelable(false)
            loadingDialog?.show()
            orderViewModel.saveNote(body)
        }
    }
}
