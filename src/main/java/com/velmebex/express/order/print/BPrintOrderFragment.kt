/*
 * A receipt-order print screen. It collects a sender address and a receiver address, each picked
 * through UserShellActivity hosting BChooseReceiverFragment, and keeps the submit button's enabled
 * state in step with the form. On submit, uploadWithCODCheck checks the COD amount, asks for
 * confirmation when an amount is present, and then calls uploadOrderData. That method sends one
 * createReceiptOrder request built from both addresses, the form fields, printer info and
 * printOrderData. The request goes through sealedResult, which bridges the Retrofit callback into
 * a coroutine, lets configured code handlers act or trigger one retry, and returns a SingleResult,
 * toasting some outcomes.
 */
package com.velmebex.express.order.print

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.fetchCallUrl
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.express.R as NetR
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.enterpriseuser.task.MeowReqBody
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.placeorder.LabelRateBatchBody
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.scheme.api.KeyConstans
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.widget.numberinput.DecimalDigitsInputFilter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.anko.alert
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onResponse
import com.velmebex.core.netx.onSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.widget.toast.userToast
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.multiply
import com.velmebex.util.SpecialResolve.resolvePostalCode
/**
 * Builds on BasePrintOrderFragment, whose binding, printOrderData, addressTableItem,
 * visibilitySwitch and mSrc* codes are read here but not declared here; the sender address is the
 * only address state this class owns.
 */
@AndroidEntryPoint
class BPrintOrderFragment : com.velmebex.express.order.print.BasePrintOrderFragment() {

    /**
     * Submit is enabled only when receiver name, mobile and address are non-blank after trimming,
     * a receiver addressTableItem exists, the delivery contact name is non-empty, and either flag
     * is 2 or flag is 1 or 4 with a settlement_type chosen. For example, flag 4 with
     * settlement_type null stays disabled, and any other flag such as 3 never enables it.
     */
    override fun updateSubmitEnabled() {
        // When the binding has no printReceipt view, the button keeps whatever state it already
        // had.
        if (binding.printReceipt == null) {
            return
        }
        binding.nextOrder.isEnabled = (!TextUtils.isEmpty(binding.receiverName.text?.trim())
                && !TextUtils.isEmpty(binding.receiverMobile.text?.trim())
                && !TextUtils.isEmpty(binding.receiverAddress.text?.trim()))
                && addressTableItem != null
                && binding.deliveryContactView != null && binding.deliveryContactView.mContactName.text?.isNotEmpty() == true
                && (visibilitySwitch.flag == 2 ||
                    listOf(1, 4).contains(visibilitySwitch.flag) && printOrderData.settlement_type != null)
    }

    /**
     * 选择寄件地址
     */
    override fun loadPrintData() {
        val intent = Intent(
            requireContext(),
            UserShellActivity::class.java
        ).putExtra("fragment_class_name", BChooseReceiverFragment::class.java.canonicalName)
        // address_type 1 plus KEY_IS_FROM_DELIVERY asks the chooser for a sender address;
        // need_back_result makes it return the pick, which deliverAddressLauncher handles.
        val bundle = Bundle().apply {
            putBoolean(KeyConstans.KEY_IS_FROM_DELIVERY, true)
            putString("title", getString(R.string.chooseDeliverAddress))
            putBoolean("need_back_result", true)
            putInt("address_type", 1)
        }
        intent.putExtra("params", bundle).let {
            deliverAddressLauncher.launch(it)
        }
    }

    override fun refreshPrintData() {
        val intent = Intent(
            requireContext(),
            UserShellActivity::class.java
        ).putExtra("fragment_class_name", BChooseReceiverFragment::class.java.canonicalName)
        // address_type 2 requests a receiver address; the result goes to addressSelectLauncher
        // rather than to deliverAddressLauncher.
        val bundle = Bundle().apply {
            putString("title", getString(R.string.chooseReceiverAddress))
            putBoolean("need_back_result", true)
            putInt("address_type", 2)
            putBoolean("need_back_result", true)
            putInt("address_type", 2)
        }
        intent.putExtra("params", bundle).let {
            addressSelectLauncher.launch(it)
        }
    }

    private var selectedAddress: AddressData? = null
    /**
     * Handles the sender pick. An unchanged address is ignored, and a changed one replaces
     * selectedAddress, redraws the contact view, clears the product, refreshes source codes and
     * requests SLA info. A non-OK result does nothing at all, including no enable-state refresh.
     */
    private val deliverAddressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra("address_data") as? AddressData)?.let {
                // Field-by-field reflective comparison with the current address
                var isSame = false
                val current = selectedAddress
                // With no address stored yet, isSame stays false, so the first pick is always
                // applied.
                if (current != null) {
                    try {
                        val fields = AddressData::class.java.declaredFields
                        val currentFields = AddressData::class.java.declaredFields
                        // Walks AddressData's declared fields by index and compares each value
                        // with ==; equality holds only if every field matches.
                        isSame = fields.indices.all { index ->
                            fields[index].isAccessible = true
                            currentFields[index].isAccessible = true
                            fields[index].get(it) == currentFields[index].get(current)
                        }
                    } catch (e: Exception) {
                        // comparison failure counts as a different address
                    }
                }
                if (!isSame) {
                    selectedAddress = it
                    // The third argument is the detail address, a newline, then province, city and
                    // district names, followed by the resolved postal code.
                    binding.deliveryContactView.setContactInfo(
                        it.name,
                        it.phone,
                        it.detail_address + "\n" +
                                it.province_name + "  " + it.city_name + " " + it.district_name + resolvePostalCode(it.postal_code),
                        null
                    )
                    clearProduct()
                    // Source codes are copied before requestSpeedSlaInfo runs, so reads of the
                    // mSrc* fields during that call see the new sender.
                    applyAddressCodes()
                    requestSpeedSlaInfo()
                }
            }
            // Runs for every OK result, including an unchanged address or one with no address_data
            // extra.
            updateSubmitEnabled()
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // Pushes an already-held sender address into the source codes after the base setup; it is
        // a no-op when none is selected.
        applyAddressCodes()
    }

    /**
     * Copies the four codes from selectedAddress; when it is null, the previous mSrc* values stay
     * as they are.
     */
    private fun applyAddressCodes() {
        selectedAddress?.let {
            mSrcProvinceCode = it.province_code
            mSrcCityCode = it.city_code
            mSrcDistrictCode = it.district_code
            mSrcPostalCode = it.postal_code
        }
    }

    override fun initListener() {
        super.initListener()
    }

    private fun isNumber(str: String): Boolean {
        return try {
            str.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    override fun initView() {
        super.initView()
        // The COD container and its two-digit DecimalDigitsInputFilter are set up only when the KA
        // user's profile has cod_enabled; otherwise the layout's visibility stands.
        userCacheService.kaUser()?.let {
            it.profile?.let {
                if (it.cod_enabled) {
                    binding.codInputContainer.visibility = View.VISIBLE
                    binding.codInput.filters =
                        arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
                }
            }
        }

    }

    /**
     * Returns silently, before showLoading, when printReceipt is missing or either address is
     * unset. A fresh Retrofit with the shared client and fetchCallUrl base is built on every call.
     */
    suspend fun uploadOrderData() {
        if (binding.printReceipt == null) {
            return
        }
        val printerInfoData = VelmeBexPrinter.getPrintInfo()
        val selectedDeliverAddress = selectedAddress ?: return
        val selectedReceiverAddress = addressTableItem ?: return
        showLoading()
        val retrofit = Retrofit.Builder()
            .client(HttpClientProvider.getClientInstance())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(fetchCallUrl()) //设置远程地址
            .build()
        val taskService = retrofit.create(
            TaskService::class.java
        )
        // The COD flag needs the container visible and an input that is non-blank and not "."; the
        // amount only needs the latter, so "12.5" yields multiply("12.5") whether or not the
        // container shows. Missing printer info becomes empty strings and a null district_code
        // becomes "".
        taskService.createReceiptOrder(
            MeowReqBody(
                null,
                selectedDeliverAddress.name,
                selectedDeliverAddress.phone,
                selectedDeliverAddress.country_code,
                selectedDeliverAddress.province_code,
                selectedDeliverAddress.city_code,
                selectedDeliverAddress.district_code ?: "",
                selectedDeliverAddress.detail_address,
                selectedDeliverAddress.postal_code,
                binding.saveToAddrBook?.isSelected ?: false,
                binding.receiverName.text.toString(),
                binding.receiverMobile.text.toString(),
                selectedReceiverAddress.country_code,
                selectedReceiverAddress.province_code,
                selectedReceiverAddress.city_code,
                selectedReceiverAddress.district_code ?: "",
                selectedReceiverAddress.postal_code,
                binding.receiverAddress.text.toString(),
                printerInfoData?.mac ?: "",
                binding.codInputContainer.visibility == View.VISIBLE && binding.codInput.text?.isNotBlank() == true
                        && binding.codInput.text.toString() != ".",
                if (binding.codInput.text?.isNotBlank() == true
                    && binding.codInput.text.toString() != "."
                ) multiply(binding.codInput.text.toString()) else null,
                printOrderData.freight_insure_enabled,
                printOrderData.insured,
                printOrderData.insure_declare_value?.toInt(),
                printOrderData.express_category,
                cachedText,
                pendingFlag,
                binding.remarksInput.text.toString().trim(),
                printerInfoData?.deviceType ?: "",
                printerInfoData?.userAccount ?: "",
                ReportIdCache.report_id,
                printOrderData.opd_insure_enabled,
                printOrderData.settlement_type,
                printOrderData.order_item_info_list,
                printOrderData.otherArticleDesc
            )
        ).sealedResult()
            .onResponse(UploadOrderDataDismissLoading(this))
            .onSuccess(UploadOrderDataResultHandler(this))
            .onFail(UploadOrderDataErrorToast(this))
    }

    override fun isCodRequired(): Boolean {
        // True as soon as a sender address has been picked, whatever the COD input holds.
        return selectedAddress != null
    }

    /**
     * Requires both selectedAddress and addressTableItem to be set, otherwise !! throws; a null
     * settlement_type is sent as 1.
     */
    override fun getLabelRateBody(): LabelRateBatchBody {
        return LabelRateBatchBody(
            selectedAddress!!.country_code,
            selectedAddress!!.province_code,
            selectedAddress!!.city_code,
            selectedAddress!!.district_code,
            selectedAddress!!.postal_code,
            addressTableItem!!.country_code,
            addressTableItem!!.province_code,
            addressTableItem!!.city_code,
            addressTableItem!!.district_code,
            addressTableItem!!.postal_code,
            printOrderData.settlement_type ?: 1
        )
    }

    fun hasCodView(): Boolean {
        return false
    }

    /**
     * The order of checks matters. Non-numeric input such as "abc" or "." hits the first branch
     * and only shows a toast. A numeric value such as "12" opens a confirmation showing
     * getMoneyText(multiply("12")). Only empty or whitespace-only input reaches the else branch.
     */
    override suspend fun uploadWithCODCheck() {
        val inputVal = binding.codInput.text
        when {
            !TextUtils.isEmpty(inputVal?.trim()) && !isNumber(binding.codInput.text.toString()) -> {
                userToast(R.string.codNumberLess1)
            }
            !TextUtils.isEmpty(binding.codInput.text?.trim()) && binding.codInput.text.toString() != "." -> {
                val s1 = getString(R.string.confirmCodAmount)
                val s2 = getMoneyText(
                    multiply(binding.codInput.text.toString())
                )
                requireActivity().alert("$s1$s2", "") {
                    positiveButton(getString(R.string.confirm)) {
                        // The dialog callback is not suspending, so the upload runs in
                        // lifecycleScope, which ties it to the fragment's lifecycle.
                        lifecycleScope.launch {
                            uploadOrderData()
                        }
                    }
                    negativeButton(getString(R.string.cancel)) {
                        it.dismiss()
                    }
                }.show()
            }
            else -> {
                // Clears whitespace-only input such as "  " before uploading, so the field no
                // longer carries those blanks.
                binding.codInput.setText("")
                uploadOrderData()
            }
        }
    }
}

/**
 * Runs the call, applies the configured code handlers (retrying the call when a handler asks for it)
 * and maps the outcome to a [SingleResult], toasting failures and errors as requested.
 */
private suspend inline fun <reified T> Call<ResponseData<T>>.sealedResult(
    successCode: Int = 1,
    showFailToast: Boolean = false,
    showErrorToast: Boolean = true
): SingleResult<T> {
    val call = this
    // Handlers are read once, and the same list serves both the BIZ check on a body and the NET
    // check on a FlashErrorResponseX.
    val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()
    val doubleResult = try {
        // Bridges enqueue to a suspension: a non-null body resumes with it, while a null body
        // resumes with HttpException(response) and lands in the Error branch below.
        val data = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
            call.enqueue(object : Callback<ResponseData<T>> {
                override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        if (handlers.isNotEmpty()) {
            // The first BIZ handler whose handleCode equals the body's code is called only for its
            // side effects; its return value is ignored and the original data is still returned as
            // Success.
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                ?.handle(data.code, data.message, data.data, call.request())
        }
        DoubleResult.Success(data.code, data.message, data.data)
    } catch (x: FlashErrorResponseX) {
        if (handlers.isEmpty()) {
            DoubleResult.Fail(x.code, x.message, x.data)
        } else {
            // Only a NET handler matching the failure code can change the outcome; without one,
            // the failure becomes a plain Fail.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == x.code }
            if (handler == null) {
                DoubleResult.Fail(x.code, x.message, x.data)
            } else {
                // Reparses the raw oriString so the handler gets typed data; malformed JSON gives
                // null instead of throwing.
                val responseData: ResponseData<T>? = try {
                    Gson().fromJson(
                        x.oriString,
                        object : TypeToken<ResponseData<T>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-trips the parsed data through JSON into T; a null responseData serializes
                // as "null" and yields null.
                val handlerData: T? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<T>() {}.type
                )
                // RETRY re-runs the request once, INTERCEPT gives a Fail marked intercepted, which
                // suppresses the fail toast, and any other answer gives an ordinary Fail.
                when (handler.handle(x.code, x.message, handlerData, call.request())) {
                    HandleType.RETRY -> {
                        try {
                            // A Retrofit Call can be executed only once, so the retry runs on a
                            // clone of the same request.
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryData = suspendCancellableCoroutine<ResponseData<T>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<T>> {
                                    override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                                        val body = response.body()
                                        if (body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // The retry's body is wrapped as Success whatever its code;
                            // successCode is applied later. Handlers are not consulted again, so
                            // there is at most one retry.
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            // A second FlashErrorResponseX ends as a plain Fail, never marked
                            // intercepted.
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (e: IOException) {
                            DoubleResult.Error(e)
                        } catch (e: Throwable) {
                            DoubleResult.Error(e)
                        }
                    }
                    HandleType.INTERCEPT -> DoubleResult.Fail(x.code, x.message, x.data).also {
                        it.intercepted = true
                    }
                    else -> DoubleResult.Fail(x.code, x.message, x.data)
                }
            }
        }
    } catch (e: IOException) {
        DoubleResult.Error(e)
    } catch (e: Throwable) {
        // Also catches CancellationException, including coroutine cancellation, turning it into an
        // Error that the mapping below logs instead of rethrowing.
        DoubleResult.Error(e)
    }

    return when (doubleResult) {
        is DoubleResult.Success -> {
            // A body whose code differs from successCode becomes Fail; with the default of 1, a
            // code of 0 gives Fail and a toast only if showFailToast is set.
            if (doubleResult.code == successCode) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                if (showFailToast) {
                    Toast.makeText(
                        ExpressApplication.instance().applicationContext,
                        doubleResult.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
            }
        }
        is DoubleResult.Fail -> {
            if (showFailToast && !doubleResult.intercepted) {
                Toast.makeText(
                    ExpressApplication.instance().applicationContext,
                    doubleResult.message,
                    Toast.LENGTH_LONG
                ).show()
            }
            // Failure data is dropped here, so callers see a null payload, and the intercepted
            // flag is copied across.
            SingleResult.Fail(doubleResult.code, doubleResult.message, null).also {
                it.intercepted = doubleResult.intercepted
            }
        }
        is DoubleResult.Error -> {
            if (showErrorToast) {
                val exception = doubleResult.exception
                // Socket, unknown-host, connect and timeout errors show the generic
                // unreachable-network string, cancellations are only logged under "jobcancel" with
                // the request URL, and any other error toasts its message if it has one.
                if (exception is SocketException || exception is UnknownHostException
                    || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                ) {
                    val applicationContext = ExpressApplication.instance().applicationContext
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(NetR.string.network_is_unreachable, 1),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (exception is CancellationException) {
                    Log.e("jobcancel", "${call.request().url} ${exception.message}")
                } else {
                    exception.message?.let {
                        Toast.makeText(
                            ExpressApplication.instance().applicationContext,
                            it,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            SingleResult.Error(doubleResult.exception)
        }
    }
}
