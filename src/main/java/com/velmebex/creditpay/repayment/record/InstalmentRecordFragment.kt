/*
 * Shows a list of instalment repayment records with pull-to-refresh, and opens a detail screen
 * when a record is tapped. On setup it reads a query id and type from the arguments, builds the
 * refresh layout and adapters, and asks RecordViewModel for the list. The result comes back
 * through LiveData. A non-empty list goes to RecordAdapter. An empty list, a failure or an error
 * shows EmptyCreditAdapter with one "no repayment record" row. A pull-down repeats the same
 * request through initData.
 */
package com.velmebex.creditpay.repayment.record

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.credit.ui.EmptyCreditAdapter
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import app.util3.AppUtils.logContentSelect
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import com.velmebex.express.modules.databinding.FragmentInstalmentRecordLayoutBinding
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.common.adapter.ItemClickListener
import com.velmebex.creditpay.repayment.record.adapter.RecordAdapter
import com.velmebex.creditpay.repayment.record.record.data.RepaymentRecord
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.utils.clickWithTrigger
import navigation.ActivityNavigator

/**
 * 分期支付还款记录
 *
 */
@AndroidEntryPoint
class InstalmentRecordFragment : Hilt_InstalmentRecordFragment() {
    /**
     * Both stay null unless the arguments carry QUERY_ID or QUERY_TYPE; onViewPrepared fills them
     * before the first initData call.
     */
    private var queryId: String? = null
    private var queryType: String? = null
    private val mRecordViewModel: RecordViewModel by viewModels()
    internal lateinit var binding: FragmentInstalmentRecordLayoutBinding
    internal lateinit var mAdapter: RecordAdapter
    internal lateinit var mEmptyAdapter: EmptyCreditAdapter
    internal val emptyData = ArrayList<String>()

    /**
     * A pull-down simply re-issues the request. Returning false from the load-more callback tells
     * BGARefreshLayout that there is no further page to load.
     */
    private val mRefreshDelegate = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            initData()
        }

        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            return false
        }
    }

    /**
     * Only starts the request. The list is drawn later, by the observer registered in
     * onViewPrepared.
     */
    private fun initData() {
        // 类型 "3" 不按 Id 查询
        mRecordViewModel.repaymentRecordList(
            if (queryType == "3") null else queryId,
            queryType
        )
    }

    /**
     * Arguments must be read before initData, or the first request goes out with null id and type.
     * The refresh layout and adapters must exist before the observer can touch them.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        logContentSelect("money_view", "flm_paid")
        arguments?.apply {
            queryId = getString(QUERY_ID, null)
            queryType = getString(QUERY_TYPE, null)
        }
        initRefreshLayout()
        initRecyclerView()
        initData()
        binding.titleBar.clickWithTrigger(600L) {
            logContentSelect("money_click", "flm_paid_back")
            _mActivity.finish()
        }

        // EventUnhandledObserver receives the request outcome. Success, failure and error each
        // pick which adapter the RecyclerView shows.
        mRecordViewModel.repaymentRecordListLiveDataValue().observe(this, EventUnhandledObserver {
            //请求成功
            it.handleSingleSuccess({ _, _, recordList ->
                if (recordList.isNotEmpty()) {
                    binding.rvRecord.adapter = mAdapter
                    mAdapter.updateData(recordList)
                } else {
                    binding.rvRecord.adapter = mEmptyAdapter
                    // Clearing before adding keeps exactly one message row, even after repeated
                    // empty results.
                    emptyData.clear()
                    emptyData.add(resources.getString(R.string.no_repayment_record))
                    mEmptyAdapter.updateData(emptyData)
                }
            })
            //请求失败
            it.handleSingleFailure({ _, _ ->
                binding.rvRecord.adapter = mEmptyAdapter
                emptyData.clear()
                emptyData.add(resources.getString(R.string.no_repayment_record))
                mEmptyAdapter.updateData(emptyData)
            })
            //请求异常
            it.handleSingleError({ _ ->
                binding.rvRecord.adapter = mEmptyAdapter
                emptyData.clear()
                emptyData.add(resources.getString(R.string.no_repayment_record))
                mEmptyAdapter.updateData(emptyData)
            })
            //进行下拉刷新的操作 恢复原来的状态
            binding.rlRefreshRecord.endRefreshing()
            binding.rlRefreshRecord.endLoadingMore()
        })
    }

    private fun initRecyclerView() {
        mAdapter = RecordAdapter()
        mEmptyAdapter = EmptyCreditAdapter()
        // The record adapter is shown until the first result arrives; the observer may swap in the
        // empty adapter later.
        binding.rvRecord.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(item: Any?, position: Int) {
                // The cast throws ClassCastException if the adapter ever passes anything other
                // than a RepaymentRecord.
                item as RepaymentRecord
                logContentSelect("money_click", "flm_paid_record")
                // Opens CreditPayShellActivity with the detail fragment's class name. The record's
                // repaymentBillId is passed under QUERY_ID in the "params" bundle.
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
            BGAMoocStyleRefreshViewHolder(this@InstalmentRecordFragment.context, true)
        refreshViewHolder.setOriginalImage(R.drawable.icon_flash_money_refrash)//设置下拉刷新图片
        refreshViewHolder.setUltimateColor(R.color.color_ffea)//设置背景信息
        binding.rlRefreshRecord.setDelegate(mRefreshDelegate)
        binding.rlRefreshRecord.setRefreshViewHolder(refreshViewHolder)
    }

    override fun getLayoutView(): View? {
        // Inflates with no parent and does not attach, so the caller decides where the returned
        // root goes.
        val root = layoutInflater.inflate(R.layout.fragment_instalment_record_layout, null, false)
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentInstalmentRecordLayoutBinding.bind(root)
        return binding.root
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
