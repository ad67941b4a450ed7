/*
 * Runs a print-order screen that collects two addresses, checks an optional cash-on-delivery
 * amount and submits a receipt order to the server. loadPrintData and refreshPrintData each open
 * AddressPickerFragment inside UserShellActivity, with address_type 1 and 2. Their results arrive
 * through activity-result launchers, and the address state they fill (addressData and
 * addressTableItem) is what getLabelRateBody, isCodRequired and uploadOrderData read.
 * uploadWithCODCheck is the entry to sending: it validates the COD field, then either asks for
 * confirmation or calls uploadOrderData directly. uploadOrderData bridges the Retrofit callback
 * into a coroutine, lets configured code handlers react, and folds every outcome into a
 * SingleResult for the success and failure actions.
 */
package com.velmebex.express.order.print

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.component.formatCentsInt
import app.component.parseToHundredths
import app.binding.RetrofitBuilder
import appholder.NativeLoader
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.enterpriseuser.task.MeowReqBody
import com.velmebex.express.R
import com.velmebex.express.address.AddressPickerFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.VelmeBexPrinter
import com.velmebex.express.placeorder.LabelRateBatchBody
import com.velmebex.express.placeorder.isPlainNumber
import com.velmebex.express.placeorder.isWithinLongRange
import com.velmebex.express.record.ParcelRecordApi
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.suspendCancellableCoroutine
import app.net.util.NetClientUtils
import app.util3.AppUtils
import app.util4.AppUrlHelper
import com.velmebex.enterpriseuser.task.MeowResData
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

@AndroidEntryPoint
class CPrintOrderFragment : HiltPrintOrderFragment() {

    /**
     * Launcher for the address_type 1 picker, whose result goes to AddressResultListener with this
     * fragment and 1. It is assigned in the initializer because Android only allows
     * registerForActivityResult before the fragment is created; registering later throws.
     */
    val addressPickerLauncher: ActivityResultLauncher<Intent>

    init {
        this.addressPickerLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                AddressResultListener(this, 1)
            )
    }


    override fun isCodRequired(): Boolean {
        // Returns true exactly when addressData has been set, whatever its contents.
        return this.addressData != null
    }

    override fun getLabelRateBody(): com.velmebex.express.placeorder.LabelRateBatchBody {
        // Both address objects are dereferenced with !!, so calling this before both are set
        // throws NullPointerException. The first five arguments come from addressData and the next
        // five from addressTableItem, in that order.
        val countryCode = this.addressData!!.country_code
        val provinceCode = this.addressData!!.province_code
        val cityCode = this.addressData!!.city_code
        val districtCode = this.addressData!!.district_code
        val postalCode = this.addressData!!.postal_code
        val countryCode2 = this.addressTableItem!!.country_code
        val provinceCode2 = this.addressTableItem!!.province_code
        val cityCode2 = this.addressTableItem!!.city_code
        val districtCode2 = this.addressTableItem!!.district_code
        val postalCode2 = this.addressTableItem!!.postal_code
        // A null settlement_type falls back to 1, so the body always carries an order type.
        val orderType =
            this.printOrderData.settlement_type ?: 1
        return com.velmebex.express.placeorder.LabelRateBatchBody(
            countryCode, provinceCode, cityCode, districtCode, postalCode,
            countryCode2, provinceCode2, cityCode2, districtCode2, postalCode2,
            orderType
        )
    }


    override fun loadPrintData() {
        val intent =
            android.content.Intent(
                requireContext(),
                UserShellActivity::class.java
            )
                .putExtra(
                    "fragment_class_name",
                    AddressPickerFragment::class.java.canonicalName
                )
        val params = android.os.Bundle()
        params.putString(
            "title",
            getString(R.string.chooseDeliverAddress)
        )
        // The picker is told which address slot this is (1) and to send a result back, which
        // addressPickerLauncher receives.
        params.putInt("address_type", 1)
        params.putBoolean("with_extra_phone", false)
        params.putBoolean("need_back_result", true)
        this.addressPickerLauncher.launch(intent.putExtra("params", params))
    }

    override fun refreshPrintData() {
        val intent =
            android.content.Intent(
                requireContext(),
                UserShellActivity::class.java
            )
                .putExtra(
                    "fragment_class_name",
                    AddressPickerFragment::class.java.canonicalName
                )
        val params = android.os.Bundle()
        params.putString(
            "title",
            getString(R.string.chooseReceiverAddress)
        )
        // Same picker setup as loadPrintData, but with address_type 2 and the receiver title, and
        // it is launched through addressSelectLauncher instead of addressPickerLauncher.
        params.putInt("address_type", 2)
        params.putBoolean("with_extra_phone", false)
        params.putBoolean("need_back_result", true)
        this.addressSelectLauncher.launch(intent.putExtra("params", params))
    }

    override suspend fun uploadWithCODCheck() {
        val commonUser = userCacheService.commonUser()
        // A missing user or profile counts as COD disabled, so both checks below are skipped and
        // the order goes straight to upload.
        val codEnabled = commonUser?.profile?.cod_enabled ?: false
        // When COD is enabled and the text passes isPlainNumber, the user gets the codNumberLess1
        // toast and nothing is uploaded.
        if (codEnabled && this.binding.codInput.text.toString().isPlainNumber()) {
            toast(R.string.codNumberLess1)
            return
        }
        if (codEnabled && this.binding.codInput.text.toString().isWithinLongRange()) {
            // ask the user to confirm the COD amount before uploading
            requireActivity().alert(
                getString(R.string.confirmCodAmount) + binding.codInput.text.toString().parseToHundredths().formatCentsInt(),
                "",
                UploadWithCODCheckCallback(this)
            ).show()
        } else {
            // Reached when COD is disabled or the text fails isWithinLongRange. The field is
            // cleared first because uploadOrderData reads codInput again rather than taking an
            // amount as a parameter.
            this.binding.codInput.setText("")
            uploadOrderData()
        }
    }

    suspend fun uploadOrderData() {
        // Computed once and used both as the COD flag in the body and to decide whether cod is
        // parsed, so the flag and amount always agree.
        val withinLongRange = this.binding.codInput.text.toString().isWithinLongRange()
        // Returns before showLoading, so a missing address leaves no loading indicator to dismiss.
        if (this.addressData == null || this.addressTableItem == null) return
        showLoading()
        val printInfo = VelmeBexPrinter.getPrintInfo()
        val name = this.addressData!!.name
        val mobile = this.addressData!!.phone
        val countryCode = this.addressData!!.country_code
        val provinceCode = this.addressData!!.province_code
        val cityCode = this.addressData!!.city_code
        // District, detail address and postal code fall back to an empty string, while name, phone
        // and the country, province and city codes are passed as read.
        val districtCode: String = this.addressData?.district_code ?: ""
        val detailAddress: String = this.addressData?.detail_address ?: ""
        val postCode: String = this.addressData?.postal_code ?: ""
        val aloneScheduling: Boolean = this.binding.saveToAddrBook.isSelected
        val vatId: String = this.binding.receiverName.text.toString()
        val designatedBarCode: String = this.binding.receiverMobile.text.toString()
        val returnCountryCode: String = this.addressTableItem?.country_code ?: ""
        val returnProvinceCode: String = this.addressTableItem?.province_code ?: ""
        val returnCityCode: String = this.addressTableItem?.city_code ?: ""
        val returnDistrictCode: String = this.addressTableItem?.district_code ?: ""
        val returnPostCode: String = this.addressTableItem?.postal_code ?: ""
        val remark: String = this.binding.receiverAddress.text.toString()
        val deviceSn: String = printInfo?.mac ?: ""
        // For example, when withinLongRange is false the body carries false and 0. Otherwise it
        // carries true and the parseToHundredths value of the field.
        val cod: Int = if (withinLongRange) this.binding.codInput.text.toString().parseToHundredths() else 0
        val isInsure = this.printOrderData.freight_insure_enabled
        val insureFlag = this.printOrderData.insured
        val insuredValue: Int? = this.printOrderData.insure_declare_value?.toInt()
        val expressCategory = this.printOrderData.express_category
        val safeDrop = this.cachedText
        val pendingReview = this.pendingFlag
        val customRemark: String = this.binding.remarksInput.text.toString().trim()
        var printerType: String = printInfo?.deviceType ?: ""
        val printerCode: String = printInfo?.userAccount ?: ""
        val reportId = this.reportId
        var opdEnabled = this.printOrderData.opd_insure_enabled
        val orderType = this.printOrderData.settlement_type
        val itemInfoList = this.printOrderData.order_item_info_list
        var otherDesc = this.printOrderData.otherArticleDesc
        // MeowReqBody takes all these values by position, so their order here must match its
        // constructor exactly.
        val call =
            RetrofitBuilder(5).apply {
                client = NetClientUtils.getHttpClient()
                addConverterFactory(GsonConverterFactory.create())
                setBaseUrl(AppUrlHelper.getCommonHostUrl())
            }.build().create(ParcelRecordApi::class.java)
                .createReceiptOrder(
                    MeowReqBody(
                        "",
                        name,
                        mobile,
                        countryCode,
                        provinceCode,
                        cityCode,
                        districtCode,
                        detailAddress,
                        postCode,
                        aloneScheduling,
                        vatId,
                        designatedBarCode,
                        returnCountryCode,
                        returnProvinceCode,
                        returnCityCode,
                        returnDistrictCode,
                        returnPostCode,
                        remark,
                        deviceSn,
                        withinLongRange,
                        cod,
                        isInsure,
                        insureFlag,
                        insuredValue,
                        expressCategory,
                        safeDrop,
                        pendingReview,
                        customRemark,
                        printerType,
                        printerCode,
                        reportId,
                        opdEnabled,
                        orderType,
                        itemInfoList,
                        otherDesc
                    )
                )
        // One handler list serves two lookups: BIZ handlers for codes in successful responses and
        // NET handlers for codes carried by FlashErrorResponseX.
        val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()

        val singleResult = when (val outcome = try {
            // Suspends until ResponseContinuationCallback resumes the continuation with a parsed
            // response or an exception, which the catch clauses below then classify.
            val response = suspendCancellableCoroutine<ResponseData<MeowResData>> { cont -> call.enqueue(ResponseContinuationCallback(cont, 4)) }
            // a business-code handler is notified, but the response is still passed on as a success
            val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
            if (handler != null) {
                handler.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (error: FlashErrorResponseX) {
            // Only the first NET handler whose handleCode equals the error code is used; without
            // one, the error becomes a plain Fail.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
            if (handler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                val errorResponse = try {
                    // The raw error body is re-parsed to reach its data field; malformed JSON
                    // gives null, and the handler then receives null data.
                    Gson().fromJson<ResponseData<Any>>(
                        error.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // Round-tripping through Gson turns the data into generic Gson values (maps,
                // lists, strings, numbers). A null data serializes to "null" and parses back to
                // null.
                val errorData = Gson().fromJson<Any>(
                    Gson().toJson(errorResponse?.data),
                    object : TypeToken<Any>() {}.type
                )
                when (handler.handle(error.code, error.message, errorData, call.request())) {
                    HandleType.RETRY -> try {
                        // A Retrofit Call can be executed only once, so the retry runs on a clone
                        // of the original request.
                        val retryCall = call.clone()
                        // carry the original request's headers over to the cloned call
                        for ((headerName, headerValue) in call.request().headers) {
                            retryCall.request().headers.newBuilder().add(headerName, headerValue)
                        }
                        // A failure of the retry is not looked up in the handlers again, so each
                        // upload makes at most one retry.
                        val response2 = suspendCancellableCoroutine<ResponseData<MeowResData>> { cont -> retryCall.enqueue(ResponseContinuationCallback(cont, 5)) }
                        DoubleResult.Success(response2.code, response2.message, response2.data)
                    } catch (retryError: FlashErrorResponseX) {
                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (e: java.io.IOException) {
                        DoubleResult.Error(e)
                    } catch (e: Throwable) {
                        DoubleResult.Error(e)
                    }

                    // The intercepted flag travels into the SingleResult.Fail built below, so the
                    // failure action can tell this case apart.
                    HandleType.INTERCEPT -> DoubleResult.Fail(error.code, error.message, error.data).apply { intercepted = true }

                    else -> DoubleResult.Fail(error.code, error.message, error.data)
                }
            }
        } catch (e: java.io.IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }) {
            is DoubleResult.Success -> if (outcome.code == 1) {
                SingleResult.Success(outcome.code, outcome.message, outcome.data)
            } else {
                SingleResult.Fail(outcome.code, outcome.message, outcome.data)
            }

            is DoubleResult.Fail -> {
                // Unlike a non-1 success, a Fail outcome drops its data here; only code, message
                // and the intercepted flag survive.
                SingleResult.Fail(outcome.code, outcome.message, null).apply {
                    intercepted = outcome.intercepted
                }
            }

            is DoubleResult.Error -> {
                val exception = outcome.exception
                // Socket, host-lookup, connection and timeout failures all show the same
                // network_is_unreachable toast instead of the exception text.
                if ((exception is SocketException) ||
                    (exception is UnknownHostException) ||
                    (exception is ConnectException) ||
                    (exception is TimeoutException || exception is SocketTimeoutException)) {
                    val applicationContext = ExpressApplication.appContext!!.applicationContext
                    CommonHelper.showFormattedToast(
                        applicationContext,
                        R.string.network_is_unreachable,
                        arrayOf<Any>(1),
                        applicationContext,
                        1
                    )
                } else if (exception is CancellationException) {
                    // On the JVM, coroutine cancellation throws this same java.util.concurrent
                    // class, so a cancelled wait is logged under the "jobcancel" tag with the
                    // request URL instead of being shown to the user.
                    CommonHelper.logErrorDetails(
                        StringBuilder(),
                        call.request().url,
                        ' ',
                        exception,
                        "jobcancel"
                    )
                } else {
                    // Any other error shows its message as a toast, or nothing when the message is
                    // null; the result is SingleResult.Error in every case.
                    exception.message?.let { msg ->
                        CommonHelper.showToast(
                            ExpressApplication.appContext,
                            msg,
                            1
                        )
                    }
                }
                SingleResult.Error(exception)
            }
        }
        // Every outcome reaches this point because the catch clauses end with Throwable, so the
        // loading view started above is dismissed before the result is handed on.
        DismissLoadingAction(this).invoke()
        // The same SingleResult goes to both handlers: PrintReceiptCallback for the success path
        // and ToastErrorAction for the failure path.
        AppUtils.handleSingleSuccess(singleResult, PrintReceiptCallback(this))
        AppUtils.handleSingleFailure(singleResult, ToastErrorAction(this))
    }


}
