/*
 * Lists parcels for the compensation screen one page at a time, fetching each page from
 * CompensationService and handing the rows to an adapter. The adapter's buttons open the payment
 * web page, an alert or a detail screen. onViewPrepared installs the adapter through the
 * overridable setAdapter before the superclass setup runs. Subclasses change only the adapter and
 * pageType. loadDataFromNet builds a new Retrofit client on every call, stops both refresh
 * indicators and then passes the rows on, together with whether a load-more was in progress.
 * onResume starts a refresh on every resume except while isFirst is set.
 */
package com.velmebex.common.compensation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.CommonHelper
import com.velmebex.common.record.MyParcelListFragment
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import dagger.hilt.android.AndroidEntryPoint
import app.util4.AppUrlHelper
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
open class CompensatingFragment : MyParcelListFragment() {

    open fun setAdapter() {
        mParcelListAdapter = CompensationAdapter().apply {
            setApplyClick(object : CompensationAdapter.ApplyCallBack {
                override fun applyClick(claimId: String?, confirmText: String?, item: OrderListData) {
                    if (!TextUtils.isEmpty(claimId) && !TextUtils.isEmpty(confirmText)) {
                        applyto(claimId!!, confirmText!!, item)
                    }
                }

                override fun payOffTip(storeClaim: String) {
                    requireActivity().alert {
                        message = storeClaim
                        positiveButton(getString(R.string.confirm)) {

                        }
                    }.show()
                }

                override fun viewDetail(clainId: String) {
                    val detailFragment = CompensationDetailFragment()
                    detailFragment.mClaimId = clainId
                    (parentFragment as ExpressFragment).start(detailFragment)
                }

            })
        }
    }

    /**
     * The coroutine starts once the lifecycle reaches CREATED, is suspended while below that state
     * and is cancelled on destroy.
     */
    override fun loadDataFromNet(currentPage: Int) {
        lifecycleScope.launchWhenCreated {
            val userAgentUrl = AppUrlHelper.getHostUrl("userAgent", false)
            val userService: CompensationService = RetrofitBuilder(5).let {
                it.client = NetClientUtils.getHttpClient()
                it.addConverterFactory(GsonConverterFactory.create())
                // If no userAgent host is configured (a null value), the common host URL is used
                // instead.
                CommonHelper.createApi(
                        it,
                        userAgentUrl ?: AppUrlHelper.getCommonHostUrl(),
                        CompensationService::class.java
                )
            }
            // The result may be null, and the safe call below treats null the same as a code other
            // than 1.
            val result =
                    userService.getParcelList(currentPage, pageType()).awaitFlashResponse()
            // Both indicators are stopped before the code check, so a failed or null response
            // still ends the refresh and load-more spinners.
            binding.refreshLayoutRoot?.endRefreshing()
            binding.refreshLayoutRoot?.endLoadingMore()
            // Only code 1 updates anything. A null parcel list still updates isLastPage but leaves
            // the current items.
            if (result?.code == 1) {
                isLastPage = result.data.last_page
                if (result.data.parcel_info_simples != null) {
                    // The second argument is true only while a load-more is in progress, and a
                    // null isLoadingMore counts as false.
                    mParcelListAdapter.updateData(
                            result.data.parcel_info_simples,
                            binding.refreshLayoutRoot?.isLoadingMore == true
                    )
                }
            }
        }
    }

    /**
     * The URL is the user_ui host, then apply-payment/, then confirmText, then claimType from the
     * row. For example, confirmText P1 with claim_button_state_v2 of 2 gives host +
     * "apply-payment/P1?claimType=2".
     */
    fun applyto(clain_id: String, confirmText: String, item: OrderListData) {
        requireActivity().startActivity<FlashWebActivity>(
                "web_param_url" to AppUrlHelper.getHostUrl("user_ui", false) + "apply-payment/" + confirmText + "?claimType=" + item.claim_button_state_v2
        )
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // The adapter must be assigned before super runs, and subclasses swap it in here by
        // overriding setAdapter.
        setAdapter()
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped, so only later returns to the page start a refresh.
        if (!isFirst) {
            binding.refreshLayoutRoot?.beginRefreshing()
        }
    }
}
