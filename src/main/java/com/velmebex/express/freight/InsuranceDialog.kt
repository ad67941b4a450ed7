/*
 * Shows a modal dialog where the user picks an insurance product, types a declared value and
 * accepts an agreement, then prices that value through a rate service. Callers store values with
 * setInsureData or the public fields before showing it. onCreateDialog inflates the binding and
 * wires the listeners, and onStart reloads the configured limits and fills the fields from the
 * stored values. performCalculateInsure posts the pricing request through the private singleResult
 * extension and keeps the amount only on a successful answer, with destroyCount used as a
 * generation number so that late answers are dropped. singleResult turns a Retrofit call into a
 * SingleResult, sends matching error codes to configured handlers and may retry once.
 */
package com.velmebex.express.freight

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.util4.AppUrlHelper
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentInsuranceNewBinding
import com.velmebex.express.placeorder.InsuranceParamsData
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.NewInsureRequestBody
import com.velmebex.express.utils.convertToYuan
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import config.ConfigManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import app.component.formatCentsFromString
import app.component.parseToHundredths
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.placeorder.isParsableDouble
import kotlinx.coroutines.launch
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import com.velmebex.core.netx.onError
import com.velmebex.core.netx.onFail
import com.velmebex.core.netx.onSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import app.ui.watcher.DecimalLengthWatcher
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.converter.gson.GsonConverterFactory
import org.jetbrains.anko.alert

/**
 * Open so that subclasses can override hideCheckLayout; binding is usable only after
 * onCreateDialog has run, so the methods that touch it must not be called earlier.
 */
open class InsuranceDialog : DialogFragment() {
    var callback: FreightResultCallback? = null

    /**
     * 產品ID
     */
    var insuranceType: Int? = null

    /**
     * 保価金額
     */
    var amount: Int? = null

    /**
     * 保険CategoryID
     */
    var categoryId: Int? = null

    /**
     * カテゴリー名の項目
     */
    var itemName: String? = null
    /**
     * Assigned in onCreateDialog; reset guards against reading it before that, while
     * updateConfirmButton and hideCheckLayout do not.
     */
    lateinit var binding: FragmentInsuranceNewBinding

    /**
     * 最大金額
     */
    private var maxAmount: Long = 50000L

    /**
     * 最小金額
     */
    var minAmount: Long = 1L

    private var insuranceParams: InsuranceParamsData? = null

    /**
     * 适配器
     */
    private var adapter: InsuranceProductAdapter? = null

    /**
     *  true 显示「取消」，false 显示「取消保价」
     */
    private var useCancelLabel = false

    /**
     * 是否已有预设的保价金额
     */
    var hasPresetAmount = false

    /**
     * Cancelled on every amount edit and in onDestroy, so at most one pricing job from this
     * listener is running.
     */
    private var calculateJob: Job? = null // 记录上一个协程任务
    /**
     * Generation counter: a request carries the value current at launch, and onDestroy increments
     * it, so any answer for an earlier generation fails the check in performCalculateInsure.
     */
    private var destroyCount = 0L

    /**
     * categoryId and the preset-amount checkbox are left as they are; only the product, amount,
     * item name, params and the typed text are cleared.
     */
    fun reset() {
        insuranceType = null
        amount = null
        itemName = null
        insuranceParams = null
        // reset may run before the dialog view exists, and touching an uninitialised lateinit
        // binding would throw.
        if (::binding.isInitialized) {
            binding.fcdEdit.setText("")
        }
        hasPresetAmount = false
    }

    /**
     * A null insuranceType counts as 0, so confirm stays disabled until a product with a positive
     * type is chosen and the amount field holds any text.
     */
    fun updateConfirmButton() {
        binding.confirm.isEnabled =
            (insuranceType ?: 0) > 0 && !TextUtils.isEmpty(java.lang.String.valueOf(binding.fcdEdit.text))
    }

    open fun hideCheckLayout() {
        binding.checkLayout.setVisibility(View.GONE)
        binding.fcdRecommend.setVisibility(View.VISIBLE)
        binding.fcdTips.setVisibility(View.VISIBLE)
    }

    /**
     * Stores values only; they reach the view when onStart next runs, and insuranceParams is read
     * when the request body is built.
     */
    fun setInsureData(
        insuranceType: Int?,
        amount: Int?,
        itemName: String?,
        insuranceParams: InsuranceParamsData?
    ) {
        this.insuranceType = insuranceType
        this.amount = amount
        this.itemName = itemName
        this.insuranceParams = insuranceParams

    }

    /**
     * Returns early when the fragment is detached or its dialog is hidden, so no request is sent
     * for a screen that is gone.
     */
    internal suspend fun performCalculateInsure(requestId: Long, amountValue: Int) {
        //防止Fragment已被移除，继续执行接口请求
        if (!this@InsuranceDialog.isAdded || dialog == null || !dialog!!.isShowing) return
        // When no gateway host is resolved, the common host URL is used instead.
        val hostUrl = AppUrlHelper.getHostUrl("getway", true)
        val retrofitBuilder = RetrofitBuilder(5)
        retrofitBuilder.client = NetClientUtils.getHttpClient()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val netApi: RateService = CommonHelper.createApi(
            retrofitBuilder,
            hostUrl ?: AppUrlHelper.getCommonHostUrl(),
            RateService::class.java
        )
        // cod_enabled is true only for a positive cod_amount, with a missing params object treated
        // as 0; the channel category falls back to 2 when params do not supply one.
        val body = NewInsureRequestBody(
            insure_declare_value = amountValue.toLong(),
            article_category = insuranceParams?.mTypeData?.id,
            cod_enabled = (insuranceParams?.cod_amount ?: 0L) > 0L,
            settlement_type = insuranceParams?.settlement_type,
            insure_customer_channel_category = insuranceParams?.insureCustomerChannelCategory
                ?: 2,
        )
        // Called with the default flags: a business code other than 1 and a failed call show a
        // toast, while network errors stay silent.
        val response = netApi.newCalculateInsure(body).singleResult()
        // 页面退出时不执行后续操作
        if ((requestId == destroyCount) && this@InsuranceDialog.isAdded && dialog != null
            && dialog!!.isShowing
        ) {
            // amount takes the priced value only here, so a failed or errored price leaves the
            // previous amount in place.
            response.onSuccess { _, _, _ ->
                amount = amountValue
            }
            response.onFail { _, _ ->

            }
            response.onError { _ ->

            }
        }
    }

    /**
     * Settlement type 2 selects the plus wording and plus agreement; any other value, including
     * null, selects the standard pair.
     */
    protected fun setAgreementText(settlementType: Int?) {
        val textId: Int
        val ruleId: Int
        if (settlementType != null && settlementType == 2) {
            textId = R.string.check_this_box_to_indicate_that_i_have_read_and_agreed_plus
            ruleId = R.string.value_insurance_plus_agreement
        } else {
            textId = R.string.check_this_box_to_indicate_that_i_have_read_and_agreed
            ruleId = R.string.value_insurance_agreement
        }
        val txt = getString(textId)
        val agreement = getString(ruleId)
        val agreementLength = agreement.length
        val txtView = binding.agreement
        val builder = SpannableString(txt)
        val protocolSpan = AgreementSpan(this, settlementType)
        // The agreement string must occur inside the full text; indexOf returns -1 otherwise and
        // setSpan would then throw for the out-of-range start.
        val span_position = txt.indexOf(agreement)
        builder.setSpan(
            protocolSpan,
            span_position,
            span_position + agreementLength,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        txtView.text = builder
        // The alpha byte is zero, so pressing the link shows no highlight.
        binding.agreement.setHighlightColor(Color.parseColor("#00FFFFFF"))
        // A ClickableSpan-style span receives taps only when the TextView has a link movement
        // method.
        binding.agreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only affects dialogs created afterwards, so it has to run here in onCreate
        // before onCreateDialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentInsuranceNewBinding.inflate(layoutInflater)

        adapter = InsuranceProductAdapter(R.layout.item_flash_care_types).apply {
            triggerTime = 200L
            setSelectedCategory(0)
        }
        binding.recyclerInsuranceTypes.adapter = adapter
        adapter?.setOnItemClickListener(InsuranceProductClickListener(this, adapter!!))
        // An empty or missing config falls back to 50000000 before the convertToYuan conversion; a
        // value that is not a whole number would make toLong throw.
        val max_insure = ConfigManager.getString("max_insure")
        this.maxAmount =
            if (!TextUtils.isEmpty(max_insure)) max_insure!!.toLong() else 50000000L
        this.maxAmount = convertToYuan(maxAmount)
        val min_insure =
            ConfigManager.getString("min_insure")
        this.minAmount =
            if (!TextUtils.isEmpty(min_insure)) min_insure!!.toLong() else 100L
        minAmount = convertToYuan(minAmount)
        useCancelLabel = ConfigManager.useCancelLabel()
        // The config flag picks between the plain cancel label and the cancel-insurance label.
        binding.cancel.text = getString(if (useCancelLabel) R.string.cancel else R.string.cancel_value_insurance)
        binding.checkbox.setOnCheckedChangeListener(InsuranceCheckedListener(this))


        // Input length is capped at the number of digits in maxAmount; a maxAmount of 50000 allows
        // 5 digits. Every edit cancels the pending calculation job, so an outdated amount is not
        // priced; the typed value, in satang, is priced again and becomes the amount on its answer.
        binding.fcdEdit.addTextChangedListener(
            DecimalLengthWatcher(
                binding.fcdEdit, maxAmount.toString().length,
                getString(R.string.declared_value_cannot_exceed_50000), maxAmount
            ) {
                calculateJob?.cancel()
                val typed = binding.fcdEdit.text.toString()
                if (isParsableDouble(typed)) calculateJob = lifecycleScope.launch(block = calculateInsureScheduled(destroyCount, parseToHundredths(typed)))
            }
        )
        binding.itemNameValue.addTextChangedListener(InsuranceItemNameWatcher(this))


        // The same listener class serves both buttons, told apart by the index 0 for confirm and 1
        // for cancel.
        binding.confirm.setOnClickListener(DialogButtonClickListener2(this, 0))
        binding.cancel.setOnClickListener(DialogButtonClickListener2(this, 1))
        binding.moneyTips.setText("\u0e3f")
        hideCheckLayout()


        // The dialog is built from the inflated binding root as its custom view, so binding must
        // exist before this call.
        val alert: Dialog = requireActivity().alert {
            customView = binding.root
        }.build()

        // Neither the back key nor an outside tap dismisses the dialog.
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        return alert
    }

    public override fun onStart() {
        super.onStart()
        // The limits are read again on every start, so a config change takes effect the next time
        // the dialog is shown.
        val max_insure = ConfigManager.getString("max_insure")
        maxAmount =
            if (!TextUtils.isEmpty(max_insure)) max_insure!!.toLong() else 50000000L
        maxAmount = convertToYuan(maxAmount)
        val min_insure =
            ConfigManager.getString("min_insure")
        minAmount =
            if (!TextUtils.isEmpty(min_insure)) min_insure!!.toLong() else 100L
        minAmount = convertToYuan(minAmount)

        useCancelLabel = ConfigManager.useCancelLabel()
        binding.cancel.text = getString(if (useCancelLabel) R.string.cancel else R.string.cancel_value_insurance)
        if (listOf("MY").contains("TH")) {
            binding.fcdEdit.inputType = (InputType.TYPE_NUMBER_FLAG_DECIMAL
                    or InputType.TYPE_CLASS_NUMBER)
        } else {
            binding.fcdEdit.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // The hint format string receives the minimum and maximum as two arguments in that order.
        binding.fcdEdit.hint = String.format(
            resources.getString(R.string.new_only_input_1_50000),
            minAmount,
            maxAmount
        )


        // 解决Style设置后，结果无效的问题。
        if (dialog != null && dialog!!.getWindow() != null) {
            // Full width, content height, a transparent window background and centered gravity are
            // applied after the style is set, so the custom layout defines the visible shape.
            dialog!!.getWindow()!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog!!.getWindow()!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 去除背景，否则显示画面通常是白底的
            val winParams = dialog!!.getWindow()!!.getAttributes()
            winParams.gravity = Gravity.CENTER
            dialog!!.getWindow()!!.setAttributes(winParams)
        }

        // A stored product means this is an edit of earlier input, so the amount is shown again.
        if (insuranceType != null) {
            val b = binding.fcdEdit
            if (listOf("MY").contains("TH")) {
                b.setText(formatCentsFromString(amount.toString()))
            } else {
                // Integer division by 100 drops the fraction: a stored amount of 150050 shows as
                // "1500", and a null amount shows an empty field.
                b.setText(amount?.div(100)?.toString() ?: "")
            }
            binding.fcdEdit.setSelection(binding.fcdEdit.text?.length ?: 0)
            // Only a positive stored amount counts as a preset and ticks the agreement checkbox
            // for the user.
            if ((amount ?: 0) > 0) {
                hasPresetAmount = true
                binding.checkbox.isChecked = true
            }
        } else {
            binding.fcdEdit.setText("")
        }
        if (listOf("MY", "PH").contains("TH")) {
            binding.itemNameGroup.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(itemName)) {
                binding.itemNameValue.setText(itemName.toString())
            }
        } else {
            binding.itemNameGroup.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Cancel first, then advance the generation, so a job that still returns checks against
        // the new value and does nothing.
        calculateJob?.cancel()
        destroyCount++
        super.onDestroy()
    }
}

/**
 * 发起请求并转换为 [SingleResult]；命中指定错误码时交给对应的处理器处理，NET 类错误可按处理结果重试
 */
private suspend inline fun <reified T> Call<ResponseData<T>>.singleResult(
    successCode: Int = 1,
    showFailToast: Boolean = true,
    showErrorToast: Boolean = false
): SingleResult<*> {
    // The receiver is captured so that the clone, the request URL and the headers can be reached
    // from inside the nested callbacks.
    val call = this
    // Handlers come from the application config; each matches one code of one type, BIZ for
    // answers whose body arrived and NET for thrown FlashErrorResponseX.
    val handlers = (ExpressApplication.instance as ExpressApplication).appConfig.specifiedCodeHandlers()
    val doubleResult = try {
        // The callback is bridged into a suspension: a successful response with a body resumes
        // with that body, while a non-2xx response or a null body resumes with an HttpException,
        // which the final Throwable catch turns into an Error.
        val coroutineResponse: ResponseData<T> = suspendCancellableCoroutine { continuation ->
            call.enqueue(object : Callback<ResponseData<T>> {
                override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>) {
                    val responseBody = response.body()
                    if (response.isSuccessful && responseBody != null) {
                        continuation.resume(responseBody)
                    } else {
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        // Only the first BIZ handler whose code matches is called, and its return value is
        // ignored, so the outcome below is still a Success carrying the server code.
        if (!handlers.isNullOrEmpty()) {
            val specifyHandler = handlers.firstOrNull {
                it.codeType == CodeType.BIZ && it.handleCode == coroutineResponse.code
            }
            // 是指定处理的业务错误码，交给处理器处理
            specifyHandler?.handle(
                coroutineResponse.code,
                coroutineResponse.message, coroutineResponse.data, call.request()
            )
        }
        DoubleResult.Success(
            coroutineResponse.code,
            coroutineResponse.message,
            coroutineResponse.data
        )
    } catch (error: FlashErrorResponseX) {
        // Without any handlers the failure goes straight through with the code, message and data
        // of the exception.
        if (handlers.isEmpty()) {
            DoubleResult.Fail(error.code, error.message, error.data)
        } else {
            val specifyHandler = handlers.firstOrNull {
                it.codeType == CodeType.NET && it.handleCode == error.code
            }
            if (specifyHandler == null) {
                DoubleResult.Fail(error.code, error.message, error.data)
            } else {
                // The raw error text is parsed back into the response wrapper so the handler gets
                // typed data; malformed JSON gives null instead of an exception.
                val responseData: ResponseData<T>? = try {
                    Gson().fromJson(
                        error.oriString,
                        object : TypeToken<ResponseData<T>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                // The data is converted to JSON and back into T so that generic maps become the
                // expected type; a null wrapper gives the JSON text null and therefore null data.
                val errorData: Any? = Gson().fromJson(
                    Gson().toJson(responseData?.data),
                    object : TypeToken<T>() {}.type
                )
                // The handler's answer selects between one retry, a silent failure or an ordinary
                // failure.
                when (specifyHandler.handle(error.code, error.message, errorData, call.request())) {
                    HandleType.RETRY -> {
                        // 重新发起同样的请求
                        try {
                            // A Retrofit Call runs only once, so the retry uses a clone of the
                            // same request.
                            val retryCall = call.clone()
                            for (header in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(header.first, header.second)
                            }
                            val retryResponse: ResponseData<T> = suspendCancellableCoroutine { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<T>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<T>>,
                                        response: Response<ResponseData<T>>
                                    ) {
                                        val responseBody = response.body()
                                        if (response.isSuccessful && responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(HttpException(response))
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<T>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            // A retry is attempted once; its failure is wrapped directly and is
                            // not passed to the handlers again.
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                    }

                    HandleType.INTERCEPT -> {
                        // 已被处理器拦截，不再提示
                        DoubleResult.Fail(error.code, error.message, error.data).apply {
                            // Marked so that the mapping below skips the failure toast for a case
                            // the handler already dealt with.
                            intercepted = true
                        }
                    }

                    else -> DoubleResult.Fail(error.code, error.message, error.data)
                }
            }
        }
    } catch (error: IOException) {
        DoubleResult.Error(error)
    } catch (throwable: Throwable) {
        DoubleResult.Error(throwable)
    }
    // A Success becomes a SingleResult success only when its code equals successCode: with the
    // default 1, code 1 succeeds and code 0 becomes a Fail whose message is toasted when
    // showFailToast is set.
    return when (doubleResult) {
        is DoubleResult.Success<*> -> {
            if (doubleResult.code == successCode) {
                SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
            } else {
                if (showFailToast) {
                    CommonHelper.showToast(
                        ExpressApplication.instance,
                        doubleResult.message,
                        Toast.LENGTH_LONG
                    )
                }
                SingleResult.Fail(
                    doubleResult.code,
                    doubleResult.message,
                    doubleResult.data
                )
            }
        }

        is DoubleResult.Fail<*> -> {
            if (showFailToast && !doubleResult.intercepted) {
                CommonHelper.showToast(
                    ExpressApplication.instance,
                    doubleResult.message,
                    Toast.LENGTH_LONG
                )
            }
            // The failure data is dropped here; only the code, message and intercepted flag carry
            // over.
            val fail =
                SingleResult.Fail<T>(doubleResult.code, doubleResult.message, null)
            fail.intercepted = doubleResult.intercepted
            fail
        }

        is DoubleResult.Error -> {
            // Error toasts are off by default, so callers that keep the defaults show nothing for
            // a transport error.
            if (showErrorToast) {
                val error = doubleResult.exception
                when (error) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val ctx = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            ctx,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1), ctx, Toast.LENGTH_LONG
                        )
                    }

                    is CancellationException -> {
                        // A cancelled job is logged with the request URL under the jobcancel tag
                        // rather than shown to the user.
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            call.request().url,
                            ' ',
                            error,
                            "jobcancel"
                        )
                    }

                    else -> {
                        // Any other error is toasted only when it has a message.
                        error.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.instance,
                                it,
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                }
            }
            // The exception is passed through unchanged so that callers can inspect its type.
            SingleResult.Error(doubleResult.exception)
        }
    }
}
