package com.velmebex.express.login.datasource

import android.util.Log
import android.widget.Toast
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.express.R
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.login.data.AuthLink
import com.velmebex.express.login.data.AuthLinkBody
import com.velmebex.express.login.data.AuthLinkLoginResult
import com.velmebex.express.login.data.AuthLinkLoginResultBody
import com.velmebex.express.login.data.BusinessLoginBody
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.Infos
import com.velmebex.express.login.data.LoginRequestBody
import com.velmebex.express.login.data.PassSendSmsCodeBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.data.SetPassWordBody
import com.velmebex.express.login.service.BLoginService
import com.velmebex.express.login.service.LoginService
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * Login requests: login and re-login of personal users on the user host, of KA users on the KA
 * host, the rest (password, SMS code, external-account auth links, agreements) on the gateway.
 * Each request goes through its own first and retry callbacks; a NET handler of the app config may
 * ask for one retry.
 */
class LoginDataSource(
    private val retrofit: Retrofit,
    private val kaRetrofit: Retrofit,
    private val omsRetrofit: Retrofit,
) {
    /**
     * A getter, not a stored value, so each access creates a new service from its Retrofit
     * instance.
     */
    private val service get() = retrofit.create(LoginService::class.java)
    private val omsService get() = omsRetrofit.create(LoginService::class.java)

    /**
     * Returns a DoubleResult whose Success holds any business code, and shows no toast for a Fail.
     */
    suspend fun login(smscode: String?, mobile: String, login_verify_type: Int, password: String?) =
        request(service.login(LoginRequestBody(smscode, mobile, login_verify_type = login_verify_type, password = password)),
            LoginDoubleResultTypeToken(), LoginDoubleResultAnyTypeToken(),
            { LoginDoubleResultCallback(it.typed()) }, { LoginDoubleResultCallback2(it.typed()) })
            .toDouble<UserData>(toastFail = false, toastError = true)

    /**
     * Through toSingle, a reply whose code is not 1 becomes a Fail and shows a toast with its
     * message.
     */
    suspend fun reLogin(body: ReLoginRequestBody) =
        request(service.relogin(body), ReLoginSingleResultTypeToken(), ReLoginSingleResultAnyTypeToken(),
            { ReLoginSingleResultCallback(it.typed()) }, { ReLoginSingleResultCallback2(it.typed()) })
            .toSingle<UserData>(toastFail = true, toastError = true)

    /**
     * KA calls create their BLoginService from kaRetrofit on every call.
     */
    suspend fun kaLogin(login: String, password: String) =
        request(kaRetrofit.create(BLoginService::class.java).businessLogin(BusinessLoginBody(login, password)),
            KaLoginDoubleResult2TypeToken(), KaLoginDoubleResult3TypeToken(),
            { KaLoginDoubleResult1Callback(it) }, { KaLoginDoubleResult4Callback(it) })
            .toDouble<KAUserData>(toastFail = false, toastError = true)

    suspend fun kaReLogin(body: BusinessReLoginBody) =
        request(kaRetrofit.create(BLoginService::class.java).businessReLogin(body),
            KaReLoginSingleResult2TypeToken(), KaReLoginSingleResult3TypeToken(),
            { KaReLoginSingleResult1Callback(it) }, { KaReLoginSingleResult4Callback(it) })
            .toSingle<KAUserData>(toastFail = true, toastError = true)

    suspend fun setPassword(body: SetPassWordBody) =
        request(omsService.setPassword(body), SetPasswordTypeToken2(), SetPasswordTypeToken3(),
            { SetPasswordCallback1(it) }, { SetPasswordCallback4(it) })
            .toSingle<Any>(toastFail = true, toastError = true)

    /** The caller shows failures and errors itself (and re-enables the code input). */
    suspend fun sendSmsCode(body: PassSendSmsCodeBody) =
        request(omsService.sendSmsCode(body), SendSmsCodeSingleResultTypeToken(), SendSmsCodeSingleResultAnyTypeToken(),
            { SendSmsCodeCallback(it) }, { SendSmsCodeSingleResultCallback(it.typed()) })
            .toSingle<Any>(toastFail = false, toastError = false)

    suspend fun authLinkLogin(body: AuthLinkBody) =
        request(omsService.authLinkLogin(body), AuthLinkLoginToken(), AuthLinkLoginToken3(),
            { AuthLinkLoginCallback(it) }, { AuthLinkLoginCallback4(it.typed()) })
            .toSingle<AuthLink>(toastFail = true, toastError = true)

    suspend fun authLinkLoginResult(body: AuthLinkLoginResultBody) =
        request(omsService.authLinkLoginResult(body), AuthLinkLoginResultToken2(), AuthLinkLoginResultToken3(),
            { AuthLinkLoginResultCallback1(it.typed()) }, { AuthLinkLoginResultCallback4(it.typed()) })
            .toSingle<AuthLinkLoginResult>(toastFail = true, toastError = true)

    suspend fun authLinkUnBind(body: AuthLinkBody) =
        request(omsService.authLinkUnBind(body), AuthLinkUnBindToken11(), AuthLinkUnBindAnyToken(),
            { AuthLinkUnBindCallback(it) }, { AuthLinkUnBindCallback2(it) })
            .toSingle<Any>(toastFail = true, toastError = true)

    suspend fun infos() =
        request(omsService.infos(), InfosSingleResult4TypeToken2(), InfosAnyToken(),
            { InfosCallback(it) }, { InfosSingleResult4Callback(it) })
            .toSingle<List<Infos>>(toastFail = true, toastError = true)

    suspend fun authLinkResult(body: AuthLinkBody) =
        request(omsService.authLinkResult(body), AuthLinkResultToken2(), AuthLinkResultToken3(),
            { AuthLinkResultCallback1(it.typed()) }, { AuthLinkResultCallback4(it.typed()) })
            .toSingle<Any>(toastFail = true, toastError = true)

    suspend fun authLink(body: AuthLinkBody) =
        request(omsService.authLink(body), AuthLinkToken(), AuthLinkObjectToken(),
            { AuthLinkCallback1(it) }, { AuthLinkCallback2(it) })
            .toSingle<AuthLink>(toastFail = true, toastError = true)

    suspend fun agreeAgreement(body: AgreementBody) =
        request(omsService.agreeAgreement(body), AgreeAgreementToken(), AgreeAgreementObjectToken(),
            { AgreeAgreementCallback1(it) }, { AgreeAgreementCallback2(it) })
            .toSingle<List<Agreement>>(toastFail = true, toastError = true)

    suspend fun disAgreeAgreement(body: AgreementBody) =
        request(omsService.disAgreeAgreement(body), DisAgreeAgreementResponseToken(), DisAgreeAgreementAnyToken(),
            { DisAgreeAgreementCallback(it) }, { DisAgreeAgreementCallback2(it) })
            .toSingle<List<Agreement>>(toastFail = true, toastError = true)

    /**
     * Unchecked and erased at runtime: lets a callback typed for a particular result resume the
     * Any? continuation.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <C> CancellableContinuation<Any?>.typed() = this as CancellableContinuation<C>

    /**
     * Runs the call once. A failure answer (FlashErrorResponseX) is offered to the first NET handler
     * for its code, which gets the error body's data re-read through errorType and dataType; when it
     * asks for a retry, a clone of the call runs once more through retryCallback.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> request(
        call: Call<ResponseData<T>>,
        errorType: TypeToken<*>,
        dataType: TypeToken<*>,
        firstCallback: (CancellableContinuation<Any?>) -> Callback<out ResponseData<*>>,
        retryCallback: (CancellableContinuation<Any?>) -> Callback<out ResponseData<*>>,
    ): Pair<Call<*>, SingleResult<Any?>> {
        // The handler list is read once per request, and the same list is used for the retry
        // decision.
        val handlers = ApplicationHolder.appConfig().specifiedCodeHandlers()
        val result: SingleResult<Any?> = try {
            // The callback resumes the continuation with the reply, or with the exception that the
            // catch clauses below sort.
            val response = suspendCancellableCoroutine<Any?> {
                call.enqueue(firstCallback(it) as Callback<ResponseData<T>>)
            } as ResponseData<Any?>
            // The BIZ handler runs only for its side effects; its return value is ignored, and the
            // result is a Success whatever the code.
            handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                ?.handle(response.code, response.message, response.data, call.request())
            SingleResult.Success(response.code, response.message, response.data)
        } catch (error: FlashErrorResponseX) {
            // Only the first NET handler whose code matches is used.
            val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == error.code }
            if (handler == null) {
                SingleResult.Fail(error.code, error.message, error.data)
            } else {
                // A body that Gson cannot parse gives null here rather than failing the request.
                val errorData: ResponseData<*>? = try {
                    Gson().fromJson(error.oriString, errorType.type)
                } catch (parseError: JsonParseException) {
                    null
                }
                // The data is written back to JSON and read again as dataType, so the handler
                // receives it in that shape; a null errorData gives the handler null.
                val handlerData: Any? = Gson().fromJson(Gson().toJson(errorData?.data), dataType.type)
                // The clone is needed because a Retrofit Call can run only once. The retry makes
                // no further handler lookup, so there is at most one retry.
                if (handler.handle(error.code, error.message, handlerData, call.request()) == HandleType.RETRY) {
                    try {
                        val retried = suspendCancellableCoroutine<Any?> {
                            call.clone().enqueue(retryCallback(it) as Callback<ResponseData<T>>)
                        } as ResponseData<Any?>
                        // As on the first attempt, a retried reply is a Success whatever its
                        // business code.
                        SingleResult.Success(retried.code, retried.message, retried.data)
                    } catch (retryError: FlashErrorResponseX) {
                        SingleResult.Fail(retryError.code, retryError.message, retryError.data)
                    } catch (e: Throwable) {
                        SingleResult.Error(e)
                    }
                } else {
                    // A handler that does not return RETRY leaves the original failure in place.
                    SingleResult.Fail(error.code, error.message, error.data)
                }
            }
        } catch (e: Throwable) {
            // java.util.concurrent.CancellationException is the coroutine cancellation type, so a
            // cancelled request lands here as an Error too.
            SingleResult.Error(e)
        }
        // The call is returned with the result so that toastError can log its URL.
        return call to result
    }

    /** Keeps every business code a Success, as the callers check the user data themselves. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> Pair<Call<*>, SingleResult<Any?>>.toDouble(toastFail: Boolean, toastError: Boolean): DoubleResult<T, Any> {
        // Fail keeps its data and the intercepted flag; there is no toast when a handler
        // intercepted the failure.
        return when (val result = second) {
            is SingleResult.Success -> DoubleResult.Success(result.code, result.message, result.data as T)
            is SingleResult.Fail -> {
                if (toastFail && !result.intercepted) toast(result.message)
                DoubleResult.Fail(result.code, result.message, result.data).apply { intercepted = result.intercepted }
            }
            is SingleResult.Error -> {
                if (toastError) toastError(first, result.exception)
                DoubleResult.Error(result.exception)
            }
        }
    }

    /** Success needs business code 1; any other code is a Fail that keeps the data. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Pair<Call<*>, SingleResult<Any?>>.toSingle(toastFail: Boolean, toastError: Boolean): SingleResult<T> {
        // For example, code 1 gives a Success. Code 0 with message "expired" gives a Fail that
        // keeps the data, with a toast of "expired" when toastFail is set.
        return when (val result = second) {
            is SingleResult.Success -> if (result.code == 1) {
                SingleResult.Success(result.code, result.message, result.data as T)
            } else {
                if (toastFail) toast(result.message)
                SingleResult.Fail(result.code, result.message, result.data as T)
            }
            is SingleResult.Fail -> {
                if (toastFail && !result.intercepted) toast(result.message)
                // Unlike a business-code Fail, a transport Fail drops its data to null.
                SingleResult.Fail<T>(result.code, result.message, null).apply { intercepted = result.intercepted }
            }
            is SingleResult.Error -> {
                if (toastError) toastError(first, result.exception)
                SingleResult.Error(result.exception)
            }
        }
    }

    private fun toast(message: String?) {
        Toast.makeText(ApplicationHolder.applicationContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Each network exception shows the same unreachable message. A cancellation is only logged
     * with the request URL. Any other error is shown only when it has a message.
     */
    private fun toastError(call: Call<*>, exception: Throwable) {
        when (exception) {
            is SocketTimeoutException,
            is SocketException, is UnknownHostException, is ConnectException, is TimeoutException ->
                toast(ApplicationHolder.applicationContext().getString(R.string.network_is_unreachable))
            is CancellationException -> Log.e("jobcancel", call.request().url.toString() + " " + exception.message)
            else -> exception.message?.let { toast(it) }
        }
    }
}
