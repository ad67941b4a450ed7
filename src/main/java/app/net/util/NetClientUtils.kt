/*
 * Hands out one shared OkHttpClient: the first read of httpClient stores the provider's instance
 * in sharedClient, and later reads return it, so the five getter functions all give the same
 * object.
 */
package app.net.util

import com.velmebex.core.net.HttpClientProvider
import okhttp3.OkHttpClient
import kotlin.reflect.KClass

/**
 * 网络请求工具类
 */
object NetClientUtils {

    /**
     * Public and writable; a client assigned before the first read is returned instead, and null
     * makes the next read fetch from the provider again.
     */
    var sharedClient: OkHttpClient? = null

    /**
     * Renamed so this getter does not clash with getHttpClient() on the JVM.
     */
    @get:JvmName("httpClientValue")
    val httpClient: OkHttpClient
        get() = sharedClient ?: HttpClientProvider.getClientInstance().also { sharedClient = it }

    fun getHttpClient(): OkHttpClient = httpClient

    fun getClient(): OkHttpClient = httpClient

    fun createClient(): OkHttpClient = httpClient

    fun defaultClient(): OkHttpClient = httpClient

    fun specifiedHttpClient(): OkHttpClient = httpClient

    fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
        // 处理基本类型（如 Int::class.java 会得到 int 的 Class 对象）
        return if (java.isPrimitive) {
            // Primitive names map to boxed classes, so int becomes java.lang.Integer and void
            // becomes java.lang.Void.
            when (this.java.name) {
                "int" -> Int::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "void" -> Void::class.javaObjectType
                else -> this.java
            } as Class<T>
        } else {
            this.java
        }
    }
}
