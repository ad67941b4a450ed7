/*
 * Shows a searchable, paged list of material orders with pull-to-refresh and load-more, all served
 * by the view model's fetchOrderListV3. getLayoutView binds the layout, initView sets up the
 * refresh header and the adapter, initData wires the search field and the cancel button, and
 * initListener observes the list, cancel and sign results. The page counter is shared state:
 * onViewReady resets it to 1, load-more raises it before fetching, and the list observer either
 * replaces the list on page 1, appends on later pages, or steps the counter back when a later page
 * is empty or fails. After a cancel or a sign request succeeds, the list reloads from page 1.
 */
package com.velmebex.express.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.velmebex.express.modules.databinding.FragmentMaterialRecordListLayoutBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.utils.clickWithTrigger
import com.velmebex.express.R
import com.velmebex.express.adapter.MaterialOrderAdapter
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.service.CancelSunOrderBody
import com.velmebex.express.service.MaterialOperation
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import com.velmebex.widget.input.ClearImageEditText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import app.imaging.ViewFinder

@AndroidEntryPoint
open class MaterialRecordListFragment : BaseInjectFragment() {
    @Inject lateinit var parcelQueryApi: ParcelQueryApiImpl
    @Inject lateinit var materialActionApi: com.velmebex.express.api.MaterialActionApi
    private val viewModel by viewModels<MaterialOrderViewModel>()

    /**
     * Passed unchanged as the first argument of every fetchOrderListV3 call in this class;
     * subclasses can override it.
     */
    open val startPage: Int = 1
    /**
     * The page of the latest request, starting at 1; when it is 1, the next list result replaces
     * the list instead of being appended.
     */
    private var page = 1

    /**
     * An empty search field gives null rather than an empty string, so requests then carry no
     * keyword.
     */
    val searchKeyword: String?
        get() {
            val s = (binding.etSearchOrder as ClearImageEditText).text.toString()
            return if (!TextUtils.isEmpty(s)) s else null
        }

    private val refreshListener = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            // Pull-to-refresh goes through onViewReady, so it always restarts at page 1 with the
            // current keyword.
            onViewReady()
        }

        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            // The page is advanced before the request. The result observer rolls it back when that
            // page comes back empty or fails.
            page++
            val s = searchKeyword
            viewModel.fetchOrderListV3(startPage,page,s)
            // Returning true lets the layout enter its loading-more state, which the list observer
            // ends with endLoadingMore.
            return true
        }
    }

    private lateinit var binding: FragmentMaterialRecordListLayoutBinding
    private lateinit var mAdapter: MaterialOrderAdapter

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_material_record_list_layout, null, false)
        // Bind the layout's child views; the first one that is missing is reported
        var missingId = R.id.et_search_order
        val etSearchOrder = ViewFinder.findChildViewById(R.id.et_search_order, view) as ClearImageEditText?
        if (etSearchOrder != null) {
            missingId = R.id.recycler_order
            val recyclerOrder = ViewFinder.findChildViewById(R.id.recycler_order, view) as RecyclerView?
            if (recyclerOrder != null) {
                missingId = R.id.refresh_order
                val refreshOrder = ViewFinder.findChildViewById(R.id.refresh_order, view) as BGARefreshLayout?
                if (refreshOrder != null) {
                    missingId = R.id.search_cancel
                    val searchCancel = ViewFinder.findChildViewById(R.id.search_cancel, view) as TextView?
                    if (searchCancel != null) {
                        missingId = R.id.top_view
                        val topView: View? = ViewFinder.findChildViewById(R.id.top_view, view)
                        if (topView != null) {
                            // The binding is created only after all five views are found. A
                            // missing view skips to the throw, carrying the last id set. Example:
                            // if refresh_order is absent, missingId is R.id.refresh_order and its
                            // resource name goes into the message.
                            binding = FragmentMaterialRecordListLayoutBinding.bind(view)
                            return binding.root as ConstraintLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val context = context
        // The true argument turns on load-more for this header, which makes the delegate's
        // load-more callback reachable.
        val viewHolder = BGANormalRefreshViewHolder(context,true)
        viewHolder.setLoadMoreBackgroundDrawableRes(R.drawable.flash)
        viewHolder.setLoadMoreBackgroundColorRes(R.color.color_ffea)
        viewHolder.setLoadingMoreText("more...")
        (binding.refreshOrder as BGARefreshLayout).setRefreshViewHolder(viewHolder)
        (binding.refreshOrder as BGARefreshLayout).setDelegate(refreshListener)
        val adapter = MaterialOrderAdapter(R.layout.item_material_record_layout_new)
        // The callback gets the tapped item and the id of the tapped child view; ids other than
        // these three are ignored.
        adapter.callback = { item, type ->
            when (type) {
                R.id.cancel_order -> {
                    // The trailing lambda shows loading and sends the cancel request; the
                    // orderCancelResult observer dismisses that loading for any outcome.
                    MaterialDialog(_mActivity,item){
                        showLoading()
                        viewModel.cancelOrder(CancelSunOrderBody(item.id,item.barcode))
                    }
                }

                R.id.sign_action -> {
                    MaterialConfirmDialog(_mActivity,item){
                        showLoading()
                        viewModel.confirmSignOrder(CancelSunOrderBody(item.id,item.barcode))
                    }
                }
                R.id.tv_parcel_status -> {
                    //运单详情
                    val bundle = Bundle()
                    bundle.putString("pno", item.pno)
                    // The item's pno goes into the bundle under the key "pno" for the parcel
                    // lookup screen.
                    parcelQueryApi.startQuickInquire(_mActivity,bundle)
                }
            }
        }
        this.mAdapter = adapter
        (binding.recyclerOrder as RecyclerView).adapter = mAdapter
        // Empty here. It runs after the adapter is attached, so an override can already use
        // mAdapter and the binding.
        initData2()
    }

    /**
     * Used by refresh, by the search cancel button and after a cancel or sign succeeds; each call
     * resets paging and fetches page 1 with the current keyword.
     */
    override fun onViewReady() {
        page = 1
        val s = searchKeyword
        viewModel.fetchOrderListV3(startPage,page,s)
    }

    override fun initData() {
        (binding.etSearchOrder as ClearImageEditText).setOnEditorActionListener(MaterialRecordSearchListener(this))
        (binding.etSearchOrder as ClearImageEditText).addTextChangedListener(MaterialRecordSearchWatcher(this))
        (binding.searchCancel as TextView).clickWithTrigger(600){
            (binding.etSearchOrder as ClearImageEditText).setText("")
            onViewReady()
            hideSoftInput()
        }
    }

    override fun initListener() {
        // Both indicators are ended on every result, because either a refresh or a load-more may
        // have sent the request.
        viewModel.orderListResult.observe(this, EventUnhandledObserver{
            (binding.refreshOrder as BGARefreshLayout).endRefreshing()
            (binding.refreshOrder as BGARefreshLayout).endLoadingMore()
            it.onSuccess { _, _, data ->
                if (data.items.isNullOrEmpty()){
                    if (page == 1){
                        mAdapter.updateData(data.items)
                    }else{
                        page--
                    }
                }else{
                    if (page == 1){
                        mAdapter.updateData(data.items)
                    }else{
                        if (!data.items.isNullOrEmpty()){
                            // New items are appended to the adapter's existing list, then the
                            // whole list is redrawn; if the adapter's items are null, nothing is
                            // added.
                            mAdapter.items?.apply {
                                addAll(data.items)
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // A failed load-more leaves that page unfetched, so step back to request it again.
            if (it !is SingleResult.Success<*> && page > 1) page--
        })
        // The loading is dismissed for any outcome. On success, a notice is shown and page 1 is
        // reloaded; on failure, the server message is shown and the list stays as it was.
        viewModel.orderCancelResult.observe(this, EventUnhandledObserver{
            dismissLoading()
            it.onSuccess { _, _, data ->
                MaterialCustomDialog(_mActivity,
                    content = getString(R.string.res_cancel_order_success),
                    leftBtn = getString(R.string.i_know)){}
                onViewReady()
            }
            it.onFail { errorCode, message ->
                MaterialCustomDialog(_mActivity,
                    title = getString(R.string.res_cancel_order_fail),
                    content = message,
                    leftBtn = getString(R.string.i_know)){}
            }
        })
        // Only a successful sign reloads the list; a failed one just dismisses the loading.
        viewModel.signConfirmResult.observe(this, EventUnhandledObserver{
            dismissLoading()
            it.onSuccess { _, _, data ->
                onViewReady()
            }
        })
    }

    open fun initData2() {
    }

    /**
     * Gives other code access to the views; it throws if called before getLayoutView has assigned
     * the binding.
     */
    fun requireBinding(): FragmentMaterialRecordListLayoutBinding = binding

}
