/*
 * Shows the detail of one claim. getLayoutView inflates the screen and binds its list and title
 * bar. onViewPrepared then wires the back button, requests the detail for mClaimId and attaches a
 * CompensationDetailAdapter. The response reaches the list only through updateData on that
 * adapter, so with no mClaimId or a failed response the list stays empty.
 */
package com.velmebex.common.compensation

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerTitleBinding
import app.binding.RetrofitBuilder
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import app.util4.AppUrlHelper
import app.imaging.ViewFinder
import app.net.util.NetClientUtils
import com.velmebex.core.fragment.BaseFragment
import retrofit2.converter.gson.GsonConverterFactory
class CompensationDetailFragment : BaseFragment() {

    lateinit var binding: RecyclerTitleBinding
    lateinit var mCompensationDetailAdapter: CompensationDetailAdapter
    /**
     * Must be set before onViewPrepared runs; when it is null no request is made.
     */
    var mClaimId: String? = null

    override fun getLayoutView(): View {
        val view =
            layoutInflater.inflate(R.layout.fragment_compensation_detail, null, false)
        // A missing child view fails at once with its resource name in the message, instead of
        // failing later at first use.
        val scheduleRecyclerView =
            ViewFinder.findChildViewById(R.id.scheduleRecyclerView, view) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.scheduleRecyclerView
                        )
                    )
                )
        val titleBar =
            ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.titleBar
                        )
                    )
                )
        binding = RecyclerTitleBinding(view as ConstraintLayout, scheduleRecyclerView, titleBar)
        return view
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener { _mActivity.finish() }
        // The request is launched before initPageViews creates the adapter, and the adapter is
        // used only after awaitFlashResponse returns.
        mClaimId?.let {
            loadDataFromNet(it)
        }
        initPageViews()
    }

    private fun initPageViews() {
        mCompensationDetailAdapter = CompensationDetailAdapter()
        binding.recyclerView.adapter = mCompensationDetailAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun loadDataFromNet(currentPage: String) {
        lifecycleScope.launchWhenCreated {
            // Uses the host returned by getHostUrl and falls back to the common host when that
            // yields null.
            val url =
                AppUrlHelper.getHostUrl("userAgent", false) ?: AppUrlHelper.getCommonHostUrl()
            val service = RetrofitBuilder(5).apply {
                client = NetClientUtils.getHttpClient()
                addConverterFactory(GsonConverterFactory.create())
            }.createService(url, CompensationService::class.java)
            val applyDetail = service.applyDetail(currentPage).awaitFlashResponse()
            // Only code 1 updates the list. A null response or any other code leaves the rows
            // unchanged and shows no message.
            if (applyDetail?.code == 1) {
                with(binding) {
                    mCompensationDetailAdapter.updateData(applyDetail.data)
                }
            }
        }
    }
}
