/*
 * Shows a paged list of the user's records in a pull-to-refresh RecyclerView and reloads it after
 * actions on the items. The refresh delegate, onViewPrepared, onHiddenChanged, commit and the
 * result callbacks all lead into getNetData. getNetData fetches one page from one of two endpoints
 * and then either replaces or extends the adapter's list. currentPage and mISLastPage are the
 * shared paging state: a load-more asks for currentPage + 1, and both values change only after a
 * successful response. getLayoutView must run before anything that touches binding, since it
 * creates the binding and attaches the delegate.
 */
package com.velmebex.enterpriseuser.record

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecordBinding
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.CommitSuccess
import com.velmebex.common.evaluate.DisplayPickEvaluateFragment
import com.velmebex.common.evaluate.PickEvaluateFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.adapter.RecordListAdapter
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import javax.inject.Inject
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
open class RecordListFragment : Hilt_RecordListFragment(),
    CommitSuccess {
    companion object {
        /**
         * Request code for the cancel-reason screen started from onCancelTask; an OK result with
         * this code reloads page one in onActivityResult.
         */
        const val REQUEST_CANCEL_CODE = 273
    }

    @Inject
    lateinit var userCacheService: UserCacheService

    lateinit var binding: RecordBinding
    /**
     * Holds the rows shown by recordRecycler; getNetData either replaces its data with updateData
     * or appends to it with addDatas.
     */
    var mAdapter = RecordListAdapter()
    /**
     * One-based number of the last page loaded successfully; it is reset to 1 before every full
     * reload.
     */
    var currentPage = 1
    /**
     * Copied from the last successful response; when true, a load-more shows a toast instead of
     * sending a request.
     */
    var mISLastPage = false
    private val mRefreshDelegate: BGARefreshLayout.BGARefreshLayoutDelegate = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        // Returns whether a load-more request was started; on the last page it only shows a toast
        // and returns false.
        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            if (!mISLastPage) {
                // Asks for the next page without advancing currentPage yet. With currentPage 2
                // this requests page 3, and currentPage becomes 3 only if that response succeeds,
                // so a failed load-more asks for page 3 again next time.
                getNetData(currentPage + 1)
                return true
            }
            this@RecordListFragment.toast(R.string.hintNoMoreData)
            return false
        }

        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            currentPage = 1
            getNetData(currentPage)
        }
    }

    override fun commit(dataPosition: Int?) {
        // The position only gates the reload: null or a negative index is ignored, and any other
        // value reloads the whole first page rather than a single row.
        if (dataPosition != null && dataPosition > -1) {
            // Reload the first page shortly after an evaluation has been committed
            binding.refreshLayout.postDelayed({
                currentPage = 1
                getNetData(1)
            }, 500L)
        }
    }

    override fun getLayoutView(): View? {
        // binding is lateinit and is first assigned here, so commit, getNetData and
        // onHiddenChanged must not run before this method has.
        binding = RecordBinding.inflate(layoutInflater)
        val loadMoreViewHolder = BGAMoocStyleRefreshViewHolder(context, true)
        loadMoreViewHolder.setOriginalImage(R.drawable.flash)
        loadMoreViewHolder.setUltimateColor(R.color.color_ffea)
        loadMoreViewHolder.setLoadingMoreText(getString(R.string.load_moredata))
        binding.refreshLayout.setRefreshViewHolder(loadMoreViewHolder)
        // The delegate turns pull-to-refresh and load-more gestures into getNetData calls.
        binding.refreshLayout.setDelegate(mRefreshDelegate)
        return binding.rootView
    }

    open fun getNetData(pageNumber: Int) {
        // launchWhenCreated runs the block only while the lifecycle is at least CREATED and
        // suspends it otherwise.
        lifecycleScope.launchWhenCreated {
            // A cached commonUser selects getRecordList, and otherwise getKaRecordList is used.
            // Both branches build a fresh Retrofit builder and fall back to the common host URL
            // when getHostUrl returns null.
            val responseData = if (userCacheService.commonUser() != null) {
                val hostUrl = AppUrlHelper.getHostUrl("getway", true)
                val builder = RetrofitBuilder(5)
                builder.client = NetClientUtils.getHttpClient()
                builder.addConverterFactory(GsonConverterFactory.create())
                CommonHelper.createApi(
                    builder,
                    hostUrl ?: AppUrlHelper.getCommonHostUrl(),
                    RecordService::class.java
                )
                    .getRecordList(pageNumber)
                    .awaitFlashResponse()
            } else {
                val hostUrl = AppUrlHelper.getHostUrl("getway", true)
                val builder = RetrofitBuilder(5)
                builder.client = NetClientUtils.getHttpClient()
                builder.addConverterFactory(GsonConverterFactory.create())
                CommonHelper.createApi(
                    builder,
                    hostUrl ?: AppUrlHelper.getCommonHostUrl(),
                    RecordService::class.java
                )
                    .getKaRecordList(pageNumber)
                    .awaitFlashResponse()
            }
            // Both indicators are stopped before the result is checked, so a failed or empty
            // response still clears the refreshing and loading-more states.
            binding.refreshLayout.apply {
                endRefreshing()
                endLoadingMore()
            }
            // A missing response or any code other than 1 leaves the list, currentPage and
            // mISLastPage untouched.
            if (responseData == null || responseData.code != 1) {
                return@launchWhenCreated
            }
            // A response with code 1 but null data also changes nothing.
            responseData.data?.let { data ->
                currentPage = pageNumber
                mISLastPage = data.isLastPage
                // While loading more, the page is appended. Otherwise the list is replaced with this
                // page.
                if (binding.refreshLayout.isLoadingMore) {
                    mAdapter.addDatas(data.list)
                } else {
                    mAdapter.updateData(data.list)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A confirmed cancellation can affect any row, so the list restarts from page one.
        if (requestCode == REQUEST_CANCEL_CODE && resultCode == Activity.RESULT_OK) {
            currentPage = 1
            getNetData(currentPage)
        }
        // Results with request code 11 update one row in place using the position extra. A missing
        // intent gives null and a missing extra gives -1, and both are skipped.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            val position = data?.getIntExtra("position", -1)
            if (position != null && position > -1) {
                mAdapter.updateEvaluateState(position)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reloads page one for every fragment result, whatever its request or result code, including
     * results from the detail screens started with code 190.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        currentPage = 1
        getNetData(currentPage)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again triggers the layout's refresh, which reaches the delegate's
        // refresh callback and reloads page one.
        if (!hidden) {
            binding.refreshLayout.beginRefreshing()
        }
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener { onBackClick(view) }
        // The back arrow is shown only when the host is not a BaseMainActivity; a back click
        // finishes the hosting activity.
        if (_mActivity !is BaseMainActivity) {
            binding.titleBar.back?.visibility = View.VISIBLE
        } else {
            binding.titleBar.back?.visibility = View.GONE
        }
        binding.titleBar.tvRight.setOnClickListener { openKaParcelHome(view) }
        // The first load happens only when either cached user exists. With neither user, the list
        // stays empty until a pull to refresh.
        if (userCacheService.commonUser() != null || userCacheService.kaUser() != null) {
            binding.refreshLayout.beginRefreshing()
        }
        binding.noticeColumn.let {
            it.isSelected = true
            it.setOnClickListener { clicked -> showNoticeDialog(clicked) }

        }
        binding.recordRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every item, including the first, gets a top gap of this dimension in pixels,
                    // truncated from a float to an int.
                    outRect.top = this@RecordListFragment.resources.getDimension(R.dimen.view_margin_padding_10).toInt()
                }
            })

        }
        mAdapter.setOnItemClickListener(object :
            RecordListAdapter.OnItemClickListener {
            // Opens CancelReasonFragment inside a new UserShellActivity and passes the item id
            // under task_id_key; the outcome returns through onActivityResult with
            // REQUEST_CANCEL_CODE.
            override fun onCancelTask(item: RecordItemData, position: Int) {
                val bundle = Bundle()
                bundle.putString("task_id_key", item.id)
                val intent = ActivityNavigator.createIntent(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to CancelReasonFragment::class.java.canonicalName,
                        "params" to bundle
                    )
                )
                startActivityForResult(intent, REQUEST_CANCEL_CODE)
            }

            override fun onModify(item: RecordItemData, position: Int) {
                toModifyTask(item, position)
            }

            override fun onItemClick(item: RecordItemData, view: View?) {
                toTaskDetail(item)
            }

            // The dialer is started from the application context rather than from an activity,
            // which Android allows only with FLAG_ACTIVITY_NEW_TASK set.
            override fun callPhone(item: String) {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$item")).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                ExpressApplication.instance!!.startActivity(intent)
            }

            // The dialog receives the star count already chosen in the row, and state is true only
            // when item.state is 4. Registering this fragment as callBack means that a commit with
            // a non-negative position reloads page one.
            override fun toEvaluate(item: RecordItemData, position: Int, starNumber: Float) {
                PickEvaluateFragment().apply {
                    arguments = Bundle().apply {
                        this.putString("submitKey", item.id)
                        this.putBoolean("state", item.state == 4)
                        this.putFloat("chooseStarNumber", starNumber)
                        this.putInt("position", position)
                        this.putSerializable("RecordItemData", item)
                    }
                    callBack = this@RecordListFragment
                }.let {
                    it.show(_mActivity.supportFragmentManager, "dialog_fragment")
                }

            }


            // Unlike toEvaluate, this registers no callBack, so nothing here triggers a reload.
            override fun seeEvaluate(item: RecordItemData, position: Int) {
                DisplayPickEvaluateFragment().apply {
                    this.mOrderOrPnoKey = item.id
                    this.recordItemData = item
                }.let {
                    it.show(_mActivity.supportFragmentManager, "dialog_fragment")
                }

            }
        })
    }

    fun onBackClick(view: View?) {
        _mActivity.finish()
    }

    fun openKaParcelHome(view: View?) {
        ActivityNavigator.startActivity(
            requireActivity(),
            UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to KAParcelHomeFragment::class.java.canonicalName
            )
        )
    }

    private fun showNoticeDialog(view: View?) {
        // The close listener captures mDialog while it is still null. The variable is assigned
        // when show() returns, which comes before any click can reach the listener.
        var mDialog: DialogInterface? = null
        // Uses the application's current activity rather than this fragment's host; if there is no
        // current activity, no dialog is shown.
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            mDialog = activity.alert {
                View.inflate(
                    ExpressApplication.instance!!.currentActivity!!,
                    R.layout.view_notice_dialog_layout,
                    null
                ).apply {
                    this.findViewById<TextView>(R.id.closeAlert).setOnClickListener { _ ->
                        mDialog?.dismiss()
                    }
                }.let {
                    this.customView = it
                }
            }.show()
        }

    }

    /**
     * Pushes OrderTaskDetailFragment in modify mode with startForResult and code 190;
     * RecordListIndexFragment overrides this to open an activity instead.
     */
    open fun toModifyTask(item: RecordItemData, position: Int) {
        val bundle = Bundle()
        bundle.putString("TaskId", item.id)
        bundle.putBoolean("isModify", true)
        OrderTaskDetailFragment()
            .apply {
                arguments = bundle
            }.let { fragment ->
                startForResult(fragment, 190)
            }
    }

    /**
     * Same as toModifyTask except that isModify is false.
     */
    open fun toTaskDetail(item: RecordItemData) {
        val bundle = Bundle()
        bundle.putString("TaskId", item.id)
        bundle.putBoolean("isModify", false)
        OrderTaskDetailFragment().apply {
            arguments = bundle
        }.let {
            startForResult(it, 190)
        }
    }
}
