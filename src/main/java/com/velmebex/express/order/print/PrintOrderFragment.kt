/*
 * Lets the user pick a sender and a receiver address through a shared shell activity, quotes label
 * rates for the pair and submits a receipt order. loadPrintData opens the sender picker, whose
 * result lands in chooseAddressLauncher. refreshPrintData opens the receiver picker through the
 * inherited addressSelectLauncher. fetchPrintData checks the COD field and may ask the user to
 * confirm the amount before calling uploadOrderData. uploadOrderData builds the request from both
 * addresses and the form, sends it, runs the result through the configured code handlers, reduces
 * it to a SingleResult and hands that to the success and failure callbacks.
 */
package com.velmebex.express.order.print

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import appcore.AppHolder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.receiveradderess.ChooseReceiverFragment
import com.velmebex.enterpriseuser.task.MeowReqBody
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.DeviceReqProvider
import com.velmebex.express.placeorder.LabelRateBatchBody
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.user.api.common.AddressData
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
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.component.formatCentsInt
import app.component.parseToHundredths
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@AndroidEntryPoint
class PrintOrderFragment : HiltBasePrintOrderFragment() {

    override val reloadPrintDataOnResume = false

    /**
     * Sender address. It stays null until the picker returns RESULT_OK. isCodRequired reads it,
     * getLabelRateBody dereferences it with !!, and uploadOrderData stops early while it is null.
     */
    private var selectedAddress: AddressData? = null

    /**
     * Registered in a property initializer, so the registration happens when the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val chooseAddressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // getParcelableExtra yields null when the "address" extra is absent, so a
                // RESULT_OK without it clears a previously chosen sender.
                selectedAddress = it.data?.getParcelableExtra("address")
                updateSubmitEnabled()
                // Old rate views are cleared before updateLabelRate runs, so rates quoted for the
                // previous sender are not left on screen.
                clearLabelRateViews()
                updateLabelRate()
            }
        }

    override fun loadPrintData() {
        // The sender picker is the only one opened with key_is_from_delivery and address_type 1.
        // UserShellActivity receives the fragment to host by class name and gets its arguments in
        // the params Bundle.
        val intent = Intent(requireContext(), UserShellActivity::class.java)
            .putExtra("fragment_class_name", ChooseReceiverFragment::class.java.canonicalName)
            .putExtra("params", Bundle().apply {
                putBoolean("key_is_from_delivery", true)
                putString("title", getString(R.string.chooseDeliverAddress))
                putBoolean("need_back_result", true)
                putInt("address_type", 1)
            })
        chooseAddressLauncher.launch(intent)
    }

    override fun refreshPrintData() {
        // Opens the same picker for receivers, with address_type 2 and a receiver title, and
        // returns its result through addressSelectLauncher rather than chooseAddressLauncher.
        val intent = Intent(requireContext(), UserShellActivity::class.java)
            .putExtra("fragment_class_name", ChooseReceiverFragment::class.java.canonicalName)
            .putExtra("params", Bundle().apply {
                putString("title", getString(R.string.chooseReceiverAddress))
                putBoolean("need_back_result", true)
                putInt("address_type", 2)
                putBoolean("need_back_result", true)
                putInt("address_type", 2)
            })
        addressSelectLauncher.launch(intent)
    }

    override fun onViewReady() {
        super.onViewReady()

        selectedAddress?.let {
            it.province_code
            it.city_code
            it.district_code
            it.postal_code
        }
    }

    override suspend fun fetchPrintData() {
        // Non-blank COD text must parse as a Double. For example, "abc" or "." throws, shows the
        // codNumberLess1 toast and ends the submit before any dialog or request.
        if (!binding.codView.text?.trim().isNullOrEmpty()) {
            try {
                binding.codView.text.toString().toDouble()
            } catch (ignored: NumberFormatException) {
                toast(R.string.codNumberLess1)
                return
            }
        }
        if (!binding.codView.text?.trim().isNullOrEmpty() && binding.codView.text.toString() != ".") {
            // A non-empty amount needs confirmation. The dialog shows the text passed through
            // parseToHundredths and then formatCentsInt, the same hundredths conversion the
            // request uses for the COD value.
            requireActivity().alert(
                getString(R.string.confirmCodAmount)
                        + formatCentsInt(parseToHundredths(binding.codView.text.toString())), ""
            ) {
                // The alert's positive callback is not a suspend context, so the upload is
                // launched in the fragment's lifecycleScope and is cancelled along with that
                // scope.
                lifecycleScope.launch { uploadOrderData() }
            }.show()
        } else {
            // Blank input such as "  " is reset to "" so the request sees an empty field and sends
            // no COD amount.
            binding.codView.setText("")
            uploadOrderData()
        }
    }

    /**
     * COD counts as required only once a sender has been chosen.
     */
    override fun isCodRequired() = selectedAddress != null

    /**
     * The body lists the five sender location fields, then the five receiver fields, then the
     * settlement type, which defaults to 1 when unset. Both selectedAddress and
     * selectedAddressItem must be non-null, or the !! throws.
     */
    override fun getLabelRateBody(): LabelRateBatchBody {
        return selectedAddress!!.let {
            LabelRateBatchBody(
                it.country_code,
                it.province_code,
                it.city_code,
                it.district_code,
                it.postal_code,
                selectedAddressItem!!.country_code,
                selectedAddressItem!!.province_code,
                selectedAddressItem!!.city_code,
                selectedAddressItem!!.district_code,
                selectedAddressItem!!.postal_code,
                getPrintOrderData().settlement_type ?: 1
            )
        }
    }

    /**
     * Returns silently, without calling uploadStart or any result callback, when either address is
     * missing.
     */
    private suspend fun uploadOrderData() {
        val deviceReqData = DeviceReqProvider.loadDeviceReqData()
        val sender = selectedAddress ?: return
        val recipient = selectedAddressItem ?: return

        validateForm()
        // A new TaskService is built for each upload on the client from NetClientUtils.
        val api =
            RetrofitBuilder(5)
                .apply { client = NetClientUtils.getHttpClient() }
                .build<TaskService>()

        with(binding) {
            // The arguments are positional and their order must match MeowReqBody. Null district
            // codes are sent as "". Longitude and latitude are sent as raw text. The COD flag is
            // true only when the COD frame is visible and the field is neither blank nor ".", and
            // the amount is sent in hundredths or as null under the same text test.
            val reqBody = MeowReqBody(
                null,
                sender.name,
                sender.phone,
                sender.country_code,
                sender.province_code,
                sender.city_code,
                sender.district_code ?: "",
                sender.detail_address,
                sender.postal_code,
                sRemoteAreaCheck.isSelected,
                etLongitude.text.toString(),
                etLatitude.text.toString(),
                recipient.country_code,
                recipient.province_code,
                recipient.city_code,
                recipient.district_code ?: "",
                recipient.postal_code,
                etProductName.text.toString(),
                deviceReqData?.mac ?: "",
                flCod.visibility == View.VISIBLE && !codView.text.isNullOrBlank()
                        && codView.text.toString() != ".",
                if (!codView.text.isNullOrBlank() && codView.text.toString() != ".") parseToHundredths(
                    codView.text.toString()
                ) else null,
                getPrintOrderData().freight_insure_enabled,
                getPrintOrderData().insured,
                getPrintOrderData().insure_declare_value?.toInt(),
                getPrintOrderData().express_category,
                remark,
                returnedLabel,
                etCatering.text.toString()
                    .trim(),
                deviceReqData?.deviceType ?: "",
                deviceReqData?.userAccount ?: "",
                ReportIdCache.report_id,
                getPrintOrderData().opd_insure_enabled,
                getPrintOrderData().settlement_type,
                getPrintOrderData().order_item_info_list,
                getPrintOrderData().otherArticleDesc
            )
            // Creating the Call sends nothing. The request goes out only when enqueue runs below.
            val call = api.createReceiptOrder(reqBody)
            // Handlers come from the application config and are matched by code type, BIZ on
            // success bodies and NET on FlashErrorResponseX failures.
            val specifiedCodeHandlers =
                ((AppHolder.application as ExpressApplication) as AppHost).getAppConfig()
                    .specifiedCodeHandlers()
            // Expected success code, toast on failure, toast on error
            val successCode = 1
            // Because this is false, neither Fail branch below shows a toast, and only Error
            // results can produce one.
            val showFailToast = false
            val showErrorToast = true
            val result = try {
                // Bridges Retrofit's callback API into this coroutine. Cancelling the coroutine
                // cancels the underlying call.
                val response = suspendCancellableCoroutine<ResponseData<MeowResData>> { cont ->
                    cont.invokeOnCancellation { call.cancel() }
                    call.enqueue(object : Callback<ResponseData<MeowResData>> {
                        override fun onResponse(
                            call: Call<ResponseData<MeowResData>>,
                            response: Response<ResponseData<MeowResData>>
                        ) {
                            // Retrofit gives a null body for non-2xx responses. For example, a 500
                            // becomes an HttpException, which is not an IOException, so it ends in
                            // the final Throwable catch as an Error.
                            val body = response.body()
                            if (body != null) {
                                cont.resume(body)
                            } else {
                                cont.resumeWithException(HttpException(response))
                            }
                        }

                        override fun onFailure(call: Call<ResponseData<MeowResData>>, t: Throwable) {
                            cont.resumeWithException(t)
                        }
                    })
                }
                // The first BIZ handler whose code equals the response code is invoked for its
                // side effects. Its return value is ignored, and the outcome stays Success.
                if (!specifiedCodeHandlers.isNullOrEmpty()) {
                    specifiedCodeHandlers.firstOrNull {
                        it.codeType == CodeType.BIZ && it.handleCode == response.code
                    }?.handle(response.code, response.message, response.data, call.request())
                }
                // Success here only means a body arrived. Whether its code counts as success is
                // decided when the result is mapped against successCode.
                DoubleResult.Success(response.code, response.message, response.data)
            } catch (e: FlashErrorResponseX) {
                // With no handlers configured, the exception's code, message and data go straight
                // into a Fail.
                if (specifiedCodeHandlers.isEmpty()) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Only a NET handler whose handleCode equals the exception code gets to act.
                    // Otherwise the result is a plain Fail.
                    val handler = specifiedCodeHandlers.firstOrNull {
                        it.codeType == CodeType.NET && it.handleCode == e.code
                    }
                    if (handler == null) {
                        DoubleResult.Fail(e.code, e.message, e.data)
                    } else {
                        // Let the handler see the error body's data parsed back into the response type
                        val errorResponse: ResponseData<MeowResData>? = try {
                            // Malformed JSON in oriString yields null here instead of propagating
                            // the parse error.
                            Gson().fromJson(
                                e.oriString,
                                object : TypeToken<ResponseData<MeowResData>>() {}.type
                            )
                        } catch (parseError: JsonParseException) {
                            null
                        }
                        // Round-trips data through JSON to obtain a typed MeowResData. If
                        // errorResponse is null, toJson gives "null", and fromJson turns that back
                        // into null.
                        val errorData: MeowResData? = Gson().fromJson(
                            Gson().toJson(errorResponse?.data),
                            object : TypeToken<MeowResData>() {}.type
                        )
                        // The handler's verdict chooses the outcome. RETRY re-sends the request
                        // once, INTERCEPT returns a Fail marked intercepted, and any other verdict
                        // returns a plain Fail.
                        when (handler.handle(e.code, e.message, errorData, call.request())) {
                            HandleType.RETRY -> try {
                                // A Retrofit Call can be executed only once, so the retry sends a
                                // clone carrying the same request.
                                val retryCall = call.clone()
                                for (header in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(header.first, header.second)
                                }
                                val retryResponse =
                                    suspendCancellableCoroutine<ResponseData<MeowResData>> { cont ->
                                        retryCall.enqueue(object : Callback<ResponseData<MeowResData>> {
                                            override fun onResponse(
                                                call: Call<ResponseData<MeowResData>>,
                                                response: Response<ResponseData<MeowResData>>
                                            ) {
                                                val body = response.body()
                                                if (body != null) {
                                                    cont.resume(body)
                                                } else {
                                                    cont.resumeWithException(HttpException(response))
                                                }
                                            }

                                            override fun onFailure(
                                                call: Call<ResponseData<MeowResData>>,
                                                t: Throwable
                                            ) {
                                                cont.resumeWithException(t)
                                            }
                                        })
                                    }
                                // A retried body counts as Success whatever its code. It is
                                // checked against successCode later, like the first attempt.
                                DoubleResult.Success(
                                    retryResponse.code,
                                    retryResponse.message,
                                    retryResponse.data
                                )
                            } catch (retryError: FlashErrorResponseX) {
                                // Retry failures are not handed to the handlers again, so at most
                                // one retry happens per upload.
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }

                            // The intercepted flag is copied into the SingleResult and keeps the
                            // fail toast from showing.
                            HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                                intercepted = true
                            }

                            else -> DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            } catch (e: IOException) {
                // Transport failures, HttpException and coroutine cancellation all become Error
                // results and are told apart only when the toasts are chosen.
                DoubleResult.Error(e)
            } catch (e: Throwable) {
                DoubleResult.Error(e)
            }
            // For example, Success with code 1 becomes SingleResult.Success. Success with any
            // other code becomes Fail and keeps the body's data.
            val singleResult = when (result) {
                is DoubleResult.Success -> if (result.code == successCode) {
                    SingleResult.Success(
                        result.code,
                        result.message,
                        result.data
                    )
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(AppHost.context, result.message, 1)
                    }
                    SingleResult.Fail(
                        result.code,
                        result.message,
                        result.data
                    )
                }

                is DoubleResult.Fail -> {
                    if (showFailToast && !result.intercepted) {
                        CommonHelper.showToast(AppHost.context, result.message, 1)
                    }
                    // A Fail from the error path drops its data and keeps only the code, message
                    // and intercepted flag.
                    SingleResult.Fail(
                        result.code,
                        result.message,
                        null
                    ).apply {
                        intercepted = result.intercepted
                    }
                }

                is DoubleResult.Error -> {
                    if (showErrorToast) {
                        val exception = result.exception
                        // Socket, host, connect and timeout failures all show the same
                        // network_is_unreachable message instead of the raw exception text.
                        if (exception is SocketException || exception is UnknownHostException
                            || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException
                        ) {
                            // Requires AppHost.context to be non-null, or the !! throws.
                            val applicationContext = AppHost.context!!.applicationContext
                            CommonHelper.showFormattedToast(
                                applicationContext,
                                R.string.network_is_unreachable,
                                arrayOf<Any>(1),
                                applicationContext,
                                1
                            )
                        } else if (exception is CancellationException) {
                            // Cancellation is logged with the request URL and the "jobcancel" tag,
                            // and no toast is shown.
                            CommonHelper.logErrorDetails(
                                StringBuilder(),
                                call.request().url,
                                ' ',
                                exception,
                                "jobcancel"
                            )
                        } else {
                            // Any other error shows its message when it has one. A 500 response,
                            // for example, surfaces Retrofit's "HTTP 500 ..." text.
                            exception.message?.let {
                                CommonHelper.showToast(AppHost.context, it, 1)
                            }
                        }
                    }
                    SingleResult.Error(result.exception)
                }
            }
            // uploadStart runs only after the request has completed, just before the outcome
            // callbacks.
            uploadStart()
            // Both helpers receive the same singleResult, and which block runs is decided inside
            // those helpers.
            handleSingleSuccess(singleResult) { onUploadSuccess() }
            handleSingleFailure(singleResult) { onUploadFailure() }
        }
    }

    override fun initView() {
        super.initView()

        // Without a user, a profile or a cod_enabled value, or when it is false, the COD frame
        // keeps the visibility set in the layout.
        getUserCacheService().kaUser()
            ?.let {
                // 判断是否开启COD
                val cod = it.profile?.cod_enabled ?: return@let
                if (cod) {
                    binding.flCod.visibility = View.VISIBLE
                }
            }
    }

    override fun updateSubmitEnabled() {
        with(binding) {
            // Submit needs longitude, latitude and product name to be non-blank, a receiver to be
            // chosen, a non-empty contact name in sProductNature and a settlement type.
            tvSubmit.isEnabled = if (etLongitude.text.isNullOrBlank()
                || etLatitude.text.isNullOrBlank()
                || etProductName.text.isNullOrBlank()
                || selectedAddressItem == null
            ) {
                false
            } else if (sProductNature.mContactName.text.isNullOrEmpty()) {
                false
            } else {
                getVisibilitySwitch()
                val payTypes = listOf(1, 4)
                getVisibilitySwitch()
                // payTypes always contains 1, so this is true, and a null settlement_type is the
                // only thing in this branch that disables submit.
                val canSelectPayMethod = payTypes.contains(1)
                if (!canSelectPayMethod || getPrintOrderData().settlement_type == null) {
                    false
                } else {
                    true
                }
            }
        }
    }
}
