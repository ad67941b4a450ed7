/*
 * Lets the user type a place query, fetches address suggestions for it through
 * FlashLocationViewModel, lists them, and returns the chosen place's details to the calling page.
 * Typing schedules a delayed search on a main-thread Handler, while the keyboard search action
 * runs the search at once. Suggestion responses fill the list, and tapping an item requests that
 * item's details by placeId. The detail response is handed back with setFragmentResult, and then
 * the page closes. A single random token, created with the fragment, goes with every request and
 * is returned to the caller along with two counters.
 */
package com.velmebex.common.call

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.velmebex.common.FlashLocationViewModel
import com.velmebex.express.address_lib.BaseAdapter.OnItemClickListener
import com.velmebex.common.call.adapter.AddressAdapter
import com.velmebex.common.location.AddressData
import com.velmebex.common.location.AddressDetailBody
import com.velmebex.common.location.NewAddressSuggestionBody
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.GoogleMapsTotal

import dagger.hilt.android.AndroidEntryPoint

import app.binding.SearchAddressBinding

import app.util3.AppUtils.handleSingleSuccess
import java.util.UUID

/**
 * 地址搜索页面（Hw 变体）。
 */
@AndroidEntryPoint
class SearchAddressFragmentHw : Hilt_SearchAddressFragmentHw() {
    private lateinit var binding: SearchAddressBinding

    val flashLocationViewModel: FlashLocationViewModel by viewModels()

    var title: String = ""

    /**
     * Created once per fragment instance and shared by the suggestion requests, the detail
     * requests and the returned GoogleMapsTotal, so all calls from one visit carry the same value.
     */
    private val mToken = UUID.randomUUID()

    /**
     * Both are public vars and are sent unchanged in every suggestion and detail body.
     */
    var msourceType = "3"
    var msource = "app_android_createOrder"
    /**
     * Counts only non-empty detail responses and only ever grows while the fragment lives.
     */
    private var placeDetailTotal = 0
    /**
     * Counts only non-empty suggestion responses, not searches sent, so an empty result leaves it
     * unchanged.
     */
    private var sessionTotal = 0
    /**
     * The result does not come back from this call; it arrives through the newGetDetailAddress
     * observer registered in initListener.
     */
    private fun getAddressDetail(placeId: String) {
        val body = AddressDetailBody(placeId, mToken.toString(), msourceType, msource)
        flashLocationViewModel.newGetDetailAddress(body)
    }

    override fun getLayoutView(): View {
        binding = SearchAddressBinding.inflate(layoutInflater)
        return binding.rootView
    }
    /**
     * 页面视图准备完成后的初始化
     */
    override fun onViewPrepared(rootView: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
    }
    /**
     * Removing the queued runnable stops a delayed search from running after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mHandler.removeCallbacks(inputChecker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        binding.titleBar.tvTitle.text = title
        binding.pickupLocationList.layoutManager = LinearLayoutManager(context)
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val delayMillis = 1000L
    /**
     * A single lazy instance is needed because removeCallbacks only matches the exact Runnable
     * object that was posted.
     */
    private val inputChecker: Runnable by lazy { Runnable { searchAddress() } }
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
    }
    /**
     * 初始化监听器
     */
    private fun initListener() {
        binding.titleBar.back.setOnClickListener { pop() }
        binding.searchView.setOnFocusChangeListener { v, hasFocus: Boolean -> onFocusChanged(v, hasFocus) }
        binding.searchView.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入内容时，开启自动任务搜索地址逻辑
                if(s != null && s.isNotEmpty()) {
                    // Each change cancels the pending run and posts it again, so typing "abc"
                    // quickly sends one search about 1000 ms after the last key. Clearing the
                    // field does not cancel the pending run, but searchAddress then finds an empty
                    // key and sends nothing.
                    mHandler.removeCallbacks(inputChecker)
                    mHandler.postDelayed(inputChecker, delayMillis)
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
            // The search key runs the search right away and returns true to consume the action.
            // Any other action returns false.
            binding.searchView.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAddress()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        flashLocationViewModel.newGetDetailAddress.observe(this, EventUnhandledObserver { result ->
            handleSingleSuccess(result, block = { _, _, data ->
                if(data.isNotEmpty()) {
                    placeDetailTotal++
                    val coordinate = data[0]
                    // Only the first detail entry is returned. pop() sits inside the same block,
                    // so the page closes even when the detail list is empty.
                    setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                        putSerializable("selected_address", coordinate)
                        //已触发的DetailApi 调用次数
                        putSerializable("maps_size", GoogleMapsTotal(0,sessionTotal,placeDetailTotal,mToken.toString()))
                    })
                }
                pop()
            })
        })
        flashLocationViewModel.newGetSuggestionAddress.observe(this, EventUnhandledObserver { result ->
            handleSingleSuccess(result, block = { _, _, d ->
                if (d.isNotEmpty()) {
                    // When the list is empty, nothing is redrawn and the previous suggestions stay
                    // on screen.
                    sessionTotal++
                    showRvWithData(d)
                }
            })
        })
    }
    private fun searchAddress() {
        val city: String? = null
        val province: String? = null
        // The text is trimmed first, so a query of only spaces sends no request. City and province
        // are always sent as null.
        val key = binding.searchView.text.toString().trim()
        if (!TextUtils.isEmpty(key)) {
            flashLocationViewModel.newGetSuggestionAddress(NewAddressSuggestionBody(city,province,key,mToken.toString(),msourceType,msource))
        }
    }

    private fun showRvWithData(data: List<AddressData>) {
        if (binding.pickupLocationList == null) {
            return
        }
        // A new adapter replaces the old one on every non-empty response, and tapping an item
        // requests details by its placeId.
        val adapter = AddressAdapter()
        adapter.setOnItemClickListener(object: OnItemClickListener<AddressData> {
            override fun onItemClick(item: AddressData, position: Int) {
                getAddressDetail(item.placeId)
            }
        })
        binding.pickupLocationList.adapter = adapter
        adapter.updateData(data)
    }
}
