/*
 * Shows a non-cancelable dialog that offers insurance on a declared value, fetches a premium quote
 * as the user types, and reports the outcome through PriceCallback. onCreateDialog inflates the
 * binding and then wires the views in onViewPrepared; onStart re-reads the min and max insure
 * limits and sets the hint and window layout. Each text change validates the amount, stores it in
 * mDeclaredValue, and launches a coroutine that calls RateService and maps the response through
 * the app's code handlers into a SingleResult. Only the reply for the latest amount updates
 * mInsuranceValue and the fee text. refreshEnable then decides whether confirm can be tapped.
 */
package com.velmebex.express.placeorder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.AppConfigHolder
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.core.BaseURL
import com.velmebex.express.databinding.DialogRecommendFlashCareBinding
import com.velmebex.express.order.AddInsuranceFragment
import com.velmebex.express.rate.RateService
import com.velmebex.express.rate.data.InsurePriceData
import com.velmebex.express.rate.data.InsureRequestBody
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.NumberUtils
import com.velmebex.express.utils.WebActivityLauncher
import com.velmebex.widget.input.MoneyTextWatcher
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals
import profile.AppProfileReader
import results.onError
import results.onFail
import results.onSuccess
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.enterpriseuser.utils.getMoneyText

class RecommendInsuranceDialog : DialogFragment() {
    private lateinit var binding: DialogRecommendFlashCareBinding
    private var msg: String? = null
    /**
     * Last quoted premium: null before any quote, set from insure_amount on success and reset to 0
     * on failure or error. refreshEnable only enables confirm while this is above 0.
     */
    var mInsuranceValue: Int? = null
    /**
     * Amount converted from the input text by NumberChecker.multiplyCod. It is set before each
     * quote request and serves as the key that discards stale replies. It is also passed to the
     * callback on confirm.
     */
    var mDeclaredValue: Int? = null
    /**
     * Gets (true, premium, declared value) on a valid confirm and (false, null, null) on cancel. A
     * null callback makes both buttons only dismiss.
     */
    var mCallback: PriceCallback? = null
    /**
     * Resolved through the Hilt entry point on the application instance when the fragment is
     * constructed, so it does not depend on the fragment being attached.
     */
    private val userCacheService: UserCacheService =
        EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java).userCacheService()

    /**
     * Returns true only when the user's profile explicitly holds beneficiary_enabled == false. A
     * common user is checked first and the other user is consulted only if there is no common
     * user. A null profile, a null flag or no user at all gives false, which sends confirm to the
     * add-insurance screen.
     */
    private fun isBeneficiaryDisabled(): Boolean {
        val commonUser = userCacheService.commonUser()
        val kaUser = userCacheService.kaUser()
        return if (commonUser != null) {
            commonUser.profile?.beneficiary_enabled == false
        } else if (kaUser != null) {
            kaUser.profile?.beneficiary_enabled == false
        } else false
    }

    /**
     * These starting values are overwritten from the app profile in both onViewPrepared and
     * onStart before the user can type.
     */
    var maxInsure: Long = 50000
    var minInsure: Long = 1

    /**
     * Must be called before the dialog is shown to take effect, since msg is copied into the view
     * in onViewPrepared and again in onStart.
     */
    fun setMsg(msg: String) {
        this.msg = msg
    }

    private fun onViewPrepared() {
        if (!TextUtils.isEmpty(msg)) {
            binding.recommendFlashCareMsg.text = msg
        }
        // The clickable span covers the first occurrence of yearValue in the joined text. For
        // example, a 10-character prefix and a 6-character link text give a span from 10 to 16. If
        // the prefix itself contained yearValue, the span would land on that earlier copy.
        val value = getString(R.string.buy_insure_appply_i_agree)
        val yearValue = getString(R.string.value_insurance_agreement)
        val text: String = value + yearValue
        binding.recommendFlashCareMsgAgreement.text = SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.let {
                        WebActivityLauncher.startWebActivity(it, BaseURL.insuranceAgreementUrl())
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.color_0e91)
                    ds.isUnderlineText = false
                }
            }, indexOf(yearValue), indexOf(yearValue) + yearValue.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // An ARGB alpha of 00 makes the press highlight invisible. LinkMovementMethod is required
        // for the ClickableSpan to receive taps at all.
        binding.recommendFlashCareMsgAgreement.highlightColor = Color.parseColor("#00FFFFFF")
        binding.recommendFlashCareMsgAgreement.movementMethod = LinkMovementMethod.getInstance()

        val maxProfile = AppProfileReader.getCustomAppProfile("max_insure")
        // A blank profile value falls back to the fixed default. A non-numeric value would throw
        // in toLong, because only emptiness is checked.
        maxInsure = if (!TextUtils.isEmpty(maxProfile)) maxProfile!!.toLong() else 50000000L
        maxInsure = NumberUtils.getNumNormal(maxInsure)

        val minProfile = AppProfileReader.getCustomAppProfile("min_insure")
        minInsure = if (!TextUtils.isEmpty(minProfile)) minProfile!!.toLong() else 100L
        minInsure = NumberUtils.getNumNormal(minInsure)

        // The watcher receives the digit count of maxInsure as its length limit, so a maxInsure of
        // 5000 passes 4. Its trailing lambda runs on each accepted edit and drives the quote
        // request.
        binding.moneyEdit.addTextChangedListener(MoneyTextWatcher(binding.moneyEdit, maxInsure.toString().length, 2, getString(R.string.declared_value_cannot_exceed_50000), maxInsure) {
            val text = binding.moneyEdit.text.toString()
            // Empty, non-numeric, zero or over-limit input clears the fee and requests no quote.
            // mInsuranceValue is left as it was, so confirm still depends on the emptiness check
            // in refreshEnable.
            if (text.isEmpty() || !NumberChecker.isNumber(text) || text.toDouble() == 0.0 || text.toDouble() > maxInsure) {
                binding.recommendFlashCareFee.text = ""
                refreshEnable()
                return@MoneyTextWatcher
            }
            mDeclaredValue = NumberChecker.multiplyCod(text).toInt()
            // Captured before launching, so the reply can later be compared with whatever
            // mDeclaredValue holds by then.
            val requestedValue = mDeclaredValue
            // The coroutine runs in the host activity's scope, not the fragment's. It can
            // therefore finish after the dialog is dismissed, which is why the fee update below
            // checks that the dialog is still showing.
            activity?.lifecycleScope?.launchWhenStarted {
                // A Retrofit instance is built on every keystroke over the shared HTTP client. Its
                // base URL comes from ApiUrlProvider, and a null amount is sent as 0.
                val call = Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(RateService::class.java)
                    .calculateInsure(InsureRequestBody(requestedValue ?: 0))
                val handlers = AppConfigHolder.appConfig().specifiedCodeHandlers()

                val result: DoubleResult<InsurePriceData, Any?> = try {
                    // Bridges Retrofit's callback API into the coroutine. A 2xx reply with a body
                    // resumes with it. A 2xx reply without a body, or a transport failure, resumes
                    // with an exception that ends up as DoubleResult.Error.
                    val data = suspendCancellableCoroutine<ResponseData<InsurePriceData>> { continuation ->
                        call.enqueue(object : Callback<ResponseData<InsurePriceData>> {
                            override fun onResponse(
                                call: Call<ResponseData<InsurePriceData>>,
                                response: Response<ResponseData<InsurePriceData>>
                            ) {
                                if (response.isSuccessful) {
                                    response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
                                } else {
                                    // A non-2xx body is parsed into FlashErrorResponseX, which
                                    // keeps the raw text in oriString for handlers to re-read. A
                                    // missing or unparseable body throws inside this block, and
                                    // the catch forwards that exception, so the request ends as
                                    // Error instead of Fail.
                                    try {
                                        // Fall back to an untyped body when the typed token cannot be built
                                        val type = try {
                                            object : TypeToken<ResponseData<InsurePriceData>>() {}.type
                                        } catch (e: Throwable) {
                                            object : TypeToken<ResponseData<Any>>() {}.type
                                        }
                                        val errorString = response.errorBody()?.string()
                                        val errorData = Gson().fromJson<ResponseData<Any>>(errorString, type)
                                        continuation.resumeWithException(
                                            FlashErrorResponseX(errorData.code, errorData.message, errorData.data).apply {
                                                oriString = errorString
                                            })
                                    } catch (e: Throwable) {
                                        continuation.resumeWithException(e)
                                    }
                                }
                            }

                            override fun onFailure(call: Call<ResponseData<InsurePriceData>>, throwable: Throwable) {
                                continuation.resumeWithException(throwable)
                            }
                        })
                    }
                    // A BIZ handler whose code matches a successful reply is invoked for its side
                    // effects only. Its return value is ignored and the result stays Success.
                    if (!handlers.isNullOrEmpty()) {
                        handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                            ?.handle(data.code, data.message, data.data, call.request())
                    }
                    DoubleResult.Success(data.code, data.message, data.data)
                } catch (e: FlashErrorResponseX) {
                    // Error replies become a plain Fail unless a NET handler is registered for
                    // exactly this code. Only such a handler can turn the error into a retry or an
                    // intercepted failure.
                    if (handlers.isEmpty()) {
                        DoubleResult.Fail(e.code, e.message, e.data as InsurePriceData?)
                    } else {
                        val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                        if (handler == null) {
                            DoubleResult.Fail(e.code, e.message, e.data as InsurePriceData?)
                        } else {
                            // The raw error body is re-parsed as untyped. Its data is then
                            // round-tripped through JSON into InsurePriceData so the handler gets
                            // a typed value. A JSON parse failure leaves errorData null, and the
                            // round trip then yields null.
                            val errorData = try {
                                Gson().fromJson<ResponseData<Any>>(
                                    e.oriString,
                                    object : TypeToken<ResponseData<Any>>() {}.type
                                )
                            } catch (parseError: JsonParseException) {
                                null
                            }
                            val handleData = Gson().fromJson<Any>(
                                Gson().toJson(errorData?.data),
                                object : TypeToken<InsurePriceData>() {}.type
                            )
                            when (handler.handle(e.code, e.message, handleData, call.request())) {
                                HandleType.RETRY -> {
                                    try {
                                        // A Retrofit Call can run only once, so a retry must clone
                                        // it. The clone's outcome is mapped the same way as the
                                        // first attempt, except that no handlers are consulted
                                        // again.
                                        val retryCall = call.clone()
                                        for ((name, headerValue) in call.request().headers) {
                                            retryCall.request().headers.newBuilder().add(name, headerValue)
                                        }
                                        val retryData = suspendCancellableCoroutine<ResponseData<InsurePriceData>> { continuation ->
                                            retryCall.enqueue(object : Callback<ResponseData<InsurePriceData>> {
                                                override fun onResponse(
                                                    call: Call<ResponseData<InsurePriceData>>,
                                                    response: Response<ResponseData<InsurePriceData>>
                                                ) {
                                                    if (response.isSuccessful) {
                                                        response.body()?.let { continuation.resume(it) } ?: continuation.resumeWithException(HttpException(response))
                                                    } else {
                                                        try {
                                                            // Fall back to an untyped body when the typed token cannot be built
                                                            val type = try {
                                                                object : TypeToken<ResponseData<InsurePriceData>>() {}.type
                                                            } catch (e: Throwable) {
                                                                object : TypeToken<ResponseData<Any>>() {}.type
                                                            }
                                                            val errorString = response.errorBody()?.string()
                                                            val retryErrorData = Gson().fromJson<ResponseData<Any>>(errorString, type)
                                                            continuation.resumeWithException(
                                                                FlashErrorResponseX(
                                                                    retryErrorData.code,
                                                                    retryErrorData.message,
                                                                    retryErrorData.data
                                                                ).apply {
                                                                    oriString = errorString
                                                                })
                                                        } catch (e: Throwable) {
                                                            continuation.resumeWithException(e)
                                                        }
                                                    }
                                                }

                                                override fun onFailure(call: Call<ResponseData<InsurePriceData>>, throwable: Throwable) {
                                                    continuation.resumeWithException(throwable)
                                                }
                                            })
                                        }
                                        DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                                    } catch (retryError: FlashErrorResponseX) {
                                        DoubleResult.Fail(retryError.code, retryError.message, retryError.data as InsurePriceData?)
                                    } catch (retryError: IOException) {
                                        DoubleResult.Error(retryError)
                                    } catch (retryError: Throwable) {
                                        DoubleResult.Error(retryError)
                                    }
                                }
                                // The intercepted flag tells the mapping below to skip the failure
                                // toast.
                                HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data as InsurePriceData?).apply {
                                    intercepted = true
                                }
                                else -> DoubleResult.Fail(e.code, e.message, e.data as InsurePriceData?)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // This catch also receives coroutine cancellation, because
                    // CancellationException is not rethrown. The Error branch below then only logs
                    // it.
                    DoubleResult.Error(e)
                } catch (e: Throwable) {
                    DoubleResult.Error(e)
                }

                val singleResult: SingleResult<InsurePriceData> = when (result) {
                    is DoubleResult.Success -> {
                        // Only a business code of 1 counts as success. Any other code in a 2xx
                        // reply shows the server message and becomes Fail with its data kept.
                        if (result.code == 1) {
                            SingleResult.Success(result.code, result.message, result.data)
                        } else {
                            Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
                            SingleResult.Fail(result.code, result.message, result.data)
                        }
                    }
                    is DoubleResult.Fail -> {
                        if (!result.intercepted) {
                            Toast.makeText(ExpressApplication.instance().applicationContext, result.message, Toast.LENGTH_LONG).show()
                        }
                        // Failure data is dropped here, so onFail callers get only the code and
                        // message.
                        SingleResult.Fail<InsurePriceData>(result.code, result.message, null).apply {
                            intercepted = result.intercepted
                        }
                    }
                    is DoubleResult.Error -> {
                        val exception = result.exception
                        // Connectivity and timeout exceptions show the generic unreachable-network
                        // string. Other exceptions show their own message, and only if they have
                        // one.
                        if (exception is SocketException || exception is UnknownHostException
                            || exception is ConnectException || exception is TimeoutException || exception is SocketTimeoutException) {
                            val applicationContext = ExpressApplication.instance().applicationContext
                            Toast.makeText(
                                applicationContext,
                                applicationContext.getString(com.velmebex.express.R.string.network_is_unreachable, 1),
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (exception is CancellationException) {
                            Log.e("jobcancel", "${call.request().url} ${exception.message}")
                        } else {
                            exception.message?.let {
                                Toast.makeText(ExpressApplication.instance().applicationContext, it, Toast.LENGTH_LONG).show()
                            }
                        }
                        SingleResult.Error(exception)
                    }
                }

                // Only the quote for the most recently entered value updates the fee.
                if (requestedValue != mDeclaredValue) return@launchWhenStarted
                // Success stores the premium and shows it only while the input is non-empty and
                // the dialog is showing. Fail and Error both zero the premium, which disables
                // confirm.
                singleResult.onSuccess { _, _, data ->
                    mInsuranceValue = data.insure_amount.toInt()
                    if (!TextUtils.isEmpty(binding.moneyEdit.text.toString()) && dialog?.isShowing == true) {
                        binding.recommendFlashCareFee.text = "฿${getMoneyText(data.insure_amount.toInt())}"
                    }
                    refreshEnable()
                }.onFail { _, _ ->
                    mInsuranceValue = 0
                    refreshEnable()
                }.onError {
                    mInsuranceValue = 0
                    refreshEnable()
                }
            }
        })
        binding.confirm.setOnClickListener {
            // When beneficiaries are disabled, confirm checks the input against minInsure.
            // Otherwise it opens the add-insurance screen and leaves this dialog open without
            // calling the callback.
            if (isBeneficiaryDisabled()) {
                if (binding.moneyEdit.text.isNullOrEmpty()
                    || !NumberChecker.isNumber(binding.moneyEdit.text.toString())
                    || binding.moneyEdit.text.toString().toDouble() == 0.0
                    || binding.moneyEdit.text.toString().toDouble() < minInsure) {
                    // Input that is too low is replaced by the minimum instead of being submitted.
                    // For example, with minInsure 100, typing 50 turns the field into "100", which
                    // fires the watcher for a new quote, and the user must tap confirm again.
                    binding.moneyEdit.setText(minInsure.toString())
                    return@setOnClickListener
                }

                // Passes the premium and declared value from the latest accepted quote; either can
                // still be null if no quote has arrived.
                mCallback?.callPrice(true, mInsuranceValue, mDeclaredValue)
                dismiss()
            } else {
                // UserShellActivity is started with the fragment's canonical class name and this
                // bundle as extras, and it receives the fixed amount string "2".
                val b = Bundle().apply { putString("amount", "2") }
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf("fragment_class_name" to AddInsuranceFragment::class.java.canonicalName, "params" to b)
                )
            }
        }
        binding.cancel.setOnClickListener {
            mCallback?.callPrice(false, null, null)
            dismiss()
        }
    }

    internal fun refreshEnable() {
        // Confirm is enabled only when a positive premium is known and the field is not empty. For
        // example, a null mInsuranceValue counts as 0 and keeps the button disabled.
        binding.confirm.isEnabled = (mInsuranceValue ?: 0) > 0 && !TextUtils.isEmpty(binding.moneyEdit.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog, for the style and theme to apply to the
        // dialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding has to exist before onViewPrepared, which wires listeners on its views.
        binding = DialogRecommendFlashCareBinding.inflate(layoutInflater)
        onViewPrepared()
        // The dialog is built with Anko's alert around the custom view. Back presses and outside
        // taps are disabled, so it closes only through its own buttons or an explicit dismiss.
        return (requireActivity().alert {
            customView = binding.root
        }.build() as Dialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The limits are reloaded each time the dialog starts so the hint shows current values.
        // The watcher keeps the maxInsure it was given in onViewPrepared.
        val maxProfile = AppProfileReader.getCustomAppProfile("max_insure")
        maxInsure = if (!TextUtils.isEmpty(maxProfile)) maxProfile!!.toLong() else 50000000L
        maxInsure = NumberUtils.getNumNormal(maxInsure)

        val minProfile = AppProfileReader.getCustomAppProfile("min_insure")
        minInsure = if (!TextUtils.isEmpty(minProfile)) minProfile!!.toLong() else 100L
        minInsure = NumberUtils.getNumNormal(minInsure)

        // Setting inputType here overrides whatever the layout declared, limiting input to plain
        // numbers each time the dialog starts.
        binding.moneyEdit.inputType = InputType.TYPE_CLASS_NUMBER
        binding.moneyEdit.hint =  java.lang.String.format(
            resources.getString(R.string.new_only_input_1_50000),
            minInsure,
            maxInsure
        )
        if (!TextUtils.isEmpty(msg)) {
            binding.recommendFlashCareMsg.text = msg
        }
        // The window only exists after the dialog is created. Here it is made full width and
        // wrap-content in height, with a transparent background and centred, so the custom view
        // supplies all visible chrome.
        dialog?.let { dialog ->
            if (dialog.window != null) {
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val windowParams = dialog.window?.attributes
                windowParams?.gravity = Gravity.CENTER
                dialog.window?.attributes = windowParams
            }
        }
    }

    /**
     * Implemented by the caller to receive the outcome. isInput is true only on a confirmed,
     * validated amount; fee is the premium and cod is the declared value.
     */
    interface PriceCallback {
        fun callPrice(isInput: Boolean, fee: Int?, cod: Int?)
    }
}
