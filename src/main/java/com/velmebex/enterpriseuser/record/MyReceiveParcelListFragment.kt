/*
 * Lists the parcels sent to the user, page by page, and runs the actions a user can take on each
 * parcel. The init block builds the list adapter, whose item menu sends reminders, opens the
 * receipt preference dialog or reschedules delivery. initObserve connects view-model results to
 * toasts, dialogs and list reloads. The receipt preference dialog needs the parcel preference
 * config stored in ConfigManager. When that config is missing, the chosen order waits in
 * currentData, the config is fetched, and the config observer opens the dialog once the config is
 * saved.
 */
package com.velmebex.enterpriseuser.record

import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.common.operation.ReminderBody
import com.velmebex.common.record.MyParcelListFragment
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.SendToMeAdapter
import com.velmebex.express.R
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.deliver.ParcelPreferenceConfig
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.NotReceiveOperationDialog
import com.velmebex.express.operation.OperationDialog
import com.velmebex.express.operation.ReceiptPreferenceDialog
import com.velmebex.express.operation.ReminderDialog
import com.velmebex.express.operation.RevisionTimeFragment
import com.velmebex.express.parcel.data.ParcelInfoListBody
import com.velmebex.express.suggestion.SaveCustomerInquiryBody
import com.velmebex.common.operation.ReminderResData
import com.velmebex.core.netx.SingleResult
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.toast
import app.util3.AppUtils.handleSingleSuccess
import config.ConfigManager

@AndroidEntryPoint
open class MyReceiveParcelListFragment : MyParcelListFragment() {
    /**
     * Set by showReceiptPreferenceDialog when no config is cached and read by the config observer;
     * it goes back to null only after a preference is saved successfully.
     */
    var currentData: OrderListData? = null
    /**
     * Fetches the shared config and is scoped to this fragment through viewModels().
     */
    private val configViewModel: MaterialViewModel by viewModels()
    init {
        // Each tapped order opens the operation dialog; its last argument is true only when the
        // order's state is 1 or 2.
        val adapter = SendToMeAdapter { data ->
            OperationDialog(_mActivity, data, data.express_category, data.state == 2 || data.state == 1) { it, type, i ->
                // 1：催件，2：收件偏好，3：改约派送时间
                when (it) {
                    1 -> {
                        ReminderDialog(_mActivity, data.pno, data) { message: String?, d: OrderListData? ->
                            d?.let {
                                // When the dialog returns no order, no reminder request is sent.
                                // Hurry type 2: a parcel sent to me (the sent lists pass 1); the dialog's second value is the pno.
                                orderViewModel.reminder(ReminderBody(it.pno, 2, message))
                            }
                        }
                    }
                    2 -> {
                        showReceiptPreferenceDialog(data)
                    }
                    3 -> {
                        // After a reschedule, loading restarts from page 1 so the changed order is
                        // shown again.
                        RevisionTimeFragment.showFor(_mActivity, data) { mCurrentPage = 1; loadDataFromNet(mCurrentPage) }
                    }
                }
            }
        }
        // The list's own receipt preference control runs the same config check as menu action 2.
        adapter.setReceiptPreferenceListener(object : MyParcelListAdapter.ReceiptPreferenceListener {
            override fun set(item: OrderListData, v: View?, actionType: Int) {
                showReceiptPreferenceDialog(item)
            }
        })
        mParcelListAdapter = adapter
        isReceiveParcel = true
    }

    /**
     * Type key sent with every list request that loadDataFromNet builds.
     */
    override fun findType(): String {
        return "SEND_TO_ME"
    }

    override fun initObserve() {
        // Shows the server's reminder message, or an empty toast when that message is null.
        orderViewModel.reminderResult.observe(this, EventUnhandledObserver({
            handleSingleSuccess(
                it as SingleResult<ReminderResData>,
            ) { i, message, result ->
                toast(result.rminder_msg ?: "")
            }
        }))
        // Both indicators are stopped before the result is checked; page 1 replaces the adapter
        // data, and later pages are appended because mCurrentPage > 1.
        orderViewModel.parcelInfoListResult.observe(this, EventUnhandledObserver({
            binding.refreshLayoutRoot?.endRefreshing()
            binding.refreshLayoutRoot?.endLoadingMore()
            handleSingleSuccess(it as SingleResult<ParcelListData>) { i, m, result ->
                isLastPage = result.last_page
                // Every parcel in this list gets package_status 1 before it is displayed.
                result.parcel_info_simples.forEach {
                    it.package_status = 1
                }
                mParcelListAdapter.updateData(result.parcel_info_simples, mCurrentPage > 1)
            }
        }))
        mViewModel.saveCustomerInquiry.observe(this, EventUnhandledObserver({
            handleSingleSuccess(it) { i, m, r ->
                toast(getString(R.string.platform_processing_success))
                mCurrentPage = 1
                loadDataFromNet(mCurrentPage)
            }
        }))
        // Not-received options open for mPno only when a phone detail came back; the chosen type
        // is sent as a customer inquiry, and its success reloads page 1.
        orderViewModel.phoneDetailResult.observe(this, EventUnhandledObserver({
            handleSingleSuccess(it as SingleResult<PhoneDetail?>) { i, m, r ->
                if (r != null) {
                    NotReceiveOperationDialog(_mActivity, mPno, r) { type ->
                        mViewModel.saveCustomerInquiry(SaveCustomerInquiryBody(type))
                    }
                }
            }
        }))
        // Clearing currentData stops a later config result from opening the dialog again for an
        // order that is already handled.
        orderViewModel.receiptPreferenceResult.observe(this, EventUnhandledObserver({
            handleSingleSuccess(it) { i, m, r ->
                currentData = null
                toast(getString(R.string.commit_success))
                mCurrentPage = 1
                loadDataFromNet(mCurrentPage)
            }
        }))

        configViewModel.config.observe(this, EventUnhandledObserver({
            handleSingleSuccess(it) { i, m, result ->
                //保存配置
                val response = result
                // 保存通用配置信息
                ConfigManager.preferences.edit().putBoolean("force_insured_enabled", response.force_insured_enabled ?: false).commit()
                // Non-positive limits fall back to defaults and are stored as strings, so a
                // max_insure_declare_value of 0 stores "5000000" and a minimum of 0 stores "100".
                ConfigManager.put("max_insure", (if (response.max_insure_declare_value > 0L) response.max_insure_declare_value else 5000000L).toString())
                ConfigManager.put("min_insure", (if (response.min_insure_declare_value > 0L) response.min_insure_declare_value else 100L).toString())
                // A null cogs amount counts as 0 here, so it also takes the fallback.
                ConfigManager.put("cogs_max_insure", (if ((response.max_cogs_amount ?: 0L) > 0L) response.max_cogs_amount else 5000000L).toString())
                ConfigManager.put("cogs_min_insure", (if ((response.min_cogs_amount ?: 0L) > 0L) response.min_cogs_amount else 100L).toString())
                // The preference config is saved only when present, so showReceiptPreferenceDialog
                // keeps fetching until a response includes one.
                if (response.parcel_preference_config != null) {
                    ConfigManager.save(response.parcel_preference_config, "parcel_preference_config")
                }
                // Opens the dialog for the order parked by showReceiptPreferenceDialog, if there
                // is one.
                currentData?.apply {
                    ReceiptPreferenceDialog(_mActivity, LocalReceiptPreference(pno, handover_thailandpost_enabled)) {
                        orderViewModel.setReceiptPreference(it)
                    }
                }
            }
        }))
    }

    /**
     * Stops both indicators before sending the request; the result observer stops them again when
     * the page arrives.
     */
    override fun loadDataFromNet(currentPage: Int) {
        binding.refreshLayoutRoot?.endRefreshing()
        binding.refreshLayoutRoot?.endLoadingMore()
        orderViewModel.parcelInfoList(
            ParcelInfoListBody(currentPage, pageType(), findType())
        )
    }

    fun showReceiptPreferenceDialog(orderListData: OrderListData) {
        // A cached config lets the dialog open at once; otherwise the order waits in currentData
        // until the config observer handles it.
        val config: ParcelPreferenceConfig? = ConfigManager.get(ParcelPreferenceConfig::class.java, "parcel_preference_config")
        if (config == null) {
            currentData = orderListData
            configViewModel.config()
        } else {
            ReceiptPreferenceDialog(_mActivity, LocalReceiptPreference(orderListData.pno, orderListData.handover_thailandpost_enabled)) {
                orderViewModel.setReceiptPreference(it)
            }
        }
    }
}
