/*
 * Shows a paged list of the user's parcels with pull-to-refresh and load-more, and sends item
 * actions to dialogs and detail screens. Paging state lives in mCurrentPage and isLastPage.
 * loadDataFromNet asks ParcelViewModel for one page, and the parcelInfoListResult observer set up
 * in initObserve either replaces the adapter's list (page 1) or appends to it. Item actions fetch
 * extra data through a RecordService built for each call, then open dialogs or screens hosted in
 * UserShellActivity, whose results come back through onActivityResult and reload page 1.
 * Subclasses change what is listed by overriding pageType and findType.
 */
package com.velmebex.common.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MyParcelListBinding
import app.binding.RetrofitBuilder
import app.util4.AppUrlHelper
import navigation.ActivityNavigator
import app.net.util.NetClientUtils
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import app.util3.AppUtils
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.CommitSuccess
import com.velmebex.common.invoice.ItemOffsetDecoration
import com.velmebex.common.operation.ReminderBody
import com.velmebex.common.operation.ReminderResData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.ParcelDetailFragment
import com.velmebex.enterpriseuser.record.ParcelListData
import com.velmebex.enterpriseuser.record.RecordService
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.MoreOperationDialog
import com.velmebex.express.operation.ProcessingStatusDialog
import com.velmebex.express.operation.ReminderDialog
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.data.ParcelInfoListBody
import com.velmebex.express.record.UpdateParcelFragment
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.AndroidAlertBuilder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Open so that other list screens can reuse the paging and item actions while overriding
 * initObserve, loadDataFromNet, pageType, findType and the item handlers; as a CommitSuccess it
 * also reloads the list when commit is called.
 */
@AndroidEntryPoint
open class MyParcelListFragment : HiltComponentBaseFragment(), CommitSuccess {

    lateinit var binding: MyParcelListBinding
    /**
     * Set from each successful page's last_page flag; while it is true, load-more returns false
     * and no further page is requested.
     */
    var isLastPage = false
    /**
     * Passed unchanged to the detail screen; this class only reads it and never sets it to true.
     */
    var isReceiveParcel = false
    /**
     * Page number last requested, starting at 1; the result observer reads it (greater than 1
     * means append) so it must be set before the request is sent.
     */
    var mCurrentPage: Int = 0
    var mPno: String? = null

    @Inject
    lateinit var userCacheService: UserCacheService
    var mParcelListAdapter = MyParcelListAdapter()
    var isFirst = true


    /**
     * Fragment-scoped view model that performs the list and reminder requests and publishes their
     * results as LiveData observed in initObserve.
     */
    val orderViewModel: ParcelViewModel by viewModels()
    val mViewModel: SuggestionViewModel by viewModels()

    /**
     * binding is lateinit, so any access to it before this runs throws; the refresh layout becomes
     * the fragment's root view.
     */
    override fun getLayoutView(): View? {
        binding = MyParcelListBinding.inflate(layoutInflater)
        return binding.refreshLayout
    }

    /**
     * Registers observers before requesting page 1, so the first result has a listener when it
     * arrives.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        val mContext = requireContext()
        //设置上拉刷新和下拉加载更多
        val refreshViewHolder =
            BGAMoocStyleRefreshViewHolder(mContext, true)
        // The holder gets the app's image, color and load-more text before it is attached to the
        // layout.
        refreshViewHolder.let {
            it.setOriginalImage(R.drawable.flash)
            it.setUltimateColor(R.color.color_ffea)
            it.setLoadingMoreText(getString(R.string.load_moredata))
        }
        binding.refreshLayoutRoot.setRefreshViewHolder(refreshViewHolder)
        binding.refreshLayoutRoot.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            // Pull-down always restarts from page 1, so its result replaces the list and drops any
            // later pages.
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) = reloadFirstPage()

            // Pulling up asks for the next page until the last one has come.
            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                if (isLastPage) return false
                // Example: with pages 1 and 2 shown and isLastPage false, a pull-up sets
                // mCurrentPage to 3 and requests page 3; returning true tells the layout it is
                // loading more.
                mCurrentPage++
                loadDataFromNet(mCurrentPage)
                return true
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mParcelListAdapter
        binding.recyclerView.addItemDecoration(ItemOffsetDecoration(this, 1))
        // Each listener is constructed with this fragment so item actions can reach its state and
        // methods.
        mParcelListAdapter.setOnItemClickListener(MyParcelListItemClickListener(this))
        mParcelListAdapter.setMoreOperationListener(MyParcelListMoreOperationListener(this))
        mParcelListAdapter.setParcelExceptionListener(MyParcelListExceptionListener(this))
        mParcelListAdapter.setNotReceiveParcelListener(MyParcelListNotReceiveListener(this))

        initObserve()
        // Resetting the counter makes the observer treat the first result as a replacement, not an
        // append.
        mCurrentPage = 1
        loadDataFromNet(1)
    }

    open fun initObserve() {
        orderViewModel.parcelInfoListResult.observe(this, EventUnhandledObserver {
            // Both loading indicators are stopped on every result, success or not, before the page
            // counter is adjusted.
            binding.refreshLayoutRoot?.endRefreshing()
            binding.refreshLayoutRoot?.endLoadingMore()
            // A failed later page steps the counter back, so the next load-more asks for it again.
            if (it !is SingleResult.Success<*> && mCurrentPage > 1) mCurrentPage--
            AppUtils.handleSingleSuccess(it as SingleResult<ParcelListData>, { _: Int, _: String?, result: ParcelListData ->
                isLastPage = result.last_page
                // Every parcel in the page has package_status reset to 0 before display, whatever
                // value the response carried.
                result.parcel_info_simples.forEach {
                    it.package_status = 0
                }
                // Pages after the first are appended to the shown list.
                mParcelListAdapter.updateData(
                    result.parcel_info_simples,
                    mCurrentPage > 1
                )
            })
        })
        // A successful reminder shows its message as a toast, or an empty toast when the message
        // is null.
        orderViewModel.reminderResult.observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it as SingleResult<ReminderResData>, { _: Int, _: String?, result: ReminderResData ->
                toast(result.rminder_msg ?: "")
            })
        })

    }

    /**
     * Shared by pull-down and the delayed reload in commit.
     */
    private fun reloadFirstPage() {
        mCurrentPage = 1
        loadDataFromNet(1)
    }

    /**
     * The body combines the page number with the subclass-specific pageType and findType; the
     * result arrives later through parcelInfoListResult, not as a return value.
     */
    open fun loadDataFromNet(currentPage: Int) {
        binding.refreshLayoutRoot?.endRefreshing()
        binding.refreshLayoutRoot?.endLoadingMore()
        this.orderViewModel.parcelInfoList(ParcelInfoListBody(currentPage, pageType(), findType()))
    }

    /**
     * Fetches change eligibility for item.pno and, on response code 1, opens MoreOperationDialog
     * with data.update_enabled. Choice 1 opens UpdateParcelFragment with request code 12, so a
     * RESULT_OK return reloads page 1; any other choice opens ReminderDialog, which sends a
     * reminder for the parcel through orderViewModel.
     */
    open fun preParcel(item: OrderListData) {
        // launchWhenCreated runs the call in lifecycleScope and suspends it while the lifecycle is
        // below CREATED.
        lifecycleScope.launchWhenCreated {
            // The "getway" host is used, with the common host as fallback when it is null; each
            // call builds a new Retrofit builder with the shared HTTP client and a Gson converter.
            val url = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getHttpClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            val recordService = CommonHelper.createApi(
                builder,
                url ?: AppUrlHelper.getCommonHostUrl(),
                RecordService::class.java
            )
            recordService.getPreParcelChange(item.pno)
                .awaitFlashResponse()?.apply {
                    if (code == 1) {
                        MoreOperationDialog(_mActivity, item, data.update_enabled) { inputPhone, orderListData ->
                            when(inputPhone){
                                1->{
                                    val populatedClassName =
                                        UpdateParcelFragment::class.java.canonicalName
                                    val data = Bundle().apply {
                                        putSerializable("parcelData", orderListData)
                                    }
                                    startActivityForResult(
                                        ActivityNavigator.createIntent(
                                            requireActivity(),
                                            UserShellActivity::class.java,
                                            arrayOf("fragment_class_name" to populatedClassName, "params" to data)
                                        ),
                                        12
                                    )
                                }
                                else->{
                                    ReminderDialog(_mActivity, item.pno,item) { pno, orderListData ->
                                        orderListData?.let {
                                            orderViewModel.reminder(ReminderBody(it.pno, 1, pno))
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
        }
    }

    /**
     * Defaults are page type 1 and find type "MY_SEND"; subclasses override them to list a
     * different set, and findType is also sent with the processing-status query.
     */
    open fun pageType(): Int {
        return 1
    }

    open fun findType(): String {
        return "MY_SEND"
    }

    /**
     * Opens ParcelDetailFragment with the item and isReceiveParcel; request code 273 makes a
     * RESULT_OK return reload page 1.
     */
    open fun toParcelDetail(item: OrderListData) {
        val populatedName = ParcelDetailFragment::class.java.canonicalName
        val params = Bundle().apply {
            putSerializable("parcelData", item)
            putBoolean("isReceiveParcel", isReceiveParcel)
        }
        startActivityForResult(
            ActivityNavigator.createIntent(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf("fragment_class_name" to populatedName, "params" to params)
            ),
            273
        )

    }

    /**
     * Queries the processing status for the parcel and, on code 1, shows ProcessingStatusDialog.
     * The chosen status code is parsed as an int: 1 opens the detail screen, 2 fetches and shows
     * processing results, and 3, a non-numeric code or any other value does nothing.
     */
    fun checkParcelException(item: OrderListData) {
        lifecycleScope.launchWhenCreated {
            val url = AppUrlHelper.getHostUrl(
                "getway",
                true
            )
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getHttpClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            val recordService = CommonHelper.createApi(
                builder,
                url ?: AppUrlHelper.getCommonHostUrl(),
                RecordService::class.java
            )
            recordService.getProcessingStatus(
                item.pno,
                findType()
            ).awaitFlashResponse()?.apply {
                if (code == 1) {
                    ProcessingStatusDialog(
                        _mActivity,
                        item,
                        data
                    ) { status, _ ->
                        when (status.code.toIntOrNull()) {
                            1 -> {
                                toParcelDetail(item)
                            }
                            2 -> {
                                processingResults(item.pno)
                            }
                            3 -> {

                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Uses the "userAgent" host with the flag false, falling back to the common host; on code 1 it
     * shows data.message in an alert whose confirm button only closes it.
     */
    private fun processingResults(pno: String) {
        lifecycleScope.launchWhenCreated {
            val url = AppUrlHelper.getHostUrl(
                "userAgent",
                false
            )
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getHttpClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            val recordService = CommonHelper.createApi(
                builder,
                url ?: AppUrlHelper.getCommonHostUrl(),
                RecordService::class.java
            )
            recordService.getProcessingResults(
                pno
            ).awaitFlashResponse()?.apply {
                if (code == 1) {
                    requireActivity().alert(data.message, null) {
                        (this as AndroidAlertBuilder).negativeButton(R.string.confirm) {

                        }
                    }.show()
                }
            }

        }

    }

    /**
     * Request codes 12 (edit screen) and 273 (detail screen) reload from page 1 on RESULT_OK, and
     * 11 updates the evaluate state of one row; a non-OK result or any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            11 -> {
                if (Activity.RESULT_OK == resultCode) {
                    // A missing intent or extra becomes -1, which fails the check below, so no row
                    // is touched.
                    val position = data?.getIntExtra("position", -1) ?: -1
                    if (position > -1) {
                        mParcelListAdapter.updateEvaluateState(position)
                    }
                }
            }
            273 -> {
                if (Activity.RESULT_OK == resultCode) {
                    mCurrentPage = 1
                    loadDataFromNet(1)
                }
            }
            12 -> {
                if (Activity.RESULT_OK == resultCode) {
                    mCurrentPage = 1
                    loadDataFromNet(1)
                }
            }
        }
    }

    /**
     * Reloads page 1 after 500 ms when given a non-null position of 0 or more; null or negative
     * positions do nothing. The reload is posted on the refresh layout, so it runs on the main
     * thread.
     */
    override fun commit(dataPosition: Int?) {
        if (null != dataPosition && dataPosition > -1) {
            binding.refreshLayoutRoot?.postDelayed({ reloadFirstPage() }, 500)
        }
    }


}
