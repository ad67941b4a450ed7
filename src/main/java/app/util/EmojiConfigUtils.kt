/*
 * Finds a content provider from a system app that answers the LOAD_EMOJI_FONT intent. Its
 * authority, package and signing certificates build a request, which is wrapped in the returned
 * config. A null result means no usable provider was found. Two separate helpers sit beside it:
 * one closes a Closeable without throwing IOException, and one finds the Application behind a
 * Context and resolves a component through ComponentLookup.
 */
package app.util

import androidx.emoji2.font.f

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Log

import androidx.core.util.g_2
import androidx.emoji2.text.y_2
import androidx.emoji2.text.z

import com.alibaba.sdk.android.oss.common.utils.b_2

import app.component.ComponentLookup

import di.Initializer

import java.io.Closeable
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

/**
 * All behaviour lives in the companion object, so callers use the functions without creating an
 * instance.
 */
abstract class EmojiConfigUtils : Initializer<z?>{

    companion object {
            /**
             * A null argument is ignored. An IOException from close is passed to b_2.c with a
             * fixed message instead of being thrown.
             */
            fun closeQuietly(c: Closeable?) {
                if (c != null) {
                    try {
                        c.close()
                    } catch (e: IOException) {
                        b_2.c("IOUtil", "closeSecure IOException")
                    }

                }
            }

            fun createDefaultConfig(context: Context): z? {
                val pm = context.packageManager
                g_2.c(pm, "Package manager required to locate emoji font provider")

                var emojiRequest: f? = null
                val query = Intent("androidx.content.action.LOAD_EMOJI_FONT")
                // The first provider that belongs to a system app is used, and entries without
                // providerInfo are skipped. When no provider qualifies, the method returns null.
                var providers = pm.queryIntentContentProviders(query, 0)
                val iterator = providers.iterator()
                var providerInfo: ProviderInfo? = null
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val candidate = item.providerInfo ?: continue
                    // Only a provider from a system app is used.
                    val info = candidate.applicationInfo
                    // A provider whose ApplicationInfo is missing counts as non-system.
                    val isSystemApp = info != null && info.flags and ApplicationInfo.FLAG_SYSTEM == ApplicationInfo.FLAG_SYSTEM
                    if (isSystemApp) {
                        providerInfo = candidate
                        break
                    }
                }
                try {
                    if (providerInfo != null) {
                        val providerAuthority = providerInfo.authority
                        val providerPackage = providerInfo.packageName
                        val certificates = pm.getPackageInfo(
                            providerPackage,
                            PackageManager.GET_SIGNATURES
                        ).signatures
                        // Every signature of the provider package is converted to bytes, and the
                        // whole list is wrapped as a single certificate set.
                        val signatures = ArrayList<ByteArray>()
                        for (signature in certificates) {
                            signatures.add(signature.toByteArray())
                        }
                        val query_ = Collections.singletonList(signatures)
                        emojiRequest = f(
                            providerAuthority,
                            providerPackage,
                            "emojicompat-emoji-font",
                            query_
                        )
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                    emojiRequest = null
                }
                if (emojiRequest != null) {
                    return z(y_2(context, emojiRequest))
                }
                return null
            }
        /**
         * Walks up the chain of ContextWrappers from the application context until it finds the
         * {@link Application}, then resolves the given {@code component} through ComponentLookup.
         *
         * @throws IllegalStateException no Application was found by walking the ContextWrappers.
         */
        fun resolveFromApplication(context: Context, component: Class<*>): Any? {
            val ctx = context.applicationContext
            val app: Application?
            app = if (ctx is Application) {
                ctx
            } else {
                var found: Context? = ctx
                // Unwraps baseContext one level at a time until an Application appears. A null
                // application context, or any context that is not a ContextWrapper, ends the walk
                // with IllegalStateException.
                do {
                    if (found !is ContextWrapper) {
                        throw java.lang.IllegalStateException("Could not find an Application in the given context: $ctx")
                    }
                    found = found.baseContext
                } while (found !is Application)
                found as Application
            }
            return ComponentLookup.d(
                component,
                app
            )
        }
    }
}
