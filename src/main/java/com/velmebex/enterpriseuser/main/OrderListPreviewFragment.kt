/*
 * Shows a list of parcels passed in through the fragment arguments, lets the user open each one in
 * a fill screen, and returns the edited list to the hosting activity as its result. Parcel data
 * arrives under "parcels_new" and feeds both the adapter and setDisplayText. When a rate request
 * body is also supplied, requestRateOrderList fetches amounts over Retrofit, writes them back into
 * the same parcelArrayList and redraws the view. The Call.await and awaitRetry extensions turn
 * Retrofit callbacks into coroutine results, turning non-2xx replies into FlashErrorResponseX so
 * that configured code handlers can retry or intercept them.
 */
package com.velmebex.enterpriseuser.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.main.adapter.ParcelListAdapter
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentListParcelBinding
import com.velmebex.express.placeorder.BReceiverFillFragment
import com.velmebex.express.placeorder.NewRateOrderListBody
import com.velmebex.express.placeorder.NewRateOrderListData
import com.velmebex.express.placeorder.PlaceOrder
import com.velmebex.core.netx.onResponse
import com.velmebex.core.netx.onSuccess
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.anko.indeterminateProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.velmebex.enterpriseuser.utils.getMoneyText

/**
 * 订单总览
 */
open class OrderListPreviewFragment : BaseFragment() {

    /**
     * Assigned in getLayoutView; setDisplayText reads it, so that method may run only after the
     * view was inflated.
     */
    private lateinit var binding: FragmentListParcelBinding
    /**
     * Used by the click callbacks, onFragmentResult and onBackClick; its items are what gets
     * returned as the activity result.
     */
    val mAdapter: ParcelListAdapter = ParcelListAdapter()

    /**
     * Filled from the "parcels_new" argument; rate results are later written into its elements by
     * position, the i-th returned order going to the i-th parcel.
     */
    protected var parcelArrayList: ArrayList<PlaceOrder> = ArrayList()
    /**
     * Read from the arguments and passed unchanged to the fill screen for each clicked item.
     */
    protected var bulkyEnterEnabled = false
    protected var fruitEnterEnabled = false
    /**
     * Not read from the arguments here, so it is forwarded as false unless a subclass sets it.
     */
    protected var plantEnterEnabled = false

    override fun getLayoutView(): View? {
        binding = FragmentListParcelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(rootView: View?, savedInstanceState: Bundle?) {

        binding.titleListParcel.back.setOnClickListener {
            onBackClick(it)
        }
        binding.recyclerParcelList.adapter = mAdapter

        // 包裹数据
        (arguments?.getSerializable("parcels_new") as ArrayList<PlaceOrder>?)?.run {
            // Kept so the rate response can later update these same elements in place.
            parcelArrayList = this
            mAdapter.updateData(this)
            setDisplayText(this)
        }

        // Missing arguments or missing keys both fall back to false.
        bulkyEnterEnabled = arguments?.getBoolean("bulky_enter_enabled", false) ?: false
        fruitEnterEnabled = arguments?.getBoolean("fruit_enter_enabled", false) ?: false

        (arguments?.getSerializable(KEY_RATE_LIST_DATA) as? NewRateOrderListBody)?.run {
            // Started only when a rate body was passed; it runs after the parcel list above is
            // set, so the response has parcels to write into.
            requestRateOrderList(this)
        }

        mAdapter.setOnItemClickListener(object : ParcelListAdapter.OnItemActionListener {

            override fun onItemClick(placeOrder: PlaceOrder, view: View?, position: Int) {
                // The fill screen gets the clicked item's position so its result can be put back
                // into the same slot in onFragmentResult.
                val bReceiverFillFragment = getFillFragmentClass()
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putSerializable("place_order_data", placeOrder)
                bundle.putBoolean("bulky_enter_enabled", bulkyEnterEnabled)

                bundle.putBoolean("fruit_enter_enabled", fruitEnterEnabled)

                bundle.putBoolean("plant_enter_enabled", plantEnterEnabled)

                bundle.putSerializable("Delivery_Data", placeOrder.mDeliverAddressData)

                bReceiverFillFragment.arguments = bundle
                // REQUEST_CODE ties this launch to the matching branch in onFragmentResult.
                startForResult(bReceiverFillFragment, REQUEST_CODE)
            }

            override fun onDelete() {
                // Reports the adapter's remaining items to the activity at once, so the result is
                // already current if the activity closes by another path.
                _mActivity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(KEY_RETURN_PARCEL_DATA, mAdapter.items)
                    })
                setDisplayText(mAdapter.items)
            }

        })
    }

    private fun requestRateOrderList(body: NewRateOrderListBody){

        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, which
        // reaches the CancellationException branch below.
        lifecycleScope.launchWhenCreated {

            // Shown before the request starts and dismissed in the onResponse block further down.
            val progress = requireActivity().indeterminateProgressDialog("", null, null)

            // A new Retrofit instance is built for each request, on the shared HTTP client and the
            // call base URL.
            val retrofit = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl())
                .build()

            val call = retrofit.create(TaskService::class.java).newRateOrderList(body)
            // Configured handlers are matched by code type: BIZ entries against the body code of a
            // successful reply, NET entries against the code of a FlashErrorResponseX.
            val codeHandleList = AppConfigHolder.appConfig().specifiedCodeHandlers()

            val doubleResult: DoubleResult<NewRateOrderListData?, Any?> = run {
                try {
                    // Suspends until the callback resumes; a non-2xx reply arrives here as
                    // FlashErrorResponseX, and a transport failure arrives as the thrown error.
                    val body = call.await()
                    // A matching BIZ handler runs only for its side effect; the outcome stays
                    // Success with whatever code the body carried.
                    codeHandleList.firstOrNull { it.codeType === CodeType.BIZ && it.handleCode == body.code }?.apply {
                        handle(body.code, body.message, body.data, call.request())
                    }
                    DoubleResult.Success(body.code, body.message, body.data)
                } catch (e: FlashErrorResponseX) {
                    val codeHandleByNetCode =
                        codeHandleList.firstOrNull { it.codeType === CodeType.NET && it.handleCode == e.code }
                    // Without a NET handler for this code, the error is reported as a plain
                    // failure.
                    if (codeHandleByNetCode == null) {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    } else {
                        // Reparses the raw error body kept in oriString; invalid JSON gives null,
                        // so the handler still runs, with null data.
                        val responseData = try {
                            Gson().fromJson<ResponseData<*>>(
                                e.oriString,
                                object : TypeToken<ResponseData<*>>() {}.type
                            )
                        } catch (parseError: JsonParseException) {
                            null
                        }

                        // Round-trips the data through JSON so the handler receives generic Gson
                        // values rather than a typed object; null data stays null.
                        val objectData = Gson().fromJson<Any>(Gson().toJson(responseData?.data), object : TypeToken<Any>() {}.type)
                        val handleType = codeHandleByNetCode.handle(e.code, e.message, objectData, call.request())
                        // The handler's answer picks the outcome: retry the request once, fail
                        // with the toast suppressed, or fail as usual.
                        when (handleType) {
                            HandleType.RETRY -> {
                                try {
                                    // A Retrofit call can be executed only once, so the retry runs
                                    // on a clone of the same request.
                                    val clone = call.clone()
                                    // carry the original request headers over to the retried call
                                    for (header in call.request().headers) {
                                        clone.request().headers.newBuilder().add(header.first, header.second)
                                    }
                                    // Any failure of the retried call ends as Fail or Error here,
                                    // without a second handler lookup.
                                    val result = clone.awaitRetry()
                                    DoubleResult.Success(result.code, result.message, result.data)
                                } catch (error: FlashErrorResponseX) {
                                    DoubleResult.Fail(error.code, error.message, error.data)
                                } catch (error: IOException) {
                                    DoubleResult.Error(error)
                                } catch (error: Throwable) {
                                    DoubleResult.Error(error)
                                }
                            }
                            // The intercepted flag is read in the mapping below to skip the error
                            // toast.
                            HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }
                            else -> DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                } catch (e: IOException) {
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }
            }

            // Maps the transport outcome to the business outcome and shows the user-facing message
            // for each kind of failure.
            val singleResult: SingleResult<NewRateOrderListData?> = when (doubleResult) {

                is DoubleResult.Success -> {
                    // Only code 1 counts as success; any other code, for example 0 with a message,
                    // shows that message and becomes Fail with the data kept.
                    if (doubleResult.code == 1) {
                        SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                    } else {
                        Toast.makeText(ExpressApplication.instance().applicationContext, doubleResult.message, Toast.LENGTH_LONG).show()
                        SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                    }
                }

                is DoubleResult.Fail -> {
                    // The toast is skipped for failures a NET handler marked INTERCEPT, and the
                    // flag is carried into the SingleResult.
                    if (doubleResult.intercepted.not()) {
                        Toast.makeText(ExpressApplication.instance().applicationContext, doubleResult.message, Toast.LENGTH_LONG).show()
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                        intercepted = doubleResult.intercepted
                    }
                }

                is DoubleResult.Error -> {
                    // Connection, DNS and timeout errors show one generic unreachable message;
                    // coroutine cancellation is only logged with the request URL; any other error
                    // shows its own message if it has one.
                    when (doubleResult.exception) {
                        is SocketException, is UnknownHostException, is ConnectException, is TimeoutException, is SocketTimeoutException -> Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            ExpressApplication.instance().applicationContext.getString(R.string.network_is_unreachable, 1),
                            Toast.LENGTH_LONG
                        ).show()
                        is CancellationException -> Log.e("jobcancel", call.request().url.toString() + " " + doubleResult.exception.message)
                        else -> {
                            doubleResult.exception.message?.also {
                                Toast.makeText(ExpressApplication.instance().applicationContext, it, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    SingleResult.Error(doubleResult.exception)
                }
            }

            singleResult.onResponse {
                // The progress dialog is closed in this block, ahead of the success handling
                // below.
                progress?.dismiss()
            }.onSuccess { code, message, newRateOrderListData: NewRateOrderListData? ->

                newRateOrderListData?.order_list?.forEachIndexed { index, rateOrderInfo  ->
                    parcelArrayList[index].order_amounts = rateOrderInfo.order_amounts
                }

                // Reached after the amounts from order_list were copied onto the parcels by
                // position (entry 0 to parcel 0, and so on); redraws the list and the totals from
                // the updated elements.
                mAdapter.updateData(parcelArrayList)
                setDisplayText(parcelArrayList)
            }
        }
    }

    /**
     * Resumes the coroutine from Retrofit's callback. A 2xx reply with a body resumes with the
     * body, a 2xx reply without one fails with HttpException, and any other status is parsed as
     * ResponseData into a FlashErrorResponseX that keeps the raw body text in oriString.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private class ResumeCallback<T>(private val cont: Continuation<T>) : Callback<T> {
        override fun onFailure(call: Call<T>, throwable: Throwable) {
            cont.resumeWithException(throwable)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            } else {
                var gsonType: Type
                try {
                    try {
                        gsonType = object : TypeToken<ResponseData<*>>() {}.type
                    } catch (t: Throwable) {
                        gsonType = object : TypeToken<ResponseData<*>>() {}.type
                    }
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                    return
                }
                try {
                    // An OkHttp body can be read only once, so the text is read a single time and
                    // reused for both parsing and oriString.
                    val oriString = response.errorBody()?.string()
                    // A missing or non-JSON body makes this line or the next one throw; the catch
                    // below then resumes with that error, which the caller reports as Error rather
                    // than Fail.
                    val responseData = Gson().fromJson<ResponseData<*>>(oriString, gsonType)
                    val exception = FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
                    exception.oriString = oriString
                    cont.resumeWithException(exception)
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                }
            }
        }

    }


    /**
     * Enqueues the call and suspends until ResumeCallback resumes the continuation; used for the
     * first attempt.
     */
    private suspend fun <T> Call<T>.await() = suspendCancellableCoroutine<T> { cont ->
        enqueue(ResumeCallback(cont))
    }

    /**
     * Same reply handling as ResumeCallback, used only for the retried clone.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private class RetryResumeCallback<T>(private val cont: Continuation<T>) : Callback<T> {
        override fun onFailure(call: Call<T>, throwable: Throwable) {
            cont.resumeWithException(throwable)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                response.body()?.let { cont.resume(it) } ?: cont.resumeWithException(HttpException(response))
            } else {
                var gsonType: Type
                try {
                    try {
                        gsonType = object : TypeToken<ResponseData<*>>() {}.type
                    } catch (t: Throwable) {
                        gsonType = object : TypeToken<ResponseData<*>>() {}.type
                    }
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                    return
                }
                try {
                    val oriString = response.errorBody()?.string()
                    val responseData = Gson().fromJson<ResponseData<*>>(oriString, gsonType)
                    val exception = FlashErrorResponseX(responseData.code, responseData.message, responseData.data)
                    exception.oriString = oriString
                    cont.resumeWithException(exception)
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                }
            }
        }

    }

    /**
     * Suspends on the retried clone; its FlashErrorResponseX is caught directly in the RETRY
     * branch.
     */
    private suspend fun <T> Call<T>.awaitRetry() = suspendCancellableCoroutine<T> { cont ->
        enqueue(RetryResumeCallback(cont))
    }

    /**
     * Subclasses may return another fill screen; it receives the keys set in onItemClick and must
     * send back "place_order_data" and "position" with RESULT_OK.
     */
    protected open fun getFillFragmentClass(): BaseFragment {
        return BReceiverFillFragment()
    }

    companion object {

        /**
         * Shared by startForResult in onItemClick and the check in onFragmentResult.
         */
        const val REQUEST_CODE = 160
        /**
         * Extra under which the edited parcel list is returned to the activity.
         */
        const val KEY_RETURN_PARCEL_DATA = "key_return_parcel_data"

        /**
         * Argument holding the rate request body; when it is absent, no request is made.
         */
        const val KEY_RATE_LIST_DATA = "key_rate_list_data"
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Cancelled or otherwise unsuccessful results leave the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE) {
            data ?: return
            val placeOrder = data.getSerializable("place_order_data") as PlaceOrder
            // Position defaults to 0 if the key is missing; the returned parcel replaces the item
            // at that index, so a result for position 2 swaps out the third parcel.
            val position = data.getInt("position", 0)
            mAdapter.items.removeAt(position)
            mAdapter.items.add(position, placeOrder)
            mAdapter.notifyDataSetChanged()
            // The activity result is refreshed after every accepted edit.
            _mActivity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra(KEY_RETURN_PARCEL_DATA, mAdapter.items))
            setDisplayText(mAdapter.items)
        }
    }

    /**
     * Returns the current items as the result before finishing, so edits and deletions reach the
     * caller.
     */
    private fun onBackClick(view: View) {
        _mActivity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(KEY_RETURN_PARCEL_DATA, mAdapter.items)
            })
        _mActivity.finish()
    }

    fun setDisplayText(arrayList: ArrayList<PlaceOrder>) {
        // Sums the TOTAL_AMOUNT entry of each parcel; a parcel without amounts, or without such an
        // entry, adds nothing. Two parcels with 1200 and 800 give 2000, while the count shown is
        // still the number of parcels.
        var monoTotal = 0L
        arrayList.forEach { placeOrder ->
            val rateOrderAmounts = placeOrder.order_amounts
            if (!rateOrderAmounts.isNullOrEmpty()){
                // Only the first TOTAL_AMOUNT entry of each parcel is counted.
                val mList = rateOrderAmounts.filter { x -> x.item == "TOTAL_AMOUNT" }
                mList.firstOrNull()?.let { monoTotal += it.amount }
            }

        }

        val tvDetail = binding.tvDetial
        val pput_total = arrayList.size.toString()
        val total_fee = getMoneyText(monoTotal.toLong())
        // Builds the summary text with the money text at its very end, which the span below relies
        // on.
        val stringBuilder: SpannableString = SpannableString(
            resources.getString(R.string.total) + " " + pput_total + " " + resources.getString(
                R.string.parcelUnit
            ) + "   " + getString(R.string.totalFee) + " " + total_fee
        )
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_fe00))
        // Colors the last total_fee.length characters, which is exactly the money text; for a
        // 6-character fee in a 30-character text, characters 24 to 30 are colored.
        stringBuilder.setSpan(
            colorSpan,
            stringBuilder.length - total_fee.length,
            stringBuilder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvDetail.text = stringBuilder
    }
}
