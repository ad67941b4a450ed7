/*
 * Lets the user search for an address and returns the chosen place's details to the caller as a
 * fragment result. Typing is debounced by one second, and the IME search action searches at once;
 * either way searchAddress sends a suggestion request through the view model. Non-empty suggestion
 * results are listed, and tapping one requests that place's detail. A successful detail response
 * sets the result and pops the fragment. Every request and the result carry the same mToken, and
 * two counters count non-empty responses.
 */
package com.velmebex.common.call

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
import app.binding.SearchAddressBinding
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.express.address_lib.BaseAdapter.OnItemClickListener
import com.velmebex.common.call.adapter.AddressAdapter
import com.velmebex.common.location.AddressData
import com.velmebex.common.location.AddressDetailBody
import com.velmebex.common.location.NewAddressSuggestionBody
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.placeorder.GoogleMapsTotal
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * @Title:     【位置搜索】
 */
@AndroidEntryPoint
class SearchAddressFragment : Hilt_SearchAddressFragment() {
    /**
     * Assigned in getLayoutView, so onViewPrepared and every listener depend on that call having
     * run first.
     */
    private lateinit var binding: SearchAddressBinding

    /**
     * Incremented only when a detail response is non-empty, and reported as the third
     * GoogleMapsTotal argument.
     */
    @JvmField
    internal var placeDetailTotal = 0

    /**
     * Incremented only when a suggestion response is non-empty, and reported as the second
     * GoogleMapsTotal argument.
     */
    @JvmField
    internal var sessionTotal = 0
    val flashLocationViewModel: FlashLocationViewModel by viewModels()

    var title: String = ""

    /**
     * Created once per fragment instance, so all suggestion and detail requests from this screen
     * share one token.
     */
    @JvmField
    internal val mToken: UUID = UUID.randomUUID()
    /**
     * Sent unchanged in both request bodies; these are public vars, so a caller can override them
     * before searching.
     */
    var msourceType: String = "3"
    var msource: String = "app_android_createOrder"

    //防抖动时间1s
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Example: keystrokes at 0 ms and 400 ms cancel and repost, so one search runs at 1400 ms.
     */
    private val delayMillis = 1000L

    /**
     * 防抖动检测输入
     */
    private val inputChecker: Runnable by lazy {
        // Lazy gives one shared Runnable instance, which removeCallbacks needs in order to match
        // the pending post.
        Runnable { searchAddress() }
    }


    override fun getLayoutView(): View {
        binding = SearchAddressBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initView() {
        binding.titleBar.tvTitle.text = title
        binding.pickupLocationList.layoutManager = LinearLayoutManager(context)
    }

    private fun initListener() {
        binding.titleBar.back.setOnClickListener { pop() }
        binding.searchView.setOnFocusChangeListener { _: View?, _: Boolean -> }
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field schedules nothing, and an already-pending check finds the
                // blank keyword and sends no request.
                if (s.isNullOrEmpty()) return
                if (s == null || s.length == 0) return

                mHandler.removeCallbacks(inputChecker)
                mHandler.postDelayed(inputChecker, delayMillis)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // This path does not cancel a pending debounced check, which can still fire afterwards
        // with the same text.
        binding.searchView.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAddress()
                return@setOnEditorActionListener true
            }
            false
        }

        // Only the first returned address is sent back, after the counter is incremented so the
        // result includes this response.
        flashLocationViewModel.newGetDetailAddress.observe(this, EventUnhandledObserver { result ->
            result.handleSingleSuccess { _, _, data ->
                if (data.isNotEmpty()) {
                    placeDetailTotal++
                    val data = data[0]
                    val bundle = Bundle()
                    bundle.putSerializable("selected_address", data)
                    bundle.putSerializable(
                        "maps_size",
                        GoogleMapsTotal(
                            0,
                            sessionTotal,
                            placeDetailTotal,
                            mToken.toString()
                        )
                    )
                    setFragmentResult(RESULT_OK, bundle)
                }
                // Pops on every successful response, including an empty one, in which case no
                // result is set.
                pop()
            }
        })

        // An empty suggestion list leaves the previously shown list in place.
        flashLocationViewModel.newGetSuggestionAddress.observe(this, EventUnhandledObserver { result ->
            result.handleSingleSuccess { _, _, data ->
                if (data.isNotEmpty()) {
                    sessionTotal++
                    showRvWithData(data)
                }
            }
        })
    }


    internal fun searchAddress() {
        // Trimming means whitespace-only input never produces a request.
        val keyword = binding.searchView.getText().toString().trim()
        if (!TextUtils.isEmpty(keyword)) {
            flashLocationViewModel.newGetSuggestionAddress(
                NewAddressSuggestionBody(
                    null,
                    null,
                    keyword,
                    mToken.toString(),
                    msourceType,
                    msource
                )
            )
        }
    }

    /**
     * 渲染数据
     *
     * @param data
     */
    internal fun showRvWithData(data: List<AddressData>) {
        if (binding.pickupLocationList == null) return
        // Each response builds a fresh adapter, replacing the previous list and its click
        // listener.
        val adapter = AddressAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener<AddressData> {
            // The placeId may be null and is passed through as is.
            override fun onItemClick(item: AddressData, position: Int) = getAddressDetail(item.placeId)
        })
        binding.pickupLocationList.setAdapter(adapter)
        adapter.updateData(data)
    }

    /**
     * 请求接口未见详情
     *
     * @param placeId
     */
    private fun getAddressDetail(placeId: String?) {
        flashLocationViewModel.newGetDetailAddress(
            AddressDetailBody(
                placeId,
                mToken.toString(),
                msourceType,
                msource
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Drops a pending debounced search so it cannot run after the fragment is destroyed.
            mHandler.removeCallbacks(inputChecker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
