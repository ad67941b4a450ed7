/*
 * Serves several unrelated callback interfaces from one class: each method casts first and second
 * to the types its branch expects, so an instance works only for the method and kind it was built
 * for, and a mismatch fails with ClassCastException. e resolves a value from a component
 * container, and execute deletes stored events or records dropped ones. apply fetches events for a
 * transport context and joins their metadata rows, and onFailure reacts to location settings
 * failures from Play services (kind 0) or HMS (any other kind).
 */
package com.velmebex.location

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import androidx.lifecycle.h1_2
import ca.e
import com.velmebex.express.R
import com.velmebex.express.location.HwLocationCallback
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.d_2
import g8.s_2
import org.jetbrains.anko.support.v4.toast
import l8.g_2
import m8.h_2
import m8.j_2
import rc.b_2
import app.common.f

// kind selects which of the implemented callbacks this instance serves.
class TaskDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any?,
) : b_2, e, d_2, n8.a_2, h_2 {
    override fun e(container: h1_2): Any? = when (kind) {
        2 -> {
            val name = first as String
            val extractor = second as f
            val context = container.get(Context::class.java) as Context
            // The value of extractor.a picks the detail: 0 target SDK, 1 min SDK, 2 device type,
            // anything else the installer package; a null applicationInfo yields an empty string.
            val sdkLevel = when (extractor.a) {
                0 -> {
                    context.applicationInfo?.targetSdkVersion?.toString() ?: ""
                }
                1 -> {
                    context.applicationInfo?.minSdkVersion?.toString() ?: ""
                }
                2 -> {
                    // Features are tested in order and the first match wins, so a device reporting
                    // both television and watch gives tv; none of the four gives an empty string.
                    when {
                        context.packageManager
                            .hasSystemFeature("android.hardware.type.television") ->
                            "tv"
                        context.packageManager.hasSystemFeature("android.hardware.type.watch") ->
                            "watch"
                        context.packageManager
                            .hasSystemFeature("android.hardware.type.automotive") ->
                            "auto"
                        context.packageManager.hasSystemFeature("android.hardware.type.embedded") ->
                            "embedded"
                        else -> ""
                    }
                }
                else -> {
                    val installer = context.packageManager
                        .getInstallerPackageName(context.packageName)
                    // With no installer reported the detail is an empty string; otherwise the name
                    // goes through FirebaseCommonRegistrar.a.
                    if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
                }
            }
            ic.a_2(name, sdkLevel)
        }
        else -> {
            val name = first as String
            val component = second as com.google.firebase.components.b_2
            try {
                Trace.beginSection(name)
                component.f.e(container)
            } finally {
                Trace.endSection()
            }
        }
    }
    override fun execute(): Any? = when (kind) {
        4 -> {
            val uploader = first as g_2
            val ids = second as Iterable<Long?>
            val store = uploader.c as j_2
            // An empty ids iterable compiles and runs no statement.
            if (ids.iterator().hasNext()) {
                val rawQuery = "DELETE FROM events WHERE _id in " + j_2.r(ids)
                store.a().compileStatement(rawQuery).execute()
            }
            null
        }
        else -> {
            val uploader = first as g_2
            val hashMap = second as HashMap<String, Int>
            // Each map entry becomes one m call with its key and its count widened to Long; an
            // empty map records nothing.
            for ((key, value) in hashMap.entries) {
                (uploader.i as j_2).m(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
            }
            null
        }
    }

    /**
     * store.l is first called with config.b, then for each other priority in Priority order with
     * the shortfall i = config.b - list.size, skipping the context's own priority. With config.b =
     * 200 and 150 first results, the next priority is asked with 50, and once i reaches 0 the loop
     * breaks. A null backend name or priority throws NullPointerException only when the loop
     * reaches that step.
     */
    override fun apply(o: Any?): Any? {
        val store = first as j_2
        val transportContext = second as g8.j_2
        val database = o as SQLiteDatabase
        val config = store.d
        val list = store.l(database, transportContext, config.b)
        for (priority in Priority.values()) {
            if (priority != transportContext.c) {
                val i = config.b - list.size
                if (i <= 0) {
                    break
                }
                val contextBuilder = s_2.a()
                val backendName = transportContext.a
                if (backendName == null) {
                    throw NullPointerException("Null backendName")
                }
                contextBuilder.a = backendName
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                contextBuilder.c = priority
                contextBuilder.b = transportContext.b
                list.addAll(store.l(database, contextBuilder.a(), i))
            }
        }
        val map = HashMap<Long, MutableSet<m8.i_2>>()
        // The ids are joined with commas and no trailing one, so events 3, 7 and 9 give event_id
        // IN (3,7,9).
        val builder = StringBuilder("event_id IN (")
        for (i in list.indices) {
            builder.append(list[i].a)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"),
            builder.toString(), null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val l = cursor.getLong(0)
                if (!map.containsKey(l)) {
                    map[l] = HashSet()
                }
                map[l]!!.add(
                    m8.i_2(
                        cursor.getString(1), cursor.getString(2)
                    )
                )
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // Events that have metadata rows are replaced in place, keeping their list position, by an
        // event with the same id and b, built from event.c.c() plus every name/value pair; events
        // without metadata stay as they were.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            val id = event.a
            if (map.containsKey(id)) {
                val eventBuilder = event.c.c()
                for (entry in map[id]!!) {
                    eventBuilder.a(entry.a, entry.b)
                }
                val eventContext = event.b
                val rebuilt = eventBuilder.c()
                iterator.set(
                    m8.b_2(
                        id, eventContext, rebuilt
                    )
                )
            }
        }
        return list
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val callback = first as LocationCallback2
                val activity = second as Activity
                // The exception is cast to the Play services ApiException without a check; only
                // status 6 and 8502 are handled, and any other code is ignored. Status 6 marks the
                // callback interrupted before trying a resolution dialog, whose result returns to
                // the activity with request code 273.
                when ((exception as ApiException).statusCode) {
                    6 -> {
                        callback.onLocationInterrupted()
                        try {
                            val r = exception as ResolvableApiException
                            r.startResolutionForResult(activity, 273)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // The resolution dialog could not be shown; nothing else to do.
                        }
                    }
                    8502 -> {
                        callback.onLocationFail()
                    }
                }
            }
            else -> {
                val callback = first as HwLocationCallback
                val activity = second as Activity
                val fragment = callback.hwFragment
                // The HMS branch handles the same status codes: both clear selectedLatLng and stop
                // updates, status 6 then tries a resolution dialog with request code 273, and 8502
                // shows the failure toast instead.
                when ((exception as com.huawei.hms.common.ApiException).statusCode) {
                    6 -> {
                        fragment.selectedLatLng = null
                        fragment.locationHelper.stopUpdates(callback)
                        try {
                            val r = exception as com.huawei.hms.common.ResolvableApiException
                            r.startResolutionForResult(activity, 273)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // The resolution dialog could not be shown; nothing else to do.
                        }
                    }
                    8502 -> {
                        fragment.selectedLatLng = null
                        val str = fragment.resources.getString(R.string.location_is_fail)
                        fragment.toast(str)
                        fragment.locationHelper.stopUpdates(callback)
                    }
                }
            }
        }
    }
}
