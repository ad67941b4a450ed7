package com.velmebex.creditpay.repayment.record

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.credit.ui.EmptyCreditAdapter
import app.imaging.ViewFinder
import util.handleError
import util.handleFailure
import util.handleSuccess
import util.logContentSelect
import databinding.InstalmentRecordBinding
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.repayment.record.adapter.RecordAdapter
import com.velmebex.creditpay.repayment.record.record.data.RepaymentRecord
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import clicks.debounceClick
import navigation.ActivityNavigator
import refresh.LoadMoreViewHolder
import refresh.RefreshDelegate

/**
 * 分期支付还款记录
 *
 */
@AndroidEntryPoint
class InstalmentRecordFragment : BaseFragment() {
    private var queryId: String? = null
    private var queryType: String? = null
    private val mRecordViewModel: RecordViewModel by viewModels()
    internal lateinit var binding: InstalmentRecordBinding
    internal lateinit var mAdapter: RecordAdapter
    internal lateinit var mEmptyAdapter: EmptyCreditAdapter
    internal val emptyData = ArrayList<String>()

    private val mRefreshDelegate = object : RefreshDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            initData()
        }

        // Returning false ends load-more at once; only pull-down refresh reloads, via initData,
        // the same full list.
        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            return false
        }
    }

    private fun initData() {
        // 类型 "3" 不按 Id 查询
        mRecordViewModel.repaymentRecordList(
            if (queryType == "3") null else queryId,
            queryType
        )
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        logContentSelect("money_view", "flm_paid")
        // Read before initData so the first query uses them; with no arguments both stay null and
        // the query still runs.
        arguments?.apply {
            queryId = getString(QUERY_ID, null)
            queryType = getString(QUERY_TYPE, null)
        }
        initRefreshLayout()
        initRecyclerView()
        initData()
        // Taps within 600 ms are ignored, so one tap cannot finish the activity twice.
        debounceClick(binding.titleBar, 600L) {
            logContentSelect("money_click", "flm_paid_back")
            _mActivity.finish()
        }

        // Registered after initData; LiveData still hands a newly active observer its latest
        // value, so an early result is delivered here.
        mRecordViewModel.repaymentRecordListLiveDataValue().observe(this, EventUnhandledObserver {
            //请求成功
            it.handleSuccess(successBlock = { _, _, recordList ->
                if (recordList.isNotEmpty()) {
                    // Set back on every non-empty result, since an earlier empty or failed result
                    // may have swapped in mEmptyAdapter.
                    binding.recyclerView.adapter = mAdapter
                    mAdapter.updateData(recordList)
                } else {
                    binding.recyclerView.adapter = mEmptyAdapter
                    // Cleared first so the empty list always shows one message, not one more per
                    // failed refresh.
                    emptyData.clear()
                    emptyData.add(resources.getString(R.string.no_repayment_record))
                    mEmptyAdapter.updateData(emptyData)
                }
            })
            //请求失败
            it.handleFailure(failureBlock = { _, _ ->
                binding.recyclerView.adapter = mEmptyAdapter
                emptyData.clear()
                emptyData.add(resources.getString(R.string.no_repayment_record))
                mEmptyAdapter.updateData(emptyData)
            })
            //请求异常
            it.handleError(errorBlock = { _ ->
                binding.recyclerView.adapter = mEmptyAdapter
                emptyData.clear()
                emptyData.add(resources.getString(R.string.no_repayment_record))
                mEmptyAdapter.updateData(emptyData)
            })
            //进行下拉刷新的操作 恢复原来的状态
            binding.refreshLayout.d()
            binding.refreshLayout.c()
        })
    }

    private fun initRecyclerView() {
        mAdapter = RecordAdapter()
        mEmptyAdapter = EmptyCreditAdapter()
        // Shown until the first response replaces it with records or the empty message.
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : ItemClickListener<RepaymentRecord> {
            override fun onItemClick(item: RepaymentRecord, position: Int) {
                logContentSelect("money_click", "flm_paid_record")
                // The detail screen gets this record's repaymentBillId under QUERY_ID inside the
                // "params" bundle.
                ActivityNavigator.startActivity(
                    requireActivity(),
                    CreditPayShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to InstalmentRecordDetailFragment::class.java.canonicalName,
                        "params" to Bundle().apply { putString(QUERY_ID, item.repaymentBillId) }
                    )
                )
            }
        })
    }

    /**
     * 设置支持下拉刷新
     */
    private fun initRefreshLayout() {
        // 为 BGARefreshLayout 设置 RefreshViewHolder
        val refreshViewHolder =
            LoadMoreViewHolder(this@InstalmentRecordFragment.context, true)
        refreshViewHolder.drawableRes = R.drawable.icon_flash_money_refrash//设置下拉刷新图片
        refreshViewHolder.colorRes = R.color.color_ffea//设置背景信息
        binding.refreshLayout.setDelegate(mRefreshDelegate)
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder)
    }

    override fun getLayoutView(): View? {
        // Inflated with no parent, so the root's own layout_ attributes are not applied.
        val root = layoutInflater.inflate(R.layout.fragment_instalment_record_layout, null, false)
        // 逐个查找子视图，缺失时抛出异常并给出视图 Id
        var id = R.id.rl_refresh_record
        val refreshLayout = ViewFinder.findChildViewById(R.id.rl_refresh_record, root) as BGARefreshLayout?
        if (refreshLayout != null) {
            id = R.id.rv_record
            val recyclerView = ViewFinder.findChildViewById(R.id.rv_record, root) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.titleBar
                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, root) as TitleBar?
                if (titleBar != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val rootLayout = root as ConstraintLayout
                    binding = InstalmentRecordBinding(rootLayout, refreshLayout, recyclerView, titleBar)
                    return rootLayout
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DETAIL_ID = "detailId"
        /**
         * 查询 Id Key
         */
        const val QUERY_ID = "queryId"
        /**
         * 查询类型
         */
        const val QUERY_TYPE = "queryType"
    }
}
