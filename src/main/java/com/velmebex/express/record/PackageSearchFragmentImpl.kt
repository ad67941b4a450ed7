/*
 * Search page for orders of type SEND_TO_ME. A query is saved to history, a non-cancelable loading
 * dialog is shown and registered with the base class, and the order view model is asked to search.
 * Search results, receive actions, inquiries, preference updates and config all arrive through
 * LiveData observers registered in initObserve. The list adapter routes item taps, not-received
 * reports and receipt preference requests back to this fragment. A commit with a valid code
 * re-runs the current search after a delay, and the receipt preference dialog needs the parcel
 * preference config, which is requested first when it is missing.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.view.View
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.CommitSuccess
import com.velmebex.enterpriseuser.record.LocalReceiptPreference
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.SendToMeAdapter
import com.velmebex.express.R
import com.velmebex.express.deliver.ParcelPreferenceConfig
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.ReceiptPreferenceDialog
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog

@AndroidEntryPoint
class PackageSearchFragmentImpl : PackageSearchFragmentBase(), CommitSuccess {

    var extraInfo: String? = null

    init {
        // Runs at construction, so the flag is in place before any lifecycle callback runs.
        setReceiveParcel(true)
    }

    /**
     * Ignores a null or negative code, an empty field, and a field of only whitespace. For
     * example, "  " passes the first text check but trims to empty and returns.
     */
    override fun commit(integer: Int?) {
        if (integer == null || integer <= -1) return
        if (binding.searchEdit.text.isNullOrEmpty()) return

        val content = CommonHelper.getTrimmedText(binding.searchEdit)
        if (content.isNullOrEmpty()) return

        // search again after 500ms
        binding.searchEdit.postDelayed(SearchDelayRunnable(this, 1), 500L)
    }

    /**
     * This is the same type string that getSearchReturnInfo sends in the search body.
     */
    override fun findType(): String = "SEND_TO_ME"

    override fun getSearchReturnInfo(searchContent: String) {
        // History is saved before the request is made, whatever the search's outcome.
        saveSearchHistory(searchContent)

        val dialog = LoadingDialog(_mActivity)
        dialog.setCancelable(false)
        dialog.show()
        // The dialog is handed to the base class rather than kept in a local field here.
        setLoadingDialog(dialog)

        // The result is not returned here; it is delivered through the searchResult observer set
        // in initObserve.
        orderViewModel.searchOrders(ParcelSearchBody(searchContent, "SEND_TO_ME"))
    }

    override fun initAdapter(): MyParcelListAdapter {
        val adapter: MyParcelListAdapter = SendToMeAdapter(true, `CReceivePackageSearchFragment$initAdapter$1`(this))

        // Item taps, not-received reports and receipt preference requests all call back into this
        // fragment.
        adapter.setOnItemClickListener(SearchItemClickListener(this))

        adapter.setNotReceiveParcelListener(NotReceiveParcelClickListener(this))

        // receipt preference dialog callback
        adapter.setReceiptPreferenceListener { orderListData ->
            showReceiptPreferenceDialog(orderListData)
        }

        return adapter
    }

    /**
     * Each observer uses this fragment as its lifecycle owner, so it is removed when the fragment
     * is destroyed. Every value passes through EventUnhandledObserver before reaching its handler.
     */
    override fun initObserve() {
        orderViewModel.orderListResult
            .observe(this, EventUnhandledObserver(`CReceivePackageSearchFragment$initObserve$1`(this)))
        orderViewModel.receiveResult
            .observe(this, EventUnhandledObserver(`CReceivePackageSearchFragment$initObserve$2`(this)))
        mViewModel.saveCustomerInquiry
            .observe(this, EventUnhandledObserver(`CReceivePackageSearchFragment$initObserve$3`(this)))
        orderViewModel.searchResult
            .observe(this, EventUnhandledObserver(`CReceivePackageSearchFragment$initObserve$4`(this)))
        orderViewModel.preferenceResult
            .observe(this, EventUnhandledObserver(`CReceivePackageSearchFragment$initObserve$5`(this)))
        configViewModel.config
            .observe(this, EventUnhandledObserver(`CReceivePackageSearchFragment$initObserve$6`(this)))
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        binding.searchEdit.hint = getString(R.string.myPackageSearchHint_)
    }

    /**
     * Shows the receipt preference dialog, loading the preference config first if it is missing.
     */
    fun showReceiptPreferenceDialog(orderListData: OrderListData) {
        // Reads the stored config under the key parcel_preference_config; null means no config is
        // stored.
        val cfg = ConfigManager.get(ParcelPreferenceConfig::class.java, "parcel_preference_config")

        if (cfg == null) {
            // The order is stored and the config is requested, with the response arriving through
            // the configViewModel.config observer. No dialog is created on this call.
            setCurrentData(orderListData)
            configViewModel.config()
            return
        }

        // The dialog gets the order's pno and its handover_thailandpost_enabled value.
        ReceiptPreferenceDialog(
            _mActivity,
            LocalReceiptPreference(orderListData.pno, orderListData.handover_thailandpost_enabled),
            `CReceivePackageSearchFragment$showReceiptPreferenceDialog$1`(this)
        )
    }
}
