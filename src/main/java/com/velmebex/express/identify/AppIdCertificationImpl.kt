/*
 * Implements the identity-certification business interface on top of a cached user and a set of
 * Retrofit requests. The network methods build a fresh service with RetrofitBuilder and
 * CommonHelper.createApi, run a single call inside a cancellable coroutine, and pass the outcome
 * through the application's configured code handlers. A BIZ handler is only notified about a
 * parsed response. A NET handler, matched by the failure code, may ask for one retry on a cloned
 * call or mark the failure as intercepted. The outcome is folded into DoubleResult and then
 * SingleResult, showing toasts along the way, and business code 1 counts as the only success. The
 * lazily obtained user cache service is the shared state: canOpenCod, requestApprove and the
 * result callbacks write profile flags into it, and afterSucceeded, openCod and skip run
 * canOpenCod before they finish or navigate.
 */
package com.velmebex.express.identify

import com.velmebex.identity.certification.IdCertificationBiz
import com.velmebex.identity.data.ApproveBody
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.AppHost
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.call.FlashErrorResponseX
import com.velmebex.express.R
import com.velmebex.express.person.api.PersonInfo
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.personapi.PersonApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util4.AppUrlHelper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmebex.identity.widget.PhotoView
import me.yokeyword.fragmentation.SupportActivity
import appholder.NativeLoader
import com.velmebex.identity.data.RejectBody
import retrofit2.converter.gson.GsonConverterFactory
import android.content.Context
import android.net.Uri
import com.velmebex.configuration.ConfigStore
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.identity.data.CardTypeItem
import app.common.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import navigation.ActivityNavigator
import app.network.CertParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import com.velmebex.identity.data.UploadBody
import retrofit2.HttpException
import com.velmebex.identity.data.ApproveInfo
import com.velmebex.express.UserCacheEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.identity.data.UpdateApproveBody

class AppIdCertificationImpl : IdCertificationBiz {
    /**
     * Resolved through the Hilt entry point on first access, so NativeLoader.application must
     * already be set by the time any method reads or saves the cached user.
     */
    private val mUserCacheService by lazy {
        EntryPointAccessors.fromApplication(NativeLoader.application, UserCacheEntryPoint::class.java).userCacheService()
    }

    /**
     * Holds the body most recently passed to requestApprove; it is written there and read nowhere
     * in the code shown.
     */
    private var mBody: ApproveBody? = null

    //是否能開cod
    private suspend fun canOpenCod(): Boolean {

        // A null gateway host falls back to the common host URL when the service is created below.
        val baseUrl = AppUrlHelper.getHostUrl("getway", true)
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getClient()
        builder.addConverterFactory(GsonConverterFactory.create())
        // Only builds the Retrofit call; nothing is sent until enqueue runs inside the coroutine
        // below.
        val call = CommonHelper.createApi(builder, baseUrl ?: AppUrlHelper.getCommonHostUrl(), PersonApi::class.java)
            .fetchUserInfo()
        // The cast requires the application object to implement AppHost. The handler list decides
        // whether a failed call is retried, intercepted or simply failed.
        val handlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        // Business code 1 is the only success. Both message flags are fixed to true here, so every
        // failure and error path below shows a toast unless the failure is intercepted.
        val successCode = 1
        val showFailMessage = true
        val showErrorMessage = true

        val doubleResult = try {
            // Bridges Retrofit's callback API into the coroutine. Exactly one of resume or
            // resumeWithException runs per call, and a cancelled coroutine surfaces as a
            // CancellationException from this point.
            val data = suspendCancellableCoroutine<ResponseData<PersonInfo>> { continuation ->
                call.enqueue(object : Callback<ResponseData<PersonInfo>> {
                    override fun onResponse(
                        call: Call<ResponseData<PersonInfo>>,
                        response: Response<ResponseData<PersonInfo>>
                    ) {
                        val body = response.body()
                        // Success needs a 2xx status and a non-null parsed body. Anything else
                        // becomes a FlashErrorResponseX carrying the HTTP code, the status message
                        // and the raw error body text, which the NET handler path later parses
                        // again.
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            continuation.resumeWithException(
                                FlashErrorResponseX(response.code(), response.message(), response.errorBody()?.string())
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<PersonInfo>>, t: Throwable) {
                        // Transport failures such as an unreachable host arrive here and are
                        // caught further down as IOException or Throwable.
                        continuation.resumeWithException(t)
                    }
                })
            }
            // business-code handlers see the response but do not change the result
            if (!handlers.isNullOrEmpty()) {
                // Only the first BIZ handler whose code equals the response's business code runs.
                // Its HandleType return value is ignored, so the result stays Success whatever it
                // decides.
                val bizHandler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == data.code }
                bizHandler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, an HTTP-level failure goes straight to Fail with no
            // parsing and no retry.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                // NET handlers are keyed on the HTTP status code carried by the exception, not on
                // the business code inside the body.
                val netHandler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (netHandler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // Re-reads the raw error body as a full response envelope. Malformed JSON
                    // yields null rather than throwing, and a null raw string also gives null from
                    // Gson.
                    val response = try {
                        Gson().fromJson<ResponseData<PersonInfo>>(
                            e.oriString,
                            object : TypeToken<ResponseData<PersonInfo>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    // The round trip through JSON converts the envelope's data into a typed
                    // PersonInfo. When the envelope is null, toJson writes the literal null and
                    // the handler receives null data.
                    val parsedData = Gson().fromJson<PersonInfo>(
                        Gson().toJson(response?.data),
                        object : TypeToken<PersonInfo>() {}.type
                    )
                    // The handler's verdict picks the outcome. RETRY sends the request once more,
                    // INTERCEPT fails quietly, and any other value is an ordinary failure.
                    when (netHandler.handle(e.code, e.message, parsedData, call.request())) {
                        HandleType.RETRY -> try {
                            val newCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                newCall.request().headers.newBuilder().add(name, value)
                            }
                            // A Retrofit Call can be executed only once, so the retry runs on a
                            // clone. Its outcome is mapped directly, with no second handler
                            // lookup, which limits the retries to one.
                            val retryData = suspendCancellableCoroutine<ResponseData<PersonInfo>> { continuation ->
                                newCall.enqueue(object : Callback<ResponseData<PersonInfo>> {
                                    override fun onResponse(
                                        call: Call<ResponseData<PersonInfo>>,
                                        response: Response<ResponseData<PersonInfo>>
                                    ) {
                                        val body = response.body()
                                        if (response.isSuccessful && body != null) {
                                            continuation.resume(body)
                                        } else {
                                            continuation.resumeWithException(
                                                FlashErrorResponseX(response.code(), response.message(), response.errorBody()?.string())
                                            )
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponseData<PersonInfo>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                        } catch (retryError: FlashErrorResponseX) {
                            DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                        } catch (retryError: IOException) {
                            DoubleResult.Error(retryError)
                        } catch (retryError: Throwable) {
                            DoubleResult.Error(retryError)
                        }
                        // The intercepted flag set here is what suppresses the failure toast in
                        // the folding step below.
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            // IOException and every other Throwable, including coroutine cancellation, end up as
            // Error. The exception type only matters later, when the message is chosen.
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Folds the three-way network outcome into a SingleResult. For example, HTTP 200 with
        // business code 2 is a DoubleResult.Success, but it becomes SingleResult.Fail after the
        // server's message is toasted.
        val result = when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == successCode) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    if (showFailMessage) {
                        CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                    }
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }
            is DoubleResult.Fail -> {
                // A NET handler that returned INTERCEPT is assumed to have handled the user-facing
                // reaction, so no toast is shown for that failure.
                if (showFailMessage && !doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.context, doubleResult.message, 1)
                }
                // The failure's payload is dropped and only the code, the message and the
                // intercepted flag are carried on.
                SingleResult.Fail(doubleResult.code, doubleResult.message, null).apply {
                    intercepted = doubleResult.intercepted
                }
            }
            is DoubleResult.Error -> {
                if (showErrorMessage) {
                    val exception = doubleResult.exception
                    // Connection-level failures share one localized network_is_unreachable toast
                    // instead of showing the raw exception message.
                    if (exception !is SocketException && exception !is UnknownHostException
                        && exception !is ConnectException && exception !is TimeoutException && exception !is SocketTimeoutException
                    ) {
                        // Cancellation of the coroutine lands here. It is written to the error log
                        // with the request URL and the tag jobcancel rather than shown to the
                        // user.
                        if (exception is CancellationException) {
                            CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                        } else {
                            val message = exception.message
                            if (message != null) {
                                // Any other error is toasted with its own message, and errors
                                // without a message stay silent.
                                CommonHelper.showToast(ExpressApplication.context, message, 1)
                            }
                        }
                    } else {
                        val applicationContext = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext, R.string.network_is_unreachable,
                            arrayOf<Any>(1), applicationContext, 1
                        )
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }

        // Only business code 1 updates the cache. For example, a reply with register_cod_enabled
        // true is copied into the cached profile, saved, and returned as true.
        if (result is SingleResult.Success && result.code == 1) {
            val user = mUserCacheService.commonUser()
            if (user != null) {
                user.profile?.apply { this.register_cod_enabled = (result.data as PersonInfo).register_cod_enabled }
                mUserCacheService.saveUser(user)
            }
            return (result.data as PersonInfo).register_cod_enabled
        }

        // Failures, errors and non-1 codes all read as not able to open COD. The cached flag is
        // left untouched in that case.
        return false
    }

    /**
     * 认证成功
     */
    override fun afterSucceeded(activity: SupportActivity) {
        // launchWhenCreated suspends the block until the activity is at least CREATED.
        activity.lifecycleScope.launchWhenCreated {
            // The Boolean is discarded. The call is made for its side effect of refreshing
            // register_cod_enabled in the cached user.
            canOpenCod()
            // The user is read again after canOpenCod's save instead of reusing an earlier copy,
            // so approve_state is written on top of that refreshed entry.
            val commonUser = mUserCacheService.commonUser()
            if (commonUser != null) {
                commonUser.profile?.approve_state = 1
                mUserCacheService.saveUser(commonUser)
            }
            // The activity finishes only after the cache save, so whatever screen comes next reads
            // the updated state.
            activity.finish()
        }

    }

    /**
     * 审核结果，更新缓存的用户数据
     */
    override fun approveResult(result: Boolean) {
        // With no cached user nothing is saved. A user whose profile is null is saved back
        // unchanged.
        val commonUser = mUserCacheService.commonUser()
        commonUser?.apply {
            profile?.has_num_and_images = result
        }
        commonUser?.let {
            mUserCacheService.saveUser(it)
        }
    }

    override fun codResult(result: Boolean) {
        // Works the same way as approveResult but writes cod_enabled instead.
        val commonUser = mUserCacheService.commonUser()
        commonUser?.apply {
            profile?.cod_enabled = result
        }
        commonUser?.let {
            mUserCacheService.saveUser(it)
        }
    }

    override fun chooseAlbumNewApi(fragment: Fragment, viewTag: Int, view: PhotoView) {
        val fragmentManager = fragment.childFragmentManager
        // The picker helper is a headless child fragment found by tag, so repeated calls reuse one
        // instance instead of stacking new ones.
        var helper = fragmentManager.findFragmentByTag("PHOTO_HELPER") as? PhotoPickerHelper

        if (helper == null) {
            helper = PhotoPickerHelper()
            fragmentManager.beginTransaction().apply {
                add(helper, "PHOTO_HELPER")
                // commitNow attaches the helper synchronously, so it is already added when
                // launchPicker is called just below.
                commitNow()
            }
        }

        // The callback keeps the fragment, this implementation and the target PhotoView, so the
        // picked image can be applied to that view.
        helper.launchPicker(ChooseAlbumNewApiCallback(fragment, this, view))
    }

    override suspend fun getApproveReject(activity: SupportActivity): RejectBody? {
        // Same host fallback as canOpenCod: a null gateway URL switches to the common host.
        val hostUrl = AppUrlHelper.getHostUrl("getway", true)
                ?: AppUrlHelper.getCommonHostUrl()

        val client = RetrofitBuilder(5).run {
            client = NetClientUtils.getHttpClient()
            addConverterFactory(GsonConverterFactory.create())
            CommonHelper.createApi(this, hostUrl, IdentifyService::class.java)
        }.findReject()

        // The application is cast first to AppHost and then to ExpressApplication. The second cast
        // fails unless the application really is an ExpressApplication.
        val handlers = (NativeLoader.application as AppHost).let { host ->
            (host as ExpressApplication).getAppConfig().specifiedCodeHandlers()
        }

        val doubleResult: DoubleResult<*, *> = try {
            // Suspends until the request ends. It returns a parsed envelope or throws
            // FlashErrorResponseX or the transport exception.
            val response = client.awaitBody()
            // A business-code handler only gets notified; the response is still returned as is
            if (handlers.isNotEmpty()) {
                // The matched BIZ handler is only informed, and whatever HandleType it returns is
                // ignored.
                handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                    ?.handle(response.code, response.message, response.data, client.request())
            }
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, the HTTP failure is reported as is.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error text is parsed as a RejectBody envelope. A parse failure
                    // leaves errorResponse null, and the handler then gets null data.
                    val errorResponse: ResponseData<RejectBody>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<RejectBody>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData: RejectBody? = Gson().fromJson(
                        Gson().toJson(errorResponse?.data),
                        object : TypeToken<RejectBody>() {}.type
                    )
                    // RETRY resends once on a clone, INTERCEPT fails without a toast, and anything
                    // else is a plain failure.
                    when (handler.handle(e.code, e.message, errorData, client.request())) {
                        HandleType.RETRY -> {
                            try {
                                // Repeat the request on a copy carrying the original headers
                                val retryCall = client.clone()
                                client.request().headers.forEach { (name, value) ->
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                // The retried call uses the same awaitBody bridge, so a second
                                // HTTP error becomes a Fail instead of going back to the handlers.
                                val response = retryCall.awaitBody()
                                DoubleResult.Success(response.code, response.message, response.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }

                        HandleType.INTERCEPT -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                                .also { it.intercepted = true }
                        }

                        else -> {
                            DoubleResult.Fail(e.code, e.message, e.data)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Example: HTTP 200 with code 1 and a RejectBody is a success that carries the body. The
        // same reply with code 0 toasts its message and becomes a Fail.
        val result = when (doubleResult) {
            is DoubleResult.Success -> {
                if (doubleResult.code == 1) {
                    SingleResult.Success(doubleResult.code, doubleResult.message, doubleResult.data)
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail -> {
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                // The type argument is stated explicitly because the data passed is null and the
                // failure carries no reject payload.
                SingleResult.Fail<RejectBody?>(doubleResult.code, doubleResult.message, null)
                    .also { it.intercepted = doubleResult.intercepted }
            }

            is DoubleResult.Error -> {
                val e = doubleResult.exception
                // Network exception types get the shared unreachable-network toast, cancellation
                // is only logged, and any other error with a message is toasted.
                when (e) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        val context = ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            context,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            context,
                            1
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(
                            StringBuilder(),
                            client.request().url,
                            ' ',
                            e,
                            "jobcancel"
                        )
                    }

                    else -> {
                        e.message?.let { CommonHelper.showToast(ExpressApplication.instance, it, 1) }
                    }
                }
                SingleResult.Error(e)
            }
        }

        // The caller receives the RejectBody only for business code 1. It gets null for every
        // other outcome, including a successful reply whose data is null.
        return if (result is SingleResult.Success && result.code == 1) {
            result.data as RejectBody?
        } else {
            null
        }
    }

    /**
     * Suspending bridge for reject calls. A 2xx reply with a body resumes, any other reply throws
     * FlashErrorResponseX, and a transport failure rethrows its throwable.
     */
    private suspend fun Call<ResponseData<RejectBody>>.awaitBody(): ResponseData<RejectBody> =
        suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback<ResponseData<RejectBody>> {
                override fun onResponse(
                    call: Call<ResponseData<RejectBody>>,
                    response: Response<ResponseData<RejectBody>>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body)
                    } else {
                        // This constructor passes null in the third slot and the raw error text in
                        // the fourth, while canOpenCod uses the three-argument form.
                        continuation.resumeWithException(
                            FlashErrorResponseX(
                                response.code(),
                                response.message(),
                                null,
                                response.errorBody()?.string()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseData<RejectBody>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }

    override fun onBack(activity: SupportActivity) {
        activity.finish()
    }

    override fun openCod(fragment: Fragment) {
        fragment.lifecycleScope.launchWhenCreated {
            // Without COD permission the web flow is skipped entirely.
            val canOpen = canOpenCod()
            if (!canOpen) {
                // afterSucceeded starts its own coroutine on the host activity, runs canOpenCod a
                // second time, marks the user approved and finishes the activity.
                afterSucceeded(fragment.requireActivity() as SupportActivity)
                return@launchWhenCreated
            }

            // The page address is the user_ui host with start-cod appended.
            val codUrl = AppUrlHelper.getHostUrl("user_ui", false) + "start-cod"
            // The web screen opens without a title back button and with a custom right-hand skip
            // text taken from identify_photo_skip. Its result comes back to this fragment through
            // the activity-result mechanism.
            fragment.startActivityForResult(
                ActivityNavigator.createIntent(
                    fragment.requireActivity(), FlashWebActivity::class.java,
                    "web_param_url" to codUrl,
                    "web_param_withTitleBack" to false,
                    "right_text_onclick_custom" to true,
                    "web_param_right_text" to fragment.resources.getString(R.string.identify_photo_skip)
                ),
                5
            )
        }
    }

    override suspend fun getApproveState(activity: SupportActivity): Int? {
        // Answers from the cache only, with no request. It returns null when there is no cached
        // user or profile.
        return mUserCacheService.commonUser()?.profile?.approve_state
    }

    override fun getCardTypeList(): List<CardTypeItem>? {
        val lang = ConfigStore.language
        CertParser.ensureLoaded()
        // Load the configuration on first use
        if (ConfigStore.configJson == null) {
            // The config file is loaded only while configJson is still null, so later calls reuse
            // the same parsed JSON.
            ConfigStore.loadConfigFile()
        }
        val jsonObject = ConfigStore.configJson
        // A missing config or a missing credentials_category array returns null, while an empty
        // array returns an empty list.
        val array = jsonObject?.optJSONArray("credentials_category") ?: return null
        val list = ArrayList<CardTypeItem>()
        (0 until array.length()).forEach { i ->
            val id = array.optJSONObject(i).optInt("id")
            list.add(
                CardTypeItem(
                    id,
                    ConfigStore.getI18nText("credentials_category.$id") ?: ""
                )
            )
        }
        return list
    }

    /**
     * Copies the content behind a URI into the app cache directory so it can be handled as a plain
     * File.
     */
    fun getFileFromUri(context: Context, uri: Uri): File? {
        try {
            val contentResolver = context.contentResolver
            val mimeType = contentResolver.getType(uri)
            val extension = android.webkit.MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType) ?: "jpg"
            // The file name is built from the current time in milliseconds plus the chosen
            // extension.
            val fileName = "temp_media_${System.currentTimeMillis()}.$extension"
            val file = File(context.cacheDir, fileName)
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            // use closes both streams even if the copy throws, and the exception then reaches the
            // catch below.
            inputStream?.use { input ->
                FileOutputStream(file).use { output ->
                    StreamUtils.copyStream(input, output)
                }
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override suspend fun requestApprove(body: ApproveBody) : Boolean {
        mBody = body
        val url = AppUrlHelper.getHostUrl("getway", true)

        val retrofitBuilder = RetrofitBuilder(5)
        retrofitBuilder.client = NetClientUtils.getHttpClient()
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val defService = CommonHelper.createApi(
            retrofitBuilder,
            url?: AppUrlHelper.getCommonHostUrl(),
            IdentifyService::class.java
        )
        // The reply payload is typed as Any because only the business code decides the outcome.
        val call: Call<ResponseData<Any>> = defService.approve(body)

        // Toasts are shown for errors only, not for failed responses
        val showFailToast = false
        val codeHandlers = (NativeLoader.application as AppHost).getAppConfig().specifiedCodeHandlers()
        val doubleResult = try {
            val data = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        call: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val responseBody = response.body()
                        // The HTTP status is not checked here. An error reply whose body still
                        // parses resumes normally, and only a null body becomes a
                        // NullPointerException, which ends up as Error with the message response
                        // body is null.
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("response body is null"))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // As in the other requests, a matching BIZ handler is called for its side effects
            // only.
            if (!codeHandlers.isNullOrEmpty()) {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.BIZ && it.handleCode == data.code
                }
                handler?.handle(data.code, data.message, data.data, call.request())
            }
            DoubleResult.Success(data.code, data.message, data.data)
        } catch (e: FlashErrorResponseX) {
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = codeHandlers.firstOrNull {
                    it.codeType == CodeType.NET && it.handleCode == e.code
                }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The error envelope is parsed with Any as the data type, so the handler
                    // receives whatever JSON structure Gson produces for it.
                    val errorData: ResponseData<Any>? = try {
                        Gson().fromJson(
                            e.oriString,
                            object : TypeToken<ResponseData<Any>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val handleData: Any? = Gson().fromJson(
                        Gson().toJson(errorData?.data),
                        object : TypeToken<Any>() {}.type
                    )
                    // The handler's verdict decides between one retry, a silent failure or an
                    // ordinary failure.
                    when (handler.handle(e.code, e.message, handleData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                val retryCall = call.clone()
                                for (header in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(header.first, header.second)
                                }
                                val retryData = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                    retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                        override fun onResponse(
                                            call: Call<ResponseData<Any>>,
                                            response: Response<ResponseData<Any>>
                                        ) {
                                            val responseBody = response.body()
                                            if (responseBody != null) {
                                                continuation.resume(responseBody)
                                            } else {
                                                continuation.resumeWithException(NullPointerException("response body is null"))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<Any>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success(retryData.code, retryData.message, retryData.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply {
                            intercepted = true
                        }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }

        // Because showFailToast is false, a non-1 business code and a Fail both return quietly.
        // Only the Error branch can toast.
        val single = when (val result = doubleResult) {
            is DoubleResult.Success -> {
                if (result.code == 1) {
                    SingleResult.Success(result.code, result.message, result.data)
                } else {
                    if (showFailToast) {
                        CommonHelper.showToast(
                            ExpressApplication.context,
                            result.message,
                            1
                        )
                    }
                    SingleResult.Fail(result.code, result.message, result.data)
                }
            }
            is DoubleResult.Fail -> {
                if (showFailToast && !result.intercepted) {
                    CommonHelper.showToast(
                        ExpressApplication.context,
                        result.message,
                        1
                    )
                }
                SingleResult.Fail(result.code, result.message, null).apply {
                    this@apply.intercepted = result.intercepted
                }
            }
            is DoubleResult.Error -> {
                // Error messages are routed the same way as in the other requests: network types
                // get the shared resource toast and cancellation is only logged.
                when (val throwable = result.exception) {
                    is SocketException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is TimeoutException -> {
                        val context = ExpressApplication.context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            context,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            context,
                            1
                        )
                    }
                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }
                    else -> {
                        throwable.message?.let {
                            CommonHelper.showToast(
                                ExpressApplication.context,
                                it,
                                1
                            )
                        }
                    }
                }
                SingleResult.Error(result.exception)
            }
        }

        // On code 1 the cached profile gets both approve_state and real_approve_state set to 1
        // before true is returned.
        if (single is SingleResult.Success && single.code == 1) {
            val userData = mUserCacheService.commonUser()
            if (userData != null) {
                userData.profile?.approve_state = 1
                userData.profile?.real_approve_state = 1
                mUserCacheService.saveUser(userData)
            }
            return true
        } else if (single is SingleResult.Fail) {
            GlobalScope.launch(Dispatchers.Main) {

            }
        }
        // Any outcome other than business code 1 reports false.
        return false

    }

    override suspend fun requestUploadImage(
        filename: String?,
        imagePath: String?
    ): UploadBody? {
        // A null filename returns null at once and no request is made.
        filename ?: return null

        val host = AppUrlHelper.getHostUrl("getway", true)
        // The created service is cast to IdentifyService, and upLoadPhoto receives only the
        // filename.
        val call = (CommonHelper.createApi(
            RetrofitBuilder(5).also {
                it.client = NetClientUtils.getHttpClient()
                it.addConverterFactory(GsonConverterFactory.create())
            },
            host ?: AppUrlHelper.getCommonHostUrl(),
            IdentifyService::class.java
        ) as IdentifyService).upLoadPhoto(filename)

        // Unlike the other methods, the handler list is read from the appConfig property of
        // ExpressApplication, so the application must be that class.
        val codeHandlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()

        val doubleResult = try {
            // The top-level awaitResult bridge is used here, and it accepts any non-null body
            // whatever the HTTP status.
            val body = call.awaitResult()

            // a matching business code handler is run, but the result stays a success
            if (!codeHandlers.isNullOrEmpty()) {
                // Only the first matching BIZ handler is called, and its verdict is not used to
                // change the success result.
                codeHandlers.find {
                    it.codeType == CodeType.BIZ && it.handleCode == body.code
                }?.handle(body.code, body.message, body.data, call.request()) ?: HandleType.RETRY
            }

            DoubleResult.Success(body.code, body.message, body.data)
        } catch (exception: FlashErrorResponseX) {
            // With no handlers configured, the upload failure is returned directly as Fail.
            if (codeHandlers.isEmpty()) {
                DoubleResult.Fail(exception.code, exception.message, exception.data)
            } else {
                val codeHandler = codeHandlers.find {
                    it.codeType == CodeType.NET && it.handleCode == exception.code
                }

                if (codeHandler == null) {
                    DoubleResult.Fail(exception.code, exception.message, exception.data)
                } else {
                    // The failure body is parsed as an UploadBody envelope, and unparseable text
                    // gives null.
                    val response = try {
                        Gson().fromJson<ResponseData<UploadBody>>(
                            exception.oriString,
                            object : TypeToken<ResponseData<UploadBody>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val data = Gson().fromJson<UploadBody>(
                        Gson().toJson(response?.data),
                        object : TypeToken<UploadBody>() {}.type
                    )
                    // The NET handler's verdict selects a single retry, an intercepted failure or
                    // a plain failure.
                    when (codeHandler.handle(exception.code, exception.message, data, call.request())) {
                        HandleType.RETRY -> try {
                            // send a copy of the call again, carrying the original headers
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            // The retry goes through the same awaitResult bridge and is not passed
                            // to the handlers again.
                            val retryBody = retryCall.awaitResult()
                            DoubleResult.Success(retryBody.code, retryBody.message, retryBody.data)
                        } catch (retryException: FlashErrorResponseX) {
                            DoubleResult.Fail(retryException.code, retryException.message, retryException.data)
                        } catch (retryException: IOException) {
                            DoubleResult.Error(retryException)
                        } catch (retryThrowable: Throwable) {
                            DoubleResult.Error(retryThrowable)
                        }

                        // INTERCEPT still fails, but is marked intercepted so no toast is shown for
                        // it below.
                        HandleType.INTERCEPT -> DoubleResult.Fail(
                            exception.code,
                            exception.message,
                            exception.data
                        ).apply {
                            intercepted = true
                        }

                        else -> DoubleResult.Fail(exception.code, exception.message, exception.data)
                    }
                }
            }
        } catch (exception: IOException) {
            DoubleResult.Error(exception)
        } catch (throwable: Throwable) {
            DoubleResult.Error(throwable)
        }

        // Example: code 1 returns the UploadBody to the caller, while code 5 toasts the server's
        // message and becomes a Fail with its data kept.
        val singleResult = when (doubleResult) {
            is DoubleResult.Success<*> -> {
                if (doubleResult.code == 1) {
                    SingleResult.Success(
                        doubleResult.code,
                        doubleResult.message,
                        doubleResult.data
                    )
                } else {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                    SingleResult.Fail(doubleResult.code, doubleResult.message, doubleResult.data)
                }
            }

            is DoubleResult.Fail<*> -> {
                if (!doubleResult.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                }
                SingleResult.Fail<UploadBody>(
                    doubleResult.code,
                    doubleResult.message,
                    null
                ).apply {
                    intercepted = doubleResult.intercepted
                }
            }

            is DoubleResult.Error -> {
                // A network-type error shows the shared unreachable toast, cancellation is logged
                // with the request URL, and other errors toast their message if they have one.
                when (val throwable = doubleResult.exception) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val applicationContext =
                            ExpressApplication.instance!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }

                    is CancellationException -> {
                        CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', throwable, "jobcancel")
                    }

                    else -> {
                        throwable.message?.let {
                            CommonHelper.showToast(ExpressApplication.instance, it, 1)
                        }
                    }
                }
                SingleResult.Error(doubleResult.exception)
            }
        }

        // Only a success with business code 1 yields the upload payload, and every other case
        // returns null.
        return if (singleResult is SingleResult.Success<*> && singleResult.code == 1) {
            singleResult.data as UploadBody?
        } else null
    }

    override suspend fun searchApprove(): ApproveInfo? {
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getHttpClient()
        builder.addConverterFactory(GsonConverterFactory.create())
        // The gateway URL is passed without the common-host fallback used by some of the other
        // requests.
        val call = CommonHelper.createApi(builder, AppUrlHelper.getHostUrl("getway", true), IdentifyService::class.java).searchApprove()
        // The handler list comes from the ExpressApplication appConfig property.
        val handlers = (NativeLoader.application as ExpressApplication).appConfig.specifiedCodeHandlers()
        var doubleResult = try {
            val response = suspendCancellableCoroutine<ResponseData<ApproveInfo>> { continuation ->
                call.enqueue(object : Callback<ResponseData<ApproveInfo>> {
                    override fun onResponse(
                            call: Call<ResponseData<ApproveInfo>>,
                            response: Response<ResponseData<ApproveInfo>>
                    ) {
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            continuation.resume(body)
                        } else {
                            // A non-2xx reply or an empty body becomes Retrofit's HttpException.
                            // That is not an IOException, so it is caught by the Throwable branch
                            // and toasted with its own message.
                            continuation.resumeWithException(HttpException(response))
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<ApproveInfo>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // A business-code handler only gets notified; the response is still a success
            if (!handlers.isNullOrEmpty()) {
                // The BIZ handler is informed, and the response still goes on as Success.
                val handler = handlers.firstOrNull { it.codeType == CodeType.BIZ && it.handleCode == response.code }
                handler?.handle(response.code, response.message, response.data, call.request())
            }
            DoubleResult.Success<ApproveInfo>(response.code, response.message, response.data)
        } catch (e: FlashErrorResponseX) {
            // With no handlers configured, the failure is reported as is.
            if (handlers.isEmpty()) {
                DoubleResult.Fail(e.code, e.message, e.data)
            } else {
                val handler = handlers.firstOrNull { it.codeType == CodeType.NET && it.handleCode == e.code }
                if (handler == null) {
                    DoubleResult.Fail(e.code, e.message, e.data)
                } else {
                    // The raw error text is parsed as an ApproveInfo envelope, and a parse error
                    // leaves it null.
                    val errorResponse = try {
                        Gson().fromJson<ResponseData<ApproveInfo>>(
                                e.oriString,
                                object : TypeToken<ResponseData<ApproveInfo>>() {}.type
                        )
                    } catch (parseError: JsonParseException) {
                        null
                    }
                    val errorData = Gson().fromJson<ApproveInfo>(
                            Gson().toJson(errorResponse?.data),
                            object : TypeToken<ApproveInfo>() {}.type
                    )
                    // One retry is allowed for RETRY, INTERCEPT fails quietly, and other verdicts
                    // fail normally.
                    when (handler.handle(e.code, e.message, errorData, call.request())) {
                        HandleType.RETRY -> {
                            try {
                                val retryCall = call.clone()
                                // Carry the original request's headers over to the retried call
                                for ((name, value) in call.request().headers) {
                                    retryCall.request().headers.newBuilder().add(name, value)
                                }
                                val retryResponse = suspendCancellableCoroutine<ResponseData<ApproveInfo>> { continuation ->
                                    retryCall.enqueue(object : Callback<ResponseData<ApproveInfo>> {
                                        override fun onResponse(
                                                call: Call<ResponseData<ApproveInfo>>,
                                                response: Response<ResponseData<ApproveInfo>>
                                        ) {
                                            val body = response.body()
                                            if (response.isSuccessful && body != null) {
                                                continuation.resume(body)
                                            } else {
                                                continuation.resumeWithException(HttpException(response))
                                            }
                                        }

                                        override fun onFailure(call: Call<ResponseData<ApproveInfo>>, t: Throwable) {
                                            continuation.resumeWithException(t)
                                        }
                                    })
                                }
                                DoubleResult.Success<ApproveInfo>(retryResponse.code, retryResponse.message, retryResponse.data)
                            } catch (retryError: FlashErrorResponseX) {
                                DoubleResult.Fail(retryError.code, retryError.message, retryError.data)
                            } catch (retryError: IOException) {
                                DoubleResult.Error(retryError)
                            } catch (retryError: Throwable) {
                                DoubleResult.Error(retryError)
                            }
                        }
                        HandleType.INTERCEPT -> DoubleResult.Fail(e.code, e.message, e.data).apply { intercepted = true }
                        else -> DoubleResult.Fail(e.code, e.message, e.data)
                    }
                }
            }
        } catch (e: IOException) {
            DoubleResult.Error(e)
        } catch (e: Throwable) {
            DoubleResult.Error(e)
        }
        // Example: code 1 with ApproveInfo data becomes Success, while any other code toasts the
        // message and becomes Fail.
        var result =
                when (doubleResult) {
                    is DoubleResult.Success -> {
                        when (doubleResult.code) {
                            1 -> SingleResult.Success<ApproveInfo>(doubleResult.code, doubleResult.message, doubleResult.data)
                            else -> {
                                CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                                SingleResult.Fail<ApproveInfo>(doubleResult.code, doubleResult.message, doubleResult.data)
                            }
                        }
                    }
                    is DoubleResult.Fail -> {
                        if (!doubleResult.intercepted) {
                            CommonHelper.showToast(ExpressApplication.instance, doubleResult.message, 1)
                        }
                        SingleResult.Fail<ApproveInfo>(
                                doubleResult.code,
                                doubleResult.message,
                                null
                        ).apply { intercepted = doubleResult.intercepted }
                    }
                    is DoubleResult.Error -> {
                        // Each network exception type is listed separately, but all of them show
                        // the same unreachable-network toast.
                        when (doubleResult.exception) {
                            is SocketException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is UnknownHostException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is ConnectException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is SocketTimeoutException,
                            is TimeoutException -> ExpressApplication.instance!!.applicationContext.let {
                                CommonHelper.showFormattedToast(it, R.string.network_is_unreachable, arrayOf<Any>(1), it, 1)
                            }
                            is CancellationException -> CommonHelper.logErrorDetails(
                                    StringBuilder(), call.request().url, ' ', doubleResult.exception, "jobcancel"
                            )
                            else -> {
                                doubleResult.exception.message?.let {
                                    CommonHelper.showToast(ExpressApplication.instance, it, 1)
                                }
                            }
                        }
                        SingleResult.Error(doubleResult.exception)
                    }
                }

        // The ApproveInfo is returned only for code 1, and null is returned otherwise.
        return if (result is SingleResult.Success) {
            when (result.code) {
                1 -> result.data
                else -> null
            }
        } else null
    }

    override fun skip(activity: SupportActivity) {
        // Plain launch is used here, so the block starts right away without waiting for a
        // lifecycle state. It is still cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            // Only waits for the check to finish; its result does not change where we go.
            canOpenCod()
            // canOpenCod turns cancellation into a returned false. ensureActive throws the
            // cancellation again, so navigation does not happen after the scope has been
            // cancelled.
            ensureActive()
            // The main user screen is started with no extras before the current activity is
            // finished.
            ActivityNavigator.startActivity(activity, UserMainActivity::class.java, emptyArray<Pair<String, Any?>>())
            activity.finish()
        }
    }

    override suspend fun updateApprove(body: UpdateApproveBody): Boolean {
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getHttpClient()
        builder.addConverterFactory(GsonConverterFactory.create())
        // The gateway URL is passed without a common-host fallback.
        val service = CommonHelper.createApi(builder, AppUrlHelper.getHostUrl("getway", true), IdentifyService::class.java)
        val call = service.updateApprove(body)
        // The handler list comes from the AppHost appConfig property.
        val codeHandlers = (NativeLoader.application as AppHost).appConfig.specifiedCodeHandlers()
        val responseData = try {
            val response = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                call.enqueue(object : Callback<ResponseData<Any>> {
                    override fun onResponse(
                        currentCall: Call<ResponseData<Any>>,
                        response: Response<ResponseData<Any>>
                    ) {
                        val responseBody = response.body()
                        // As in requestApprove, the HTTP status is not checked, and only a null
                        // body fails, with a NullPointerException.
                        if (responseBody != null) {
                            continuation.resume(responseBody)
                        } else {
                            continuation.resumeWithException(NullPointerException("Response body is null"))
                        }
                    }

                    override fun onFailure(currentCall: Call<ResponseData<Any>>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }
                })
            }
            // The safe call lets a null handler list skip the BIZ notification entirely.
            codeHandlers?.find {
                it.codeType == CodeType.BIZ && it.handleCode == response.code
            }?.handle(response.code, response.message, response.data, call.request())
            DoubleResult.Success(response.code, response.message, response.data)
        } catch (ex: FlashErrorResponseX) {
            // No emptiness check is needed here: find on an empty list returns null, which falls
            // through to the plain Fail below.
            val handler = codeHandlers.find { it.codeType == CodeType.NET && it.handleCode == ex.code }
            if (handler != null) {
                val resp: ResponseData<Any>? = try {
                    Gson().fromJson<ResponseData<Any>>(
                        ex.oriString,
                        object : TypeToken<ResponseData<Any>>() {}.type
                    )
                } catch (parseError: JsonParseException) {
                    null
                }
                val item = Gson().fromJson<Any>(
                    Gson().toJson(resp?.data),
                    object : TypeToken<Any>() {}.type
                )
                // The verdict is kept in a variable and then decides between one retry, an
                // intercepted failure or a plain failure.
                val type = handler.handle(ex.code, ex.message, item, call.request())
                when (type) {
                    HandleType.RETRY -> {
                        // Retry once with a cloned call carrying the original request headers
                        try {
                            val retryCall = call.clone()
                            for ((name, value) in call.request().headers) {
                                retryCall.request().headers.newBuilder().add(name, value)
                            }
                            val retryResponse = suspendCancellableCoroutine<ResponseData<Any>> { continuation ->
                                retryCall.enqueue(object : Callback<ResponseData<Any>> {
                                    override fun onResponse(
                                        currentCall: Call<ResponseData<Any>>,
                                        response: Response<ResponseData<Any>>
                                    ) {
                                        val responseBody = response.body()
                                        if (responseBody != null) {
                                            continuation.resume(responseBody)
                                        } else {
                                            continuation.resumeWithException(NullPointerException("Response body is null"))
                                        }
                                    }

                                    override fun onFailure(currentCall: Call<ResponseData<Any>>, t: Throwable) {
                                        continuation.resumeWithException(t)
                                    }
                                })
                            }
                            DoubleResult.Success(retryResponse.code, retryResponse.message, retryResponse.data)
                        } catch (retryEx: FlashErrorResponseX) {
                            DoubleResult.Fail(retryEx.code, retryEx.message, retryEx.data)
                        } catch (ioEx: IOException) {
                            DoubleResult.Error(ioEx)
                        } catch (retryEx: Throwable) {
                            DoubleResult.Error(retryEx)
                        }
                    }

                    HandleType.INTERCEPT -> {
                        DoubleResult.Fail(ex.code, ex.message, ex.data).also {
                            it.intercepted = true
                        }
                    }

                    else -> {
                        DoubleResult.Fail(ex.code, ex.message, ex.data)
                    }
                }
            } else
                DoubleResult.Fail(ex.code, ex.message, ex.data)
        } catch (ioEx: IOException) {
            DoubleResult.Error(ioEx)
        } catch (ex: Throwable) {
            DoubleResult.Error(ex)
        }
        // Fail toasts unless intercepted, a non-1 code toasts the server message, and errors
        // follow the shared routing by exception type.
        val result = when (responseData) {
            is DoubleResult.Fail -> {
                if (!responseData.intercepted) {
                    CommonHelper.showToast(ExpressApplication.instance, responseData.message, 1)
                }
                SingleResult.Fail(
                    responseData.code,
                    responseData.message,
                    null,
                ).also { it.intercepted = responseData.intercepted }
            }

            is DoubleResult.Success ->
                if (responseData.code == 1) SingleResult.Success(
                    responseData.code,
                    responseData.message,
                    responseData.data
                ) else {
                    CommonHelper.showToast(ExpressApplication.instance, responseData.message, 1)
                    SingleResult.Fail(
                        responseData.code,
                        responseData.message,
                        responseData.data
                    )
                }

            is DoubleResult.Error -> {
                val context = ExpressApplication.instance
                when (val exception = responseData.exception) {
                    is SocketTimeoutException,
                    is SocketException, is UnknownHostException, is ConnectException, is TimeoutException -> {
                        val applicationContext = context!!.applicationContext
                        CommonHelper.showFormattedToast(
                            applicationContext,
                            R.string.network_is_unreachable,
                            arrayOf<Any>(1),
                            applicationContext,
                            1
                        )
                    }
                    is CancellationException -> CommonHelper.logErrorDetails(StringBuilder(), call.request().url, ' ', exception, "jobcancel")
                    else -> {
                        exception.message?.let {
                            CommonHelper.showToast(context, it, 1)
                        }
                    }
                }
                SingleResult.Error(responseData.exception)
            }
        }
        // True only for business code 1. Unlike requestApprove, no cached user fields are changed
        // here.
        return result is SingleResult.Success && result.code == 1
    }

    // Throws any Throwable as-is, without wrapping it.
    private fun rethrow(thrown: Throwable): Nothing = throw thrown
}

/**
 * File-level bridge for upload calls. Any non-null body resumes, even with a non-2xx status, and a
 * missing body throws Retrofit's HttpException for that response.
 */
private suspend fun Call<ResponseData<UploadBody>>.awaitResult(): ResponseData<UploadBody> =
    suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<ResponseData<UploadBody>> {
            override fun onResponse(
                call: Call<ResponseData<UploadBody>>,
                response: Response<ResponseData<UploadBody>>
            ) {
                val body = response.body()
                if (body != null) {
                    continuation.resume(body)
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<ResponseData<UploadBody>>, t: Throwable) {
                // Transport failures are passed through unchanged, so requestUploadImage can tell
                // IOException subclasses apart from other throwables.
                continuation.resumeWithException(t)
            }
        })
    }
