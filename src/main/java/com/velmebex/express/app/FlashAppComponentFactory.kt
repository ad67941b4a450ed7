/*
 * Builds the app's activities, application, content providers, receivers and services by
 * reflection through each class's no-argument constructor. Activity creation has one extra branch:
 * a class under the checked package prefix, requested while the imported `initialized` flag is
 * false, is replaced by a PlaceholderActivity instead of being built. The other four overrides
 * repeat the same load, cast and construct steps, and the class holds no state.
 */
package com.velmebex.express.app

import android.app.Activity
import android.app.AppComponentFactory
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Intent
import app.di.PlaceholderActivity
import app.log.Logger
import com.velmebex.express.utils.initialized

class FlashAppComponentFactory : AppComponentFactory() {
    override fun instantiateActivity(
        cl: ClassLoader,
        className: String,
        intent: Intent?,
    ): Activity =
        if (className.startsWith("com.megvii.meglive_sdk.detect.") && !initialized) {
            // runCatching keeps a failure in logging from stopping the placeholder from being
            // returned.
            runCatching {
                Logger.getInstance().log("旷视 SDK 页面在未初始化进程中重建，已拦截：$className")
            }
            PlaceholderActivity()
        } else {
            try {
                // forName with initialize set to false delays static initializers until
                // newInstance runs; asSubclass throws ClassCastException when the named class is
                // not an Activity.
                Class.forName(className, false, cl).asSubclass(Activity::class.java).getDeclaredConstructor().newInstance()
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Only these two reflective failures are wrapped; other exceptions, such as
                // IllegalAccessException, propagate unchanged.
                throw RuntimeException("Couldn't call constructor", e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Couldn't call constructor", e)
            }
        }

    override fun instantiateApplication(
        loader: ClassLoader,
        className: String,
    ): Application =
        try {
            // Same steps as activity creation, without the placeholder branch.
            Class.forName(className, false, loader).asSubclass(Application::class.java).getDeclaredConstructor().newInstance()
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }

    override fun instantiateProvider(
        loader: ClassLoader,
        className: String,
    ): ContentProvider =
        try {
            Class.forName(className, false, loader).asSubclass(ContentProvider::class.java).getDeclaredConstructor().newInstance()
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }

    override fun instantiateReceiver(
        loader: ClassLoader,
        className: String,
        intent: Intent?,
    ): BroadcastReceiver =
        try {
            Class.forName(className, false, loader).asSubclass(BroadcastReceiver::class.java).getDeclaredConstructor().newInstance()
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }

    override fun instantiateService(
        loader: ClassLoader,
        className: String,
        intent: Intent?,
    ): Service =
        try {
            Class.forName(className, false, loader).asSubclass(Service::class.java).getDeclaredConstructor().newInstance()
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw RuntimeException("Couldn't call constructor", e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Couldn't call constructor", e)
        }
}
