/*
 * Lets the user search stored addresses page by page and hands the tapped one back to the calling
 * activity. Text from the SearchView goes through queryAddress, which waits 500 ms and restarts
 * the wait on each change, then QueryRunnable runs getRecordData with mQueryText. getRecordData
 * gets a total count and a 30-row page from the address DAO, adds the page to queryResult and
 * pushes the whole list to the adapter. BGARefreshLayout pull-to-refresh and load-more call
 * getRecordData too, and all calls share lastKeyWord, pageNum, queryResult and haveMore.
 */
package com.velmebex.express.address_lib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import com.velmebex.core.fragment.BaseFragment
import java.util.Locale
import com.velmebex.express.R

class AddressSearchFragment : BaseFragment(), QueryAddressListAdapter.AddressItemClickListener {

    companion object {

        const val ADDRESS_ITEM_REQ = 281

        /**
         * Extra key under which onItemClick puts the chosen AddressTableItem in the result Intent.
         */
        const val ADDRESS_ITEM_KEY = "address_item_key"

    }

    /**
     * Set when a QueryRunnable is built, not when it runs, so refresh and load-more use the newest
     * text even before its delayed query fires.
     */
    var mQueryText: String? = null

    /**
     * Kept so the next queryAddress call can cancel it, leaving only the last text typed within
     * 500 ms to run.
     */
    private var mQueryRunnable: QueryRunnable? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_address_search_layout
    }

    /**
     * Returns RESULT_OK with the tapped item and closes the host activity.
     */
    override fun onItemClick(addressItem: AddressTableItem) {
        _mActivity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(ADDRESS_ITEM_KEY, addressItem)
        })
        _mActivity.finish()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<SearchView>(R.id.searchView).apply {
            isIconified = false
            // Expands the search field and focuses it so the user can type at once.
            onActionViewExpanded()
            requestFocus()
        }

        requireView().findViewById<BGARefreshLayout>(R.id.rl_refresh).apply {
            beginRefreshing()
        }

        initRefreshLayout()

        requireView().findViewById<RecyclerView>(R.id.searchedAddressView).apply {
            layoutManager = LinearLayoutManager(_mActivity)
            addItemDecoration(DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL))
            adapter = QueryAddressListAdapter().apply {
                setOnItemClickListener(this@AddressSearchFragment)
            }
        }
        requireView().findViewById<TextView>(R.id.cancelView).setOnClickListener {
            _mActivity.finish()
        }

        requireView().findViewById<SearchView>(R.id.searchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Null text is not handled here; returning false leaves it to the SearchView.
                    return if (newText == null) {
                        false
                    } else {
                        queryAddress(newText)
                        true
                    }
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    return if (query == null) {
                        false
                    } else {
                        queryAddress(query)
                        true
                    }
                }

            })
        // First load has a null keyword, which counts and pages all addresses.
        queryAddress()
    }

    /**
     * Keyword of the previous load; a different keyword makes getRecordData restart at page 1.
     */
    private var lastKeyWord: String? = null

    /**
     * Total rows for the keyword; compared with queryResult.size to set haveMore.
     */
    private var totalCount: Int? = null

    private fun initRefreshLayout() {
        val loadMoreViewHolder = BGANormalRefreshViewHolder(context, true)
        loadMoreViewHolder.setLoadMoreBackgroundDrawableRes(R.drawable.flash) // 加载更多图标
        loadMoreViewHolder.setLoadMoreBackgroundColorRes(R.color.color_fff3) // 加载更多背景色

        view?.findViewById<BGARefreshLayout>(R.id.rl_refresh)!!.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
                // With no more rows, it shows a toast, ends the load-more state at once and
                // returns false.
                return if (haveMore) {
                    // The layout sets isLoadingMore only after this returns, and getRecordData reads it to
                    // append the next page rather than restart, so the load starts once it is set.
                    view?.post { getRecordData(mQueryText) }
                    true
                } else {
                    Toast.makeText(context, "没有更多数据", Toast.LENGTH_SHORT).show()
                    view?.findViewById<BGARefreshLayout>(R.id.rl_refresh)!!.endLoadingMore()
                    false;
                }
            }

            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
                getRecordData(mQueryText)
            }

        })
        view?.findViewById<BGARefreshLayout>(R.id.rl_refresh)!!.setRefreshViewHolder(loadMoreViewHolder)
    }

    /**
     * Starts false, so load-more is refused until a load finds fewer rows held than the total.
     */
    private var haveMore: Boolean = false;
    /**
     * One-based page; the offset is (pageNum - 1) * pageSize, so page 3 reads rows 60 to 89.
     */
    var pageNum = 1
    val pageSize = 30
    /**
     * Looked up with the keyword as typed before asking the DAO; a hit skips the count query.
     */
    val hashMap = HashMap<String, Int>()

    /**
     * Every row loaded so far for lastKeyWord, across pages; the adapter gets the full list each
     * time.
     */
    val queryResult = ArrayList<AddressTableItem>()
    fun getRecordData(keyWord: String?) {
        lifecycleScope.launchWhenCreated {
            totalCount = withContext(Dispatchers.IO) {
                if (keyWord != null && hashMap.containsKey(keyWord)) {
                    hashMap[keyWord]
                } else {
                    if (keyWord != null) {
                        // The keyword is lowercased for the count, as for the page queries below.
                        getFlashAppDatabaseAddress().addressDao().countByKeyWord(keyWord.lowercase(Locale.getDefault()))
                    } else {
                        getFlashAppDatabaseAddress().addressDao().count()
                    }
                }
            }
            val rlRefresh = view?.findViewById<BGARefreshLayout>(R.id.rl_refresh)
            // A new keyword, or a refresh of the same one, drops the old rows and restarts paging at page 1.
            // Otherwise pageNum moves on to the next page, which is appended.
            val restart = keyWord != lastKeyWord || !rlRefresh!!.isLoadingMore
            lastKeyWord = keyWord
            if (restart) {
                pageNum = 1
            } else {
                pageNum++
            }
            var list = withContext(Dispatchers.IO) {
                // A null or empty keyword pages through all addresses without a filter.
                if (TextUtils.isEmpty(keyWord)) {
                    getFlashAppDatabaseAddress().addressDao().queryPageItems((pageNum - 1) * pageSize, pageSize).toList()
                } else {
                    keyWord?.lowercase(Locale.getDefault()).let {
                        var byNew = getFlashAppDatabaseAddress().addressDao().queryByConditionPageNew(
                            it!!, (pageNum - 1) * pageSize, pageSize
                        ).toList()
                        var byNew2= listOf<AddressTableItem>()
                        // queryByConditionPage is asked only when queryByConditionPageNew gives no
                        // rows for this page, so the choice is made page by page.
                        if (byNew == null || byNew.isEmpty()) {
                            byNew2 = getFlashAppDatabaseAddress().addressDao().queryByConditionPage(
                                it, (pageNum - 1) * pageSize, pageSize
                            ).toList()
                        }
                        byNew.ifEmpty { byNew2 }
                    }
                }
            }
            if (restart) {
                queryResult.clear()
            }
            queryResult.addAll(list)
            // Computed from all rows held after this page is added. A null count counts as
            // "more to load". Example: 60 rows held of 75 gives true.
            haveMore = totalCount == null || queryResult.size != totalCount;
            // The adapter is updated on the main thread after both database reads on IO.
            withContext(Dispatchers.Main) {
                updateUIView(queryResult, keyWord)
            }
            // Both end calls run, so the layout leaves whichever state, refresh or load-more,
            // started this load.
            view?.findViewById<BGARefreshLayout>(R.id.rl_refresh)?.endLoadingMore()
            view?.findViewById<BGARefreshLayout>(R.id.rl_refresh)?.endRefreshing()
        }
    }

    /**
     * Each call cancels the pending runnable and posts a new one, so typing "abc" quickly runs one
     * query, for "abc".
     */
    fun queryAddress(queryCondition: String? = null) {
        mQueryRunnable?.let {
            view?.findViewById<SearchView>(R.id.searchView)!!.removeCallbacks(it)
        }

        mQueryRunnable = QueryRunnable(queryCondition)

        view?.findViewById<SearchView>(R.id.searchView)!!.postDelayed(mQueryRunnable, 500)
    }

    fun queryAddressInBg(queryCondition: String?) {
        lifecycleScope.launchWhenCreated {
            // Empty text is passed as null so the count and the page both take the all-rows
            // queries.
            if (TextUtils.isEmpty(queryCondition)) {
                getRecordData(null)
            } else {
                getRecordData(queryCondition)
            }
        }
    }

    /**
     * Does nothing unless the list's adapter is a QueryAddressListAdapter; the keyword is passed
     * along with the rows.
     */
    fun updateUIView(addressList: List<AddressTableItem>, queryCondition: String?) {
        val adapter = view?.findViewById<RecyclerView>(R.id.searchedAddressView)?.adapter
        if (adapter is QueryAddressListAdapter) {
            adapter.updateAdapter(addressList, queryCondition)
        }
    }

    /**
     * Inner so that it can write mQueryText; run reads that field, not its constructor argument.
     */
    inner class QueryRunnable(queryText: String?) : Runnable {

        init {
            mQueryText = queryText
        }

        override fun run() {
            queryAddressInBg(mQueryText)
        }
    }
}
