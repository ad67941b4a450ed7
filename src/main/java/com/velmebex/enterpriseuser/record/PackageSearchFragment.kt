/*
 * Searches the signed-in user's parcels and shows the results in a list. When the search field
 * gains focus, the list is hidden and the search history saved for this customer is shown.
 * Submitting text from the keyboard or tapping a history entry saves the term, shows a loading
 * dialog and asks ParcelViewModel for results; the observers set up in initObserve then fill the
 * list or show the empty state. Row actions make one-off Retrofit calls and open dialogs. Screens
 * opened with request code 273 cause the current search to run again when they return RESULT_OK.
 */
package com.velmebex.enterpriseuser.record

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.databinding.FragmentSearchMyPackageBinding
import app.binding.RetrofitBuilder
import config.ConfigManager
import com.velmebex.common.CommonHelper
import com.velmebex.common.operation.ReminderBody
import com.velmebex.common.operation.ReminderResData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.adapter.MyParcelListAdapter
import com.velmebex.enterpriseuser.record.adapter.SearchHistoryAdapter
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.operation.MoreOperationDialog
import com.velmebex.express.operation.ProcessingStatusDialog
import com.velmebex.express.operation.ReminderDialog
import com.velmebex.express.operation.StatusCallback
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.data.ParcelSearchBody
import com.velmebex.express.record.UpdateParcelFragment
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.openWebUrl
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.util3.AppUtils.handleSingleFailure
import com.velmebex.core.netx.SingleResult
import app.util3.AppUtils.handleSingleSuccess
import app.util4.AppUrlHelper
import javax.inject.Inject
import org.jetbrains.anko.support.v4.toast
import navigation.ActivityNavigator
import app.net.util.NetClientUtils
import handler.ApiResponse
import app.imaging.ViewFinder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hilt injects userCacheService, and the three view models are scoped to this fragment. The open
 * members (initAdapter, toDetailFragment, initObserve, getSearchReturnInfo, preParcel, findType)
 * are the points a subclass can override.
 */
@AndroidEntryPoint
open class PackageSearchFragment : Hilt_PackageSearchFragment() {

    @Inject
    lateinit var userCacheService: UserCacheService

    val orderViewModel: ParcelViewModel by viewModels()

    val configViewModel: MaterialViewModel by viewModels()
    val mViewModel: SuggestionViewModel by viewModels()
    /**
     * Assigned only in getLayoutView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSearchMyPackageBinding

    /**
     * Assigned in initRecyclerView, which must run before setListener because setListener
     * registers row callbacks on this adapter.
     */
    lateinit var mParcelListAdapter: MyParcelListAdapter

    /**
     * Replaced on every search and dismissed by the parcelSearchResult observer.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Set in onViewPrepared and part of the history key. If neither user has an id it stays empty,
     * so the key becomes just "_" plus the suffix.
     */
    var customerId: String = ""

    /**
     * Only forwarded to the detail screen; nothing here sets it to true.
     */
    var isReceiveParcel: Boolean = false

    /**
     * Checks the seven required child views one by one. missingId always holds the id being
     * checked, so the exception names the first view that is absent. The binding is created only
     * when all seven are found.
     */
    override fun getLayoutView(): View {
        val root = layoutInflater.inflate(R.layout.fragment_search_my_package, null, false)
        var missingId = R.id.cancelSearch
        val cancelSearch = ViewFinder.findChildViewById(R.id.cancelSearch, root) as TextView?
        if (cancelSearch != null) {
            missingId = R.id.historyGroup
            val historyGroup = ViewFinder.findChildViewById(R.id.historyGroup, root) as Group?
            if (historyGroup != null) {
                missingId = R.id.historyView
                val historyView = ViewFinder.findChildViewById(R.id.historyView, root) as RecyclerView?
                if (historyView != null) {
                    missingId = R.id.searchHistoryText
                    if (ViewFinder.findChildViewById(R.id.searchHistoryText, root) as TextView? != null) {
                        missingId = R.id.searchInfoInput
                        val searchInfoInput =
                            ViewFinder.findChildViewById(R.id.searchInfoInput, root) as ClearImageEditText?
                        if (searchInfoInput != null) {
                            missingId = R.id.searchParcelList
                            val searchParcelList =
                                ViewFinder.findChildViewById(R.id.searchParcelList, root) as RecyclerView?
                            if (searchParcelList != null) {
                                missingId = R.id.titleBar
                                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, root) as TitleBar?
                                if (titleBar != null) {
                                    binding = FragmentSearchMyPackageBinding.bind(root)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the error
        // message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The KA user's profile id wins when it is non-empty. Otherwise the common user's id is used
     * if it is non-null, even when it is empty.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        if (!userCacheService.kaUser()?.profile?.id.isNullOrEmpty()) {
            customerId = userCacheService.kaUser()?.profile?.id!!
        } else if (userCacheService.commonUser()?.profile?.id != null) {
            customerId = userCacheService.commonUser()?.profile?.id.toString()
        }
        initRecyclerView()
        // The focus listener is registered in setListener, so the requestFocus below fires it: the
        // result list is hidden and the history is loaded.
        setListener()
        binding.searchInfoInput.requestFocus()
        showSoftInput(binding.searchInfoInput)
    }

    private fun initRecyclerView() {
        mParcelListAdapter = initAdapter()
        binding.searchParcelList.adapter = mParcelListAdapter
        binding.searchParcelList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.searchParcelList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, including the first, gets this top offset; the dimension is truncated
                // to whole pixels.
                outRect.top = resources.getDimension(R.dimen.view_margin_padding_10).toInt()
            }
        })
        //历史
        binding.historyView.adapter = SearchHistoryAdapter { position, history ->
            binding.historyGroup.visibility = View.GONE
            (binding.historyView.adapter as? SearchHistoryAdapter)?.clearPositionData(position)
            // The tapped entry has already been removed from the adapter. The save inside
            // getSearchReturnInfo prepends it again, which moves it to the top of the history.
            // clearFocus has no effect on history, because the focus listener only reacts when
            // focus is gained.
            hideSoftInput()
            binding.searchInfoInput.clearFocus()
            binding.searchInfoInput.setText(history)
            getSearchReturnInfo(history)
        }
        binding.historyView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * The constructor flag is true. Only a row click does anything (it opens the detail screen);
     * the other three callbacks are empty.
     */
    open fun initAdapter(): MyParcelListAdapter {
        val mParcelListAdapter = MyParcelListAdapter(true)
        mParcelListAdapter.setOnItemClickListener(object : MyParcelListAdapter.OnItemClickListener {
            override fun onItemClick(item: OrderListData, view: View?) {
                toDetailFragment(item)
            }

            override fun packageAgain(item: OrderListData, position: Int) {

            }

            override fun seeEvaluate(item: OrderListData, position: Int) {

            }

            override fun toEvaluate(item: OrderListData, position: Int, starNumber: Float) {

            }
        })
        return mParcelListAdapter
    }

    /**
     * Opens ParcelDetailFragment inside UserShellActivity by class name, with its arguments in a
     * bundle. Request code 273 is the one onActivityResult uses to refresh the results.
     */
    open fun toDetailFragment(item: OrderListData) {
        val title = ParcelDetailFragment::class.java.canonicalName
        val bundle = Bundle()
        bundle.putSerializable("parcelData", item)
        bundle.putBoolean("isReceiveParcel", isReceiveParcel)
        startActivityForResult(
            ActivityNavigator.createIntent(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf("fragment_class_name" to title, "params" to bundle)
            ),
            273
        )
    }

    private fun setListener() {
        binding.titleBar.back.setOnClickListener {
            hideSoftInput()
            _mActivity.finish()
        }

        // Each time focus is gained, the results are hidden and the history is reloaded. Losing
        // focus changes nothing; a search hides the history group.
        binding.searchInfoInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchParcelList.visibility = View.GONE
                getSearchHistory()
            }
        }

        binding.cancelSearch.setOnClickListener {
            hideSoftInput()
            _mActivity.finish()
        }

        // Returns true for the search action, so the keyboard event is consumed. Blank or
        // whitespace-only text is consumed without a request. Other text is trimmed before
        // sending, so "  AB12 " is searched as "AB12".
        binding.searchInfoInput.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
                binding.searchInfoInput.clearFocus()
                if (binding.searchInfoInput.text.isNullOrEmpty() || CommonHelper.getTrimmedText(binding.searchInfoInput)
                        .isNullOrEmpty()
                ) {
                } else {
                    getSearchReturnInfo(binding.searchInfoInput.text.toString().trim())
                }
                true
            } else {
                false
            }
        }

        // Both row actions are handled here: the exception button shows the processing status, and
        // the more button runs the pre-change check.
        mParcelListAdapter.setParcelExceptionListener(object : MyParcelListAdapter.ParcelExceptionListener {
            override fun feedBack(item: OrderListData, view: View?, pos: Int) {
                checkParcelException(item)
            }
        })

        mParcelListAdapter.setMoreOperationListener(object : MyParcelListAdapter.MoreOperationListener {
            override fun moreOperation(item: OrderListData, view: View?, pos: Int) {
                preParcel(item)
            }
        })
        // Runs once from onViewPrepared, so the observers are registered only once.
        initObserve()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 273 with RESULT_OK and non-blank text repeats the search; that search
        // also saves the term to history again. Other results are ignored.
        when (requestCode) {
            273 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (!binding.searchInfoInput.text.isNullOrEmpty() && !CommonHelper.getTrimmedText(binding.searchInfoInput)
                                .isNullOrEmpty()
                        ) {
                            getSearchReturnInfo(binding.searchInfoInput.text.toString().trim())
                        }
                    }
                }
            }
        }
    }

    /**
     * Any search result dismisses the loading dialog. An empty success and a failure both go to
     * successEmptyDisplay, with the code and message wrapped in an ApiResponse; a null message
     * becomes "".
     */
    open fun initObserve() {
        orderViewModel.parcelSearchResult.observe(this, EventUnhandledObserver {
            loadingDialog?.dismiss()
            (it as SingleResult<List<OrderListData>>).handleSingleSuccess { httpCode, msg, data: List<OrderListData> ->
                if (data.isNotEmpty()) {
                    for (orderListData in data) {
                        // Every returned item gets package_status 0 before it reaches the adapter.
                        orderListData.package_status = 0
                    }
                    // An empty success list shows the empty state instead of the result list.
                    returnSuccessDisplay(data)
                } else {
                    successEmptyDisplay(ApiResponse().apply {
                        code = httpCode
                        message = msg ?: ""
                    })
                }
            }
            it.handleSingleFailure { httpCode, msg ->
                successEmptyDisplay(ApiResponse().apply {
                    code = httpCode
                    message = msg ?: ""
                })
            }
        })
        // Only a successful reminder shows a toast (a null message shows ""); failures show
        // nothing.
        orderViewModel.reminderResult.observe(this, EventUnhandledObserver {
            (it as SingleResult<ReminderResData>).handleSingleSuccess { _, _, data: ReminderResData ->
                this@PackageSearchFragment.toast(
                    data.rminder_msg ?: ""
                )
            }
        })
    }

    /**
     * The term is saved before the request. The dialog cannot be cancelled and closes only when
     * parcelSearchResult delivers a result. The request carries the text and findType().
     */
    open fun getSearchReturnInfo(searchContent: String) {
        saveSearchHistory(searchContent)
        loadingDialog = LoadingDialog(_mActivity).apply {
            setCancelable(false)
        }
        loadingDialog?.show()
        orderViewModel.parcelSearch(
            ParcelSearchBody(
                searchContent,
                findType()
            )
        )
    }

    /**
     * The previous history is taken from the adapter's list, not read back from ConfigManager.
     * Example: with stored entries A..J, searching B gives [B,A,B,C..J], and distinct turns that
     * into [B,A,C..J]; searching K gives 11 entries, and J is dropped.
     */
    fun saveSearchHistory(searchContent: String) {
        binding.historyGroup.visibility = View.GONE
        val mList = mutableListOf<String>()
        if ((binding.historyView.adapter as? SearchHistoryAdapter)?.historyList?.isNullOrEmpty() == false) {
            mList.addAll((binding.historyView.adapter as SearchHistoryAdapter).historyList)
        }
        mList.add(0, searchContent)
        val key = "_" + customerId + SEARCH_MY_PARCEL_HISTORY
        // Keep at most the ten most recent distinct entries
        ConfigManager.save(mList.distinct().filterIndexed { index, _ -> index <= 9 }, key)
    }

    /**
     * Uses the same key as saveSearchHistory. The raw List is cast to strings. An empty or missing
     * list leaves the group's visibility unchanged.
     */
    private fun getSearchHistory() {
        val key = "_" + customerId + SEARCH_MY_PARCEL_HISTORY
        val historyList = ConfigManager.get(List::class.java, key)
        if (!historyList.isNullOrEmpty()) {
            binding.historyGroup.visibility = View.VISIBLE
            (binding.historyView.adapter as? SearchHistoryAdapter)?.setSearchList(
                historyList as List<String>
            )
        }
    }

    /**
     * null is ignored. The adapter is reattached before updating, and the list is shown
     * afterwards.
     */
    fun returnSuccessDisplay(data: List<OrderListData>?) {
        if (data == null) return
        binding.searchParcelList.adapter = mParcelListAdapter
        mParcelListAdapter.updateData(data)
        binding.searchParcelList.visibility = View.VISIBLE
    }

    /**
     * Used both for a success with no rows and for any failure; the adapter shows the empty state
     * from the code and message.
     */
    fun successEmptyDisplay(responseListData: ApiResponse) {
        binding.searchParcelList.adapter = mParcelListAdapter
        mParcelListAdapter.setEmptyData(responseListData)
        binding.searchParcelList.visibility = View.VISIBLE
    }

    val CODE_NO_PACKAGE = 100142
    val CODE_NO_MESSAGE = 100143
    var currentData: OrderListData? = null

    /**
     * Builds a new Retrofit client for each call, using the host under the "getway" key or the
     * common host when that is null. It asks for the processing status of the parcel number and
     * findType(). A null response, or a code other than 1, does nothing.
     */
    private fun checkParcelException(item: OrderListData) {
        lifecycleScope.launchWhenCreated {
            val baseUrl = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            CommonHelper.createApi(
                builder,
                baseUrl ?: AppUrlHelper.getCommonHostUrl(),
                RecordService::class.java
            ).getProcessingStatus(
                item.pno,
                findType()
            ).awaitFlashResponse()?.let { result ->
                if (result.code == 1) {
                    ProcessingStatusDialog(
                        _mActivity,
                        item,
                        result.data,
                        object : StatusCallback {
                            override fun operation(status: ProcessingStatus, toastEnable: Boolean) {
                                // When toastEnable is true, the processing result is fetched and
                                // shown as a toast. Otherwise a complaint page is opened, built
                                // from the parcel number, status code, phone and findType.
                                if (toastEnable) {
                                    processingResults(item.pno)
                                } else {
                                    // The common user's phone is used when a common user exists,
                                    // otherwise the KA user's. The !! calls throw if the chosen
                                    // user or its profile is missing.
                                    val commonUser = userCacheService.commonUser()
                                    val kaUser = userCacheService.kaUser()
                                    val phone = if (commonUser != null) {
                                        commonUser.profile!!.mobile
                                    } else {
                                        kaUser!!.profile!!.mobile
                                    }
                                    _mActivity?.openWebUrl(
                                        "${AppUrlHelper.getHostUrl(
                                            "user_ui",
                                            false
                                        )}complaint2/${item.pno}/${status.code}/$phone?findType=${findType()}"
                                    )
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * The pre-change check passes update_enabled to the dialog. Operator 1 opens
     * UpdateParcelFragment with the data the dialog returns, using request code 273 so the search
     * refreshes on return. Any other operator opens ReminderDialog.
     */
    open fun preParcel(item: OrderListData) {
        lifecycleScope.launchWhenCreated {
            val baseUrl = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            CommonHelper.createApi(
                builder,
                baseUrl ?: AppUrlHelper.getCommonHostUrl(),
                RecordService::class.java
            ).getPreParcelChange(item.pno).awaitFlashResponse()?.let { result ->
                if (result.code == 1) {
                    MoreOperationDialog(
                        _mActivity,
                        item,
                        result.data.update_enabled
                    ) { operator, data ->
                        when (operator) {
                            1 -> {
                                val className = UpdateParcelFragment::class.java.canonicalName
                                val bundle = Bundle()
                                bundle.putSerializable("parcelData", data)
                                startActivityForResult(
                                    ActivityNavigator.createIntent(
                                        requireActivity(),
                                        UserShellActivity::class.java,
                                        arrayOf("fragment_class_name" to className, "params" to bundle)
                                    ),
                                    273
                                )
                            }
                            else -> {
                                ReminderDialog(
                                    _mActivity,
                                    item.pno,
                                    item,
                                ) { message, reminderData ->
                                    if (reminderData != null) {
                                        // A reminder is sent only when the dialog returns non-null
                                        // data; its reply arrives through the reminderResult
                                        // observer set up in initObserve.
                                        orderViewModel.reminder(ReminderBody(reminderData.pno, 1, message))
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
     * The default is "MY_SEND". It goes into the search body, the status request and the complaint
     * URL, so a subclass that overrides it changes all three.
     */
    open fun findType() = "MY_SEND"

    /**
     * Looks up the host under the "userAgent" key, with false, and shows the returned message as a
     * toast only when the code is 1.
     */
    private fun processingResults(pno: String?) {
        lifecycleScope.launchWhenCreated {
            val baseUrl = AppUrlHelper.getHostUrl("userAgent", false)
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            CommonHelper.createApi(
                builder,
                baseUrl ?: AppUrlHelper.getCommonHostUrl(),
                RecordService::class.java
            ).getProcessingResults(pno).awaitFlashResponse()?.let { result ->
                if (result.code == 1) {
                    this@PackageSearchFragment.toast(result.data.message ?: "")
                }
            }
        }
    }

    companion object {
        /**
         * Suffix of the per-customer history key. For example, customerId "42" gives
         * "_42searchMyParcelHistory".
         */
        const val SEARCH_MY_PARCEL_HISTORY = "searchMyParcelHistory"
    }
}
