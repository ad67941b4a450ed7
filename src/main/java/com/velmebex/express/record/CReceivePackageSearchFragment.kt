/*
 * Runs the search screen for parcels sent to the user. The typed query goes to orderViewModel as a
 * "SEND_TO_ME" search, and the rows come back through a SendToMeAdapter. Each adapter callback
 * (operation menu, evaluation, not-received feedback, receipt preference) opens a dialog or starts
 * a view-model request, and initObserve turns each result into a toast, a list display or a
 * further dialog. The search, phone-detail and save-note requests first put up a non-cancelable
 * loading dialog, which their observers dismiss. A saved note or an evaluation commit reruns the
 * current search after 500 ms.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.view.View
import com.velmebex.common.evaluate.CommitSuccess
import com.velmebex.common.evaluate.DeliveryEvaluateFragment
import com.velmebex.common.evaluate.DisplayDeliveryEvaluateFragment
import com.velmebex.common.operation.ReminderBody
import com.velmebex.core.net.BaseResponse
import com.velmebex.enterpriseuser.record.LocalReceiptPreference
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.PackageSearchFragment
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.SendToMeAdapter
import com.velmebex.express.R
import com.velmebex.express.deliver.ParcelPreferenceConfig
import com.velmebex.express.network.result.ResultObserver
import com.velmebex.common.operation.ReminderResData
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.record.PhoneDetail
import com.velmebex.express.operation.NotReceiveOperationDialog
import com.velmebex.express.operation.OperationDialog
import com.velmebex.express.operation.ReceiptPreferenceDialog
import com.velmebex.express.operation.ReminderDialog
import com.velmebex.express.operation.RevisionTimeFragment
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.suggestion.SaveCustomerInquiryBody
import app.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import profile.AppProfileStore
import com.velmebex.widget.toast.userToast

@AndroidEntryPoint
class CReceivePackageSearchFragment : PackageSearchFragment(), CommitSuccess {

    /**
     * Parcel number of the row whose not-received feedback is in progress. It is set before the
     * phone-detail request and read when that result arrives, so a second tap before the reply
     * overwrites it.
     */
    private var pendingPno: String? = null

    init {
        // Set in init so the inherited flag already holds before any lifecycle callback of the
        // base fragment runs.
        isReceiveParcel = true
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        binding.searchInfoInput.hint = getString(R.string.myPackageSearchHint_)
    }

    override fun findType(): String {
        // Sent as the type in every ParcelSearchBody this fragment builds.
        return "SEND_TO_ME"
    }

    /**
     * Entry point for every search here: the input, doSearch and the revision-time callback all
     * call it. The query is saved to history before the request, and the loading dialog stays up
     * until the parcelSearchResult observer dismisses it.
     */
    override fun getSearchReturnInfo(searchContent: String) {
        saveSearchHistory(searchContent)
        val dialog = LoadingDialog(_mActivity)
        dialog.setCancelable(false)
        dialog.show()
        // The shared loadingDialog field is what observers dismiss, so it must point at this
        // dialog before the request goes out.
        loadingDialog = dialog
        orderViewModel.parcelSearch(ParcelSearchBody(searchContent, findType()))
    }

    override fun initAdapter(): MyParcelListAdapter {
        // Each row's operation action opens an OperationDialog. The revision-time entry is shown
        // only for state 1 or 2, so a row with state 3 gets no time change.
        val searchResultAdapter = SendToMeAdapter(true) {
            OperationDialog(_mActivity, data = it, operationMode = it.express_category,
                showRevisionTime = it.state == 2 || it.state == 1) { type, mIntervalDay, dialogData ->
                when (type) {
                    // Type 1 opens the reminder, type 2 the receipt preference, type 3 the
                    // delivery-time change.
                    1 -> {
                        // A reminder is sent only when the dialog hands back a non-null body. The
                        // reply is shown by the reminderResult observer, or as an empty toast when
                        // it has no message.
                        ReminderDialog(_mActivity, it.pno, it) { time, body ->
                            // Hurry type 2: a parcel sent to me (the sent lists pass 1).
                            body?.let { orderViewModel.reminder(ReminderBody(it.pno, 2, time)) }
                        }
                    }

                    2 -> {
                        showReceiptPreferenceDialog(it)
                    }

                    3 -> {
                        // Once the time is revised, the list is refreshed with the same trimmed
                        // query.
                        RevisionTimeFragment.showFor(_mActivity, it) { getSearchReturnInfo(binding.searchInfoInput.text.toString().trim()) }
                    }
                }
            }
        }
        searchResultAdapter.setOnItemClickListener(object : MyParcelListAdapter.OnItemClickListener {
            override fun onItemClick(data: OrderListData, view: View?) {
                toDetailFragment(data)
            }

            // Shows the existing evaluation, keyed by the row's recent_pno rather than its pno.
            override fun seeEvaluate(data: OrderListData, position: Int) {
                DisplayDeliveryEvaluateFragment().apply {
                    mOrderOrPnoKey = data.recent_pno
                    orderListData = data
                    show(_mActivity.supportFragmentManager, "dialog_fragment")
                }
            }

            // Registers this fragment as the CommitSuccess callback, whose commit below reruns the
            // search.
            override fun toEvaluate(data: OrderListData, position: Int, chooseStarNumber: Float) {
                DeliveryEvaluateFragment().apply {
                    callBack = this@CReceivePackageSearchFragment
                    arguments = Bundle().apply {
                        // The bundle carries the submit key, the star count picked in the row, the
                        // row position and the whole parcel.
                        putString("submitKey", data.recent_pno)
                        putFloat("chooseStarNumber", chooseStarNumber)
                        putInt("position", position)
                        putSerializable("OrderListData", data)
                    }
                    show(_mActivity.supportFragmentManager, "dialog_fragment")
                }
            }

            override fun packageAgain(data: OrderListData, position: Int) {

            }
        })
        searchResultAdapter.setNotReceiveParcelListener(object : MyParcelListAdapter.NotReceiveParcelListener {
            override fun feedBack(data: OrderListData, v: View?, position: Int) {
                // A value of 1 only tells the user the platform is already handling it, and 2
                // starts the phone-detail lookup. Any other value does nothing.
                when (data.signed_not_received_enabled) {
                    1 -> {
                        this@CReceivePackageSearchFragment.userToast(getString(R.string.platform_processing))
                    }
                    2 -> {
                        pendingPno = data.pno
                        loadingDialog = LoadingDialog(_mActivity)
                        loadingDialog?.setCancelable(false)
                        loadingDialog?.show()
                        orderViewModel.phoneDetail(data.pno)
                    }
                }
            }
        })
        searchResultAdapter.setReceiptPreferenceListener(object : MyParcelListAdapter.ReceiptPreferenceListener {
            override fun set(data: OrderListData, view: View?, position: Int) {
                showReceiptPreferenceDialog(data)
            }

        })
        return searchResultAdapter
    }

    override fun initObserve() {
        // The reminder result is cast to ReminderResData, and its message is toasted.
        orderViewModel.reminderResult.observe(this, ResultObserver(onSuccess = {
            (it as SingleResult<ReminderResData>).onSuccess { code, message, data ->
                this@CReceivePackageSearchFragment.userToast(data.rminder_msg ?: "")
            }
        }
        ))
        // The loading dialog is dismissed before the outcome is checked, so it closes on success
        // and on failure. A non-empty list is displayed. An empty list and a failure both reach
        // successEmptyDisplay, with the code and message wrapped in a BaseResponse.
        orderViewModel.parcelSearchResult.observe(this, ResultObserver(onSuccess = {
            loadingDialog?.dismiss()
            (it as SingleResult<List<OrderListData>>).onSuccess { code, message, data ->
                if (data.isNotEmpty()) {
                    returnSuccessDisplay(data)
                } else {
                    successEmptyDisplay(BaseResponse().apply {
                        this.code = code
                        this.message = message
                    })
                }
            }.onFail { code, message ->
                successEmptyDisplay(BaseResponse().apply {
                    this.code = code
                    this.message = message
                })
            }
        }))
        // A saved customer inquiry only produces a success toast.
        mViewModel.saveCustomerInquiry.observe(this, ResultObserver(onSuccess = {
            it.onSuccess { code, message, data ->
                this@CReceivePackageSearchFragment.userToast(getString(R.string.platform_processing_success))
            }
        }))
        // When the phone detail comes back null, the dialog is dismissed and nothing else is
        // shown. Otherwise the NotReceiveOperationDialog pairs the detail with pendingPno.
        orderViewModel.phoneDetailResult.observe(this, ResultObserver(onSuccess = {
            loadingDialog?.dismiss()
            (it as SingleResult<PhoneDetail?>).onSuccess { code, message, data ->
                data?.let { dataList ->
                    NotReceiveOperationDialog(_mActivity, pendingPno, dataList, {
                        // Whatever the dialog hands back becomes the body of the customer inquiry.
                        mViewModel.saveCustomerInquiry(SaveCustomerInquiryBody(it))
                    })
                }
            }
        }))
        // On success, currentData is cleared so a later config result cannot reopen the preference
        // dialog for a parcel already saved.
        orderViewModel.saveNoteResult.observe(this, ResultObserver(onSuccess = {
            loadingDialog?.dismiss()
            (it as SingleResult<Any?>).onSuccess { _, _, _ ->
                currentData = null
                this@CReceivePackageSearchFragment.userToast(getString(R.string.commit_success))
                // Re-run the current search shortly after the change is saved
                if (!binding.searchInfoInput.text.isNullOrEmpty()) {
                    val searchContent = binding.searchInfoInput.text.toString().trim()
                    // Text made only of spaces passes the null-or-empty check but trims to "", so
                    // no search is rerun.
                    if (searchContent.isEmpty()) return@onSuccess
                    binding.searchInfoInput.postDelayed({ doSearch() }, 500)
                }
            }
        }))
        // Caches the insurance limits with fallbacks. A value of 0 or less, or a null cogs amount,
        // stores "5000000" for the maximum and "100" for the minimum. For example,
        // max_insure_declare_value 0 stores "5000000", and 2000000 stores "2000000".
        configViewModel.config.observe(this, ResultObserver(onSuccess = {
            it.onSuccess { code, message, data ->
                data?.let { content ->
                    AppProfileStore.setAppFlag("force_insured_enabled", content.force_insured_enabled ?: false)
                    AppProfileStore.addCustomAppProfile("max_insure", if (content.max_insure_declare_value > 0) content.max_insure_declare_value.toString() else "5000000")
                    AppProfileStore.addCustomAppProfile("min_insure", if (content.min_insure_declare_value > 0) content.min_insure_declare_value.toString() else "100")
                    AppProfileStore.addCustomAppProfile("cogs_max_insure", if ((content.max_cogs_amount ?: 0L) > 0L) content.max_cogs_amount.toString() else "5000000")
                    AppProfileStore.addCustomAppProfile("cogs_min_insure", if ((content.min_cogs_amount ?: 0L) > 0L) content.min_cogs_amount.toString() else "100")
                    // Only a present preference config is cached. Without it,
                    // showReceiptPreferenceDialog keeps fetching the config on each call.
                    if (content.parcel_preference_config != null) {
                        AppProfileStore.saveAnyObject("parcel_preference_config", content.parcel_preference_config)
                    }
                    // Opens the dialog that showReceiptPreferenceDialog deferred. Any config
                    // result that arrives while currentData is still set opens it.
                    currentData?.let { data ->
                        ReceiptPreferenceDialog(_mActivity, LocalReceiptPreference(data.pno, data.handover_thailandpost_enabled), {
                            loadingDialog = LoadingDialog(_mActivity)
                            loadingDialog?.setCancelable(false)
                            loadingDialog?.show()
                            orderViewModel.saveNote(it)
                        })
                    }
                }
            }
        }))
    }

    fun showReceiptPreferenceDialog(data: OrderListData) {
        // The dialog needs a cached parcel_preference_config. If none is cached, the parcel is
        // parked in currentData and the config is fetched, and the config observer opens the
        // dialog afterwards.
        val parcelPreferenceConfig = AppProfileStore.getAnyObject("parcel_preference_config", ParcelPreferenceConfig::class.java)
        if (parcelPreferenceConfig == null) {
            currentData = data
            configViewModel.config()
        } else {
            ReceiptPreferenceDialog(_mActivity, LocalReceiptPreference(data.pno, data.handover_thailandpost_enabled), {
                loadingDialog = LoadingDialog(_mActivity)
                loadingDialog?.setCancelable(false)
                loadingDialog?.show()
                orderViewModel.saveNote(it)
            })
        }
    }

    /**
     * Reruns the search with the trimmed current input, as the delayed refreshes require.
     */
    private fun doSearch() {
        getSearchReturnInfo(binding.searchInfoInput.text.toString().trim())
    }

    /**
     * A null or negative position skips the refresh, as does input that is empty or only spaces.
     * Otherwise the search reruns 500 ms later, as it does after a saved note.
     */
    override fun commit(position: Int?) {
        if (position != null && position > -1 && !binding.searchInfoInput.text.isNullOrEmpty()) {
            val searchContent = binding.searchInfoInput.text.toString().trim()
            if (searchContent.isEmpty()) return
            binding.searchInfoInput.postDelayed({ doSearch() }, 500)
        }
    }
}
