/*
 * Shows a paged, pull-to-refresh list of suggestions of one type, fetched through
 * SuggestionViewModel. Pull-down, resume and load-more all call getData with a page number.
 * Results come back through the observer registered in onViewPrepared, which replaces the list on
 * page 1, appends on later pages, or swaps in an empty-state adapter when page 1 has nothing.
 * currentPage is shared state: the refresh delegate advances or resets it before each request, and
 * the observer overwrites it with the returned page or steps it back. binding is only assigned in
 * getLayoutView, so that must run before onViewPrepared or onResume touch it.
 */
package com.velmebex.express.suggestion

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshListBinding
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.common.adapter.OnItemClickListener
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.suggestion.adapter.EmptyFeedbackAdapter
import com.velmebex.express.suggestion.adapter.FeedBackAdapter
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
import app.imaging.ViewFinder
@AndroidEntryPoint
open class FeedBackListFragment : Hilt_FeedBackListFragment() {

    private val mViewModel: SuggestionViewModel by viewModels()
    private lateinit var binding: RefreshListBinding
    private lateinit var mAdapter: FeedBackAdapter
    private lateinit var mEmptyAdapter: EmptyFeedbackAdapter

    /**
     * 1-based page counter, read by the observer to choose between replacing the list and
     * appending to it.
     */
    private var currentPage = 1
    /**
     * Gets one placeholder object so EmptyFeedbackAdapter has exactly one row to draw.
     */
    private val emptyList: ArrayList<Any> = ArrayList()
    /**
     * Sent with every request and passed to the detail screen as "question_type"; open so
     * subclasses can change it.
     */
    open var suggestType: String = "1"

    private val mRefreshDelegate = object :
        BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            // Going back to page 1 makes the observer replace the list instead of appending.
            currentPage = 1
            getData(currentPage)
        }

        // The page is advanced before the request. If that page comes back empty or fails, the
        // observer steps it back so the next load-more asks for the same page again.
        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            currentPage++
            getData(currentPage)
            // Returning true keeps the load-more state open until the observer calls
            // endLoadingMore.
            return true
        }
    }
    private fun getData(currentPage: Int) {
        // The result is not returned here; it arrives later through suggestionListResult.
        mViewModel.getSuggestionList(SuggestType(currentPage, suggestType))
    }

    /**
     * 初始化下拉刷新的ViewHolder和监听器
     *
     * @param hasDelegate 是否设置下拉刷新监听器
     */
    private fun initRefreshLayout(hasDelegate: Boolean) {
        val refreshViewHolder =
            BGAMoocStyleRefreshViewHolder(
                _mActivity,
                true
            )
        refreshViewHolder.setOriginalImage(R.drawable.flash)
        refreshViewHolder.setUltimateColor(R.color.color_ffea)
        // With false, the header still shows, but pulling or scrolling starts no request.
        binding.refreshLayout.setDelegate(if (hasDelegate) mRefreshDelegate else null)
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder)
    }

    override fun getLayoutView(): View? {


        val view =
            layoutInflater.inflate(
                R.layout.fragment_feedback_list_layout,
                null,
                false
            )
        // Id of the first required view that could not be found
        var missingId = R.id.feedback_refresh
        // If this lookup fails, missingId still names the refresh layout; otherwise it is moved to
        // the list id.
        val refreshLayout = ViewFinder.findChildViewById(R.id.feedback_refresh, view) as BGARefreshLayout?
        if (refreshLayout != null) {
            missingId = R.id.parcelRecyclerView
            val listView = ViewFinder.findChildViewById(R.id.parcelRecyclerView, view) as RecyclerView?
            if (listView != null) {
                // Assumes the layout root is a ConstraintLayout; any other root throws
                // ClassCastException here.
                val root = view as ConstraintLayout
                binding = RefreshListBinding(root, refreshLayout, listView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // For example, a layout that has the refresh view but no list reports the
        // parcelRecyclerView name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, e.g. on return from the detail screen, so pages loaded
        // earlier are replaced.
        currentPage = 1
        getData(currentPage)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        initRefreshLayout(true)
        mAdapter = FeedBackAdapter()
        mEmptyAdapter = EmptyFeedbackAdapter()
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(data: Any?, position: Int) {
                val bundle = Bundle()
                // Assumes every item FeedBackAdapter reports is a SuggestionItem; anything else
                // throws ClassCastException.
                bundle.putSerializable("detail", data as SuggestionItem)
                bundle.putString("question_type", suggestType)
                // The shell activity gets the detail fragment's class name and its bundle as
                // extras.
                ActivityNavigator.startActivity(
                    requireActivity(), SuggestionShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "fragment_class_name" to FeedBackDetailFragment::class.java.canonicalName,
                        "params" to bundle
                    )
                )
            }

        })
        binding.listView.adapter = mAdapter
        mViewModel.suggestionListResult.observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { code, msg, result ->
                val bd = result as SuggestionListData
                if (!bd.list.isNullOrEmpty()) {
                    // Uses the page the server returned, so the next load-more continues from
                    // there.
                    currentPage = bd.page
                    // Puts the real adapter back if the empty placeholder was showing.
                    if(binding.listView.adapter !is FeedBackAdapter) {
                        binding.listView.adapter = mAdapter
                    }
                    if (currentPage == 1)
                        mAdapter.updateData(bd.list)
                    else mAdapter.addData(bd.list)
                } else {
                    // Here currentPage is still the requested page. For example, load-more moves 3
                    // to 4, page 4 is empty, and the counter goes back to 3.
                    if (currentPage == 1) {
                        emptyList.clear()
                        emptyList.add(Any())
                        binding.listView.adapter = mEmptyAdapter
                        mEmptyAdapter.updateData(emptyList)
                    }else{
                        currentPage--
                    }
                }
            }
            // A failed later page steps the counter back, so the next load-more asks for it again.
            if (it !is SingleResult.Success<*> && currentPage > 1) currentPage--
            binding.refreshLayout.endRefreshing()
            // Together with endRefreshing above, this runs for every result, so whichever
            // indicator is active stops even on failure.
            binding.refreshLayout.endLoadingMore()
        })
    }


}
