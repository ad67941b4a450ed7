/*
 * Lets the user search a local address database by text and returns the chosen entry to the
 * calling activity as its result. onViewPrepared reads the confirm flag, sets up the search box
 * and list, and runs an empty query that lists every row. Each change to the query goes through
 * queryAddress. queryAddress cancels the previous job, waits 500 ms, runs the lookup on the IO
 * dispatcher and pushes the rows into the adapter. A tapped row reaches onItemClick, which either
 * asks the user to confirm or logs the search and returns the row directly, then finishes the
 * activity.
 */
package com.velmebex.express.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.R
import com.velmebex.express.address.adapter.QueryAddressListAdapter
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.address_lib.getFlashAppDatabaseAddress
import com.velmebex.express.log.AnalysisUtil
import com.velmebex.express.point.DateTransUtils
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import java.io.Serializable
import java.util.regex.Pattern

class AddressSearchFragment : ExpressFragment(), QueryAddressListAdapter.AddressItemClickListener {

    companion object {
        /**
         * Request code for callers that start this screen for a result; the keys below name the
         * extras exchanged with them.
         */
        const val ADDRESS_ITEM_REQ = 0x119
        const val ADDRESS_ITEM_KEY = "address_item_key"
        const val ADDRESS_ITEM_KEY_JSON = "address_item_key_json"
        const val ADDRESS_NEED_CONFIRM = "address_need_confirm"
    }

    /**
     * The pending debounced query, kept so that a newer query can cancel it before it reaches the
     * UI.
     */
    private var mTask: Job? = null

    /**
     * Set from the ADDRESS_NEED_CONFIRM argument; stays false when there are no arguments.
     */
    private var isNeedConfirm = false

    override fun getLayoutRes(): Int {
        return R.layout.address_search_layout
    }

    override fun onItemClick(addressItem: AddressTableItem) {
        // Hides the keyboard before a dialog appears or the activity finishes.
        closeInputMethodPanel(searchView)
        if (isNeedConfirm) {
            // Shows district, city, province and postal code. The result is set only on confirm;
            // cancel leaves the screen open.
            requireActivity().alert("${addressItem.district_name} ${addressItem.city_name} ${addressItem.province_name} ${addressItem.postal_code}", getString(R.string.confirmAdminZone)) {
                positiveButton(resources.getString(R.string.confirm)) {
                    val intent = Intent()
                    // The confirm path returns only the Serializable extra, not the JSON copy
                    // added on the direct path.
                    intent.putExtra(ADDRESS_ITEM_KEY, addressItem as Serializable)
                    _mActivity.setResult(Activity.RESULT_OK, intent)
                    _mActivity.finish()
                }
                negativeButton(resources.getString(R.string.cancel)) {

                }
            }.show()
        } else {
            val bundle = Bundle()
            // If formatting the timestamp throws, the raw millisecond value is stored under a
            // different key.
            try {
                bundle.putString("start_time", DateTransUtils.stampToDate(System.currentTimeMillis()))
            } catch (e: Exception) {
                bundle.putString("start_time_origin", System.currentTimeMillis().toString())
            }

            //匹配泰语
            val pattern = Pattern.compile("^[\u0E00-\u0E7F]+$")
            // The first pattern that matches the whole query wins: Thai only, then ASCII letters
            // only, then digits only. So "bangkok" gives "en", "10110" gives "postal_code", and a
            // mixed or spaced query such as "Bang Na" gives "empty".
            val type = if (pattern.matcher(searchView.query).matches()) {
                "th"
            } else {
                //匹配英语
                val pattern1 = Pattern.compile("^([a-z]|[A-Z])+$")
                if (pattern1.matcher(searchView.query).matches()) {
                    "en"
                } else {
                    //匹配数字
                    val pattern2 = Pattern.compile("^\\d+$")
                    if (pattern2.matcher(searchView.query).matches()) {
                        "postal_code"
                    } else {
                        "empty"
                    }
                }
            }
            bundle.putString("type", type)

            AnalysisUtil.report("search_region", bundle)

            val intent = Intent()
            intent.putExtra(ADDRESS_ITEM_KEY, addressItem as Serializable)
            // Returns both the Serializable object and its Gson JSON form, so the caller can read
            // either.
            intent.putExtra(ADDRESS_ITEM_KEY_JSON, Gson().toJson(addressItem))
            _mActivity.setResult(Activity.RESULT_OK, intent)
            _mActivity.finish()
        }

    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        //是否需要用户确定自己所选行政区
        arguments?.run {
            isNeedConfirm = getBoolean(ADDRESS_NEED_CONFIRM)
        }
        // Expands and focuses the search view so typing can start without tapping the field.
        searchView.isIconified = false
        searchView.onActionViewExpanded()
        searchView.requestFocus()

        searchedAddressView.layoutManager = LinearLayoutManager(_mActivity)
        searchedAddressView.addItemDecoration(DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL))
        val adapter = QueryAddressListAdapter().apply {
            setOnItemClickListener(this@AddressSearchFragment)
        }
        searchedAddressView.adapter = adapter

        cancelView.setOnClickListener {
            _mActivity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Both callbacks return false for a null query, leaving default handling in place; any
        // non-null text, even empty, starts a search.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // 点击已键盘的搜索按钮查询
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    queryAddress(it)
                } ?: return false
                return true
            }

            // 调整输入查询
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    queryAddress(it)
                } ?: return false
                return true
            }

        })

        // 首次显示全部地址信息清单
        queryAddress("")
    }

    fun queryAddress(queryCondition: String) {
        // Each call cancels the earlier job, so while the user keeps typing within 500 ms only the
        // last text is queried.
        mTask?.cancel()
        // launchWhenCreated suspends the block while the lifecycle is below CREATED, and the
        // lifecycle scope cancels it when the fragment is destroyed.
        mTask = lifecycleScope.launchWhenCreated {
            delay(500L)
            val addressList = queryAddressInBg(queryCondition)
            updateUIView(addressList, queryCondition)
        }
    }

    /**
     * All database work runs on Dispatchers.IO; the rows are handed back in the caller's context.
     */
    private suspend fun queryAddressInBg(queryCondition: String): List<AddressTableItem> {
        return withContext(Dispatchers.IO) {
            //查询集合
            val queryResult = mutableListOf<AddressTableItem>()
            // An empty condition lists every stored row.
            if (TextUtils.isEmpty(queryCondition)) {
                queryResult.addAll(getFlashAppDatabaseAddress().addressDao().queryAllItems().toList())
            } else {
                // Splits on dash, underscore, slash, comma and space, then drops empty pieces. For
                // example, "Bang Na-10260" becomes "Bang", "Na" and "10260", and each piece is
                // queried separately.
                var reqArrayList = queryCondition.split("-", "_", "/", ",", " ")
                reqArrayList = ArrayList<String>(reqArrayList)
                reqArrayList.removeAll(arrayListOf(""))

                //所有查询结果
                val queryResultList = reqArrayList.map {
                    getFlashAppDatabaseAddress().addressDao().queryByCondition(it)
                }

                //设置查询交集（保证查询条件都成立），保存到查询集合
                if (queryResultList.isNotEmpty()) {
                    // Starts from the first piece's rows and keeps only rows that appear in every
                    // list, so a row must match all pieces; retainAll compares items with equals.
                    queryResultList[0]?.let {
                        queryResult.addAll(it)
                        queryResultList.forEach { item ->
                            queryResult.retainAll(item)
                        }
                    }
                }
            }
            queryResult
        }
    }

    private fun updateUIView(addressList: List<AddressTableItem>?, queryCondition: String) {
        // Looks the list up through the nullable view, so a result that arrives after the view is
        // gone is dropped instead of throwing.
        view?.findViewById<RecyclerView>(R.id.searchedAddressView)?.let {
            (it.adapter as QueryAddressListAdapter).updateAdapter(addressList, queryCondition)
            // Scrolls back to the start of the new list.
            searchedAddressView.smoothScrollToPosition(0)
        }
    }

}

// The views of R.layout.address_search_layout, looked up by id
private val AddressSearchFragment.cancelView: TextView get() = requireView().findViewById(R.id.cancelView)
private val AddressSearchFragment.searchView: SearchView get() = requireView().findViewById(R.id.searchView)
private val AddressSearchFragment.searchedAddressView: RecyclerView get() = requireView().findViewById(R.id.searchedAddressView)
