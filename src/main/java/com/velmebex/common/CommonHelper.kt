/*
 * Static helpers that Java can call through @JvmStatic: EditText checks, bundle and string
 * building, hash mixing, Retrofit API creation, toasts, LiveData posting and coroutine resumption.
 * The object keeps no state of its own. Only getSecureSettingAndStore writes shared state, to
 * ConfigManager, and showToastFromApp reads ExpressApplication.instance. The top-level extension
 * at the end forwards to isTextEmpty, so Kotlin callers can write editText.isTextEmpty().
 */
package com.velmebex.common

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.binding.RetrofitBuilder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.network.result.ResultEvent
import com.velmebex.express.network.result.ResultLiveData
import config.ConfigManager
import kotlinx.coroutines.CancellableContinuation
import java.util.Arrays
import okhttp3.HttpUrl

object CommonHelper {
    @JvmStatic
    fun isTextEmpty(editText: EditText): Boolean {
        val text = editText.text.toString()
        return TextUtils.isEmpty(text)
    }

    @JvmStatic
    fun createBundle(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun inflateView(container: ViewGroup, resId: Int, root: ViewGroup, attachToRoot: Boolean, tag: String): View {
        val inflater = LayoutInflater.from(container.context)
        return inflater.inflate(resId, root, attachToRoot)
    }

    @JvmStatic
    fun mixLongHash(left: Int, right: Int, value: Long): Int {
        val mixed = java.lang.Long.hashCode(value) + left
        return right * mixed
    }

    @JvmStatic
    fun mixListHash(list: List<*>, left: Int, right: Int): Int {
        val mixed = list.hashCode() + left
        return mixed * right
    }

    @JvmStatic
    fun <T> createApi(builder: RetrofitBuilder, baseUrl: String, apiClass: Class<T>): T {
        builder.setBaseUrl(baseUrl)
        return builder.build().create(apiClass)
    }

    @JvmStatic
    fun getSecureSettingAndStore(context: Context, key: String, configKey: String): String? {
        val resolver = context.contentResolver
        val value = Settings.Secure.getString(resolver, key)
        ConfigManager.putString(configKey, value)
        return value
    }

    @JvmStatic
    fun parseSubstringInt(start: Int, end: Int, value: String, tag: String): Int {
        val sub = value.substring(start, end)
        return sub.toInt()
    }

    @JvmStatic
    fun getTrimmedText(editText: EditText): String {
        val text = editText.text.toString()
        return text.trim()
    }

    @JvmStatic
    fun buildString5(a: String, mid: Int, b: String, c: String, d: String): StringBuilder {
        val sb = StringBuilder(a)
        sb.append(mid)
        sb.append(b)
        sb.append(c)
        sb.append(d)
        return sb
    }

    @JvmStatic
    fun concatStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        val sb = StringBuilder()
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
        sb.append(e)
        return sb
    }

    @JvmStatic
    fun showToastFromApp(durationMs: Int, message: String) {
        val app = ExpressApplication.instance
        val toast = Toast.makeText(app!!.getApplicationContext(), message, durationMs)
        toast.show()
    }

    @JvmStatic
    fun showFormattedToast(context: Context, resId: Int, args: Array<Any>, toastContext: Context, duration: Int) {
        val message = context.getString(resId, *args)
        val toast = Toast.makeText(toastContext, message, duration)
        toast.show()
    }

    @JvmStatic
    fun mixIntHash(value: Int, left: Int, right: Int): Int {
        val mixed = java.lang.Integer.hashCode(value) + left
        return mixed * right
    }

    @JvmStatic
    fun <T> postResult(value: SingleResult<T>, result: ResultLiveData<T>) {
        val event = ResultEvent(value)
        result.postValue(event)
    }

    @JvmStatic
    fun resumeWithResult(callback: Any?, value: Any?, cont: CancellableContinuation<Any?>) {
        callback!!
        val result = Result.success(value)
        cont.resumeWith(result)
    }

    @JvmStatic
    fun logErrorDetails(msg: StringBuilder, value: HttpUrl, suffix: Char, throwable: Throwable, tag: String) {
        msg.append(value)
        msg.append(suffix)
        msg.append(throwable.message)
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun setFormattedText(args: Array<Any?>, count: Int, format: String, textView: TextView) {
        textView.text = String.format(format, *Arrays.copyOf(args, count))
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int) {
        val toast = Toast.makeText(context!!.getApplicationContext(), message, duration)
        toast.show()
    }
}

/** The form AlterParcelFragment, FirstStepFragment and OrderVerificationFragment call it in. */
fun EditText.isTextEmpty(): Boolean = CommonHelper.isTextEmpty(this)
