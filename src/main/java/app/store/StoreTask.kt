/*
 * Writes transport events into a SQLite store, reads them back, and also continues a
 * location-update request. One class serves three callback interfaces, and the constructor's kind
 * picks which branch of apply runs. The kind 3 branch inserts an event together with its context
 * row, payload chunks and metadata rows. Kind 4 turns event rows back into PersistedEvent objects
 * and rebuilds chunked payloads. Any other kind turns dropped-event counts and the database size
 * into an EventContext. execute builds a kind 3 task and passes it to the store's g method;
 * onSuccess does not touch the store code.
 */
package app.store

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.Base64
import android.util.Log

import androidx.appcompat.widget.u_2
import androidx.core.view.h_2
import androidx.transition.Transition

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.t_2
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationSettingsResponse

import app.metrics.ClientInfoWrapper
import app.metrics.DroppedEventRecord
import app.metrics.EventBatch
import app.metrics.EventContext
import app.metrics.Metrics
import app.metrics.TimeWindow

import com.velmebex.express.location.HwLocationCallback
import com.velmebex.location.HmsLocationRemover
import com.velmebex.location.LocationTaskListener

import encoding.EncodingName
import runtime.EncodedPayload
import runtime.EventInternal
import runtime.TransportContext
import scheduling.BackendContext
import persistence.EventStoreDatabase
import persistence.PersistedEvent
import persistence.StoreConfig
import persistence.SuccessCallback
import persistence.TimeWindowQuery
import synchronization.Worker
import priority.PriorityMapper
import tasks.Mapper

import java.util.Arrays
import java.util.Collections

import kotlin.reflect.x_2

/**
 * owner, second and first are untyped, and each entry point casts them to the types it expects.
 * apply casts them by kind. onSuccess expects HmsLocationRemover, LocationRequest and
 * HwLocationCallback. execute expects BackendContext, TransportContext and EventInternal. A wrong
 * type throws ClassCastException at the cast.
 */
class StoreTask(val owner: Any, val second: Any, val first: Any, val kind: Int) :
    Mapper, SuccessCallback, Worker {
    /**
     * input must be a SQLiteDatabase for kind 3 and a Cursor for any other kind. Kind 3 returns
     * the new events row id, or -1 when the size limit is reached. Kind 4 fills the list held in
     * second and returns null. Any other kind returns a newly built EventContext.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            3 -> {
                val store = owner as EventStoreDatabase
                val eventInternal = this.second as EventInternal
                val transportContext = this.first as TransportContext
                val sqLiteDatabase = input as SQLiteDatabase
                val eventInternalPayload = eventInternal.c
                val pageCount =
                    store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize =
                    store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // The database size in bytes is page size times page count; for example 4096 × 250
                // gives 1,024,000. The check runs before anything is written, so the bytes this
                // event will add are not counted.
                val databaseSize = pageSize * pageCount
                val storeConfig = store.d
                var maxByteSize = storeConfig.a
                //打包一条事件记录报
                //加入发现数据库已经达到设定上限,则不插入新的信息包,返回-1
                if (databaseSize >= maxByteSize) {
                    // Passes a count of 1, CACHE_FULL and the event's transport name (the value
                    // stored as transport_name below) to store.m before returning.
                    store.m(1L, LogEventDropped.Reason.CACHE_FULL, eventInternal.a)
                    return -1L
                }
                // An existing transport_contexts row found by EventStoreDatabase.d is reused.
                // Otherwise a row is inserted with next_request_ms 0, and its returned row id
                // becomes context_id.
                val contextId = EventStoreDatabase.d(sqLiteDatabase, transportContext)
                val contextRowId: Long = if (contextId != null) {
                    contextId
                } else {
                    var contentValues = ContentValues()
                    contentValues.put("backend_name", transportContext.a)
                    contentValues.put("priority", PriorityMapper.a(transportContext.c))
                    contentValues.put("next_request_ms", 0)
                    // extras are written only when present, as Base64 text with default flags.
                    if (transportContext.b != null) {
                        contentValues.put(
                            "extras",
                            Base64.encodeToString(transportContext.b, 0)
                        )
                    }
                    sqLiteDatabase.insert("transport_contexts", null, contentValues)
                }
                val eventInternalAk = eventInternal.a
                val blobLimit = storeConfig.e
                // A payload is stored inline when its size is at most storeConfig.e bytes, so one
                // of exactly the limit is still inline. Non-inline rows keep an empty payload
                // blob, and their bytes live only in event_payloads.
                val inline = eventInternalPayload.b.size <= blobLimit
                val contentValues2 = ContentValues()
                contentValues2.put("context_id", contextRowId)
                contentValues2.put("transport_name", eventInternalAk)
                contentValues2.put("timestamp_ms", eventInternal.d)
                contentValues2.put("uptime_ms", eventInternal.e)
                contentValues2.put("payload_encoding", eventInternalPayload.a.a)
                contentValues2.put("code", eventInternal.b)
                contentValues2.put("num_attempts", 0)
                contentValues2.put("inline", inline)
                contentValues2.put("payload", if (inline) eventInternalPayload.b else ByteArray(0))
                // This row id becomes the event_id of every chunk row and metadata row written
                // below.
                val insert = sqLiteDatabase.insert("events", null, contentValues2)
                if (!inline) {
                    // 超出内联上限的负载按块写入 event_payloads
                    val chunkCount = Math.ceil(1.0 * eventInternalPayload.b.size / blobLimit.toDouble()).toInt()
                    for (sequence in 1..chunkCount) {
                        val chunk = Arrays.copyOfRange(
                            eventInternalPayload.b,
                            (sequence - 1) * blobLimit,
                            Math.min(blobLimit * sequence, eventInternalPayload.b.size)
                        )
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", insert)
                        contentValues3.put("sequence_num", Integer.valueOf(sequence))
                        contentValues3.put("bytes", chunk)
                        sqLiteDatabase.insert("event_payloads", null, contentValues3)
                    }
                }
                // Each metadata entry becomes one event_metadata row. Keys and values are cast to
                // String, so a non-String entry throws ClassCastException partway through the
                // inserts.
                for ((key, value) in Collections.unmodifiableMap(eventInternal.f)) {
                    val contentValues4 = ContentValues()
                    contentValues4.put("event_id", insert)
                    contentValues4.put("name", key as String)
                    contentValues4.put("value", value as String)
                    sqLiteDatabase.insert("event_metadata", null, contentValues4)
                }
                return insert
            }
            4 -> {
                val store = owner as EventStoreDatabase
                val queryForEvents = this.second as ArrayList<PersistedEvent>
                val transportContext = this.first as TransportContext
                val cursor = input as Cursor
                // Reads column 0 as the event id, 1 as the required transport name, 2 and 3 as
                // longs, 4 as the encoding name and 5 as the inline blob. Column 6 is an optional
                // code, and column 7 is the inline flag, where any non-zero value means inline.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = u_2()
                    builder.f_3 = HashMap()

                    if (cursor.getString(1) == null) {
                        // A row with no transport name stops the whole read with
                        // NullPointerException; rows read before it stay in the list.
                        throw NullPointerException("Null transportName")
                    }
                    builder.a = cursor.getString(1)
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (inline) {
                        val string = cursor.getString(4)
                        val encodingName =
                            if (string == null) EventStoreDatabase.f else EncodingName(string)
                        val blob = cursor.getBlob(5)
                        builder.c = EncodedPayload(encodingName, blob)
                    } else {
                        val string2 = cursor.getString(4)
                        val encodingName2 =
                            if (string2 == null) EventStoreDatabase.f else EncodingName(string2)
                        // A second query fetches the chunks ordered by sequence_num, so joining
                        // them in order restores the original bytes. The query is closed in
                        // finally, even when reading fails.
                        val query = store.a().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        val bytes: ByteArray
                        try {
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (query.moveToNext()) {
                                val chunk = query.getBlob(0)
                                chunks.add(chunk)
                                totalSize += chunk.size
                            }
                            // The sizes are summed first so the buffer is allocated only once. For
                            // example, chunks of 1000, 1000 and 500 bytes fill a 2500-byte array
                            // at offsets 0, 1000 and 2000. With no chunk rows, the payload is an
                            // empty array.
                            bytes = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks.get(index)
                                System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                                offset += chunk.size
                            }
                        } finally {
                            query.close()
                        }
                        builder.c = EncodedPayload(encodingName2, bytes)
                    }
                    // A null code column leaves builder.b unset instead of storing 0.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6)
                    }
                    // Every row gets the transportContext passed in first, not a context read from
                    // the row.
                    queryForEvents += (PersistedEvent(eventId, transportContext, builder.c()))
                }
                return null
            }
            else -> {
                val store = owner as EventStoreDatabase
                val countDroppedEvents = this.second as HashMap<String, ArrayList<DroppedEventRecord>>
                val eventContext = this.first as t_2
                val batches = eventContext.d as ArrayList<EventBatch>
                val cursor = input as Cursor
                // Expects column 0 to be the source name, column 1 the numeric drop reason and
                // column 2 the count.
                while (cursor.moveToNext()) {
                    val sourceName = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // The reason number is compared with each LogEventDropped.Reason value in
                    // turn. An unlisted number is passed to x_2.e with a message and counted as
                    // REASON_UNKNOWN, so a bad value never stops the loop.
                    val reason = if (reasonCode == LogEventDropped.Reason.REASON_UNKNOWN.number) {
                        LogEventDropped.Reason.REASON_UNKNOWN
                    } else if (reasonCode == LogEventDropped.Reason.MESSAGE_TOO_OLD.number) {
                        LogEventDropped.Reason.MESSAGE_TOO_OLD
                    } else if (reasonCode == LogEventDropped.Reason.CACHE_FULL.number) {
                        LogEventDropped.Reason.CACHE_FULL
                    } else if (reasonCode == LogEventDropped.Reason.PAYLOAD_TOO_BIG.number) {
                        LogEventDropped.Reason.PAYLOAD_TOO_BIG
                    } else if (reasonCode == LogEventDropped.Reason.MAX_RETRIES_REACHED.number) {
                        LogEventDropped.Reason.MAX_RETRIES_REACHED
                    } else if (reasonCode == LogEventDropped.Reason.INVALID_PAYLOD.number) {
                        LogEventDropped.Reason.INVALID_PAYLOD
                    } else if (reasonCode == LogEventDropped.Reason.SERVER_ERROR.number) {
                        LogEventDropped.Reason.SERVER_ERROR
                    } else {
                        x_2.e("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode))
                        LogEventDropped.Reason.REASON_UNKNOWN
                    }
                    val count = cursor.getLong(2)
                    // Records are grouped by source name in read order. A source that appears with
                    // several reasons gets one list holding all of them.
                    if (!countDroppedEvents.containsKey(sourceName)) {
                        countDroppedEvents.put(sourceName, ArrayList())
                    }
                    countDroppedEvents.get(sourceName)!!.add(DroppedEventRecord(count, reason))
                }
                // One EventBatch is made per map entry, so batch order follows HashMap iteration
                // order, not cursor order. Each record list is wrapped as unmodifiable.
                for ((key, value) in countDroppedEvents) {
                    batches.add(EventBatch(key, Collections.unmodifiableList(value)))
                }
                // The result of store.g for a TimeWindowQuery built from store.b.c() is cast to
                // Metrics; any other result type throws.
                val lastRollOverTime = store.b.c()
                eventContext.c =
                            store.g(
                                TimeWindowQuery(
                                    lastRollOverTime
                                )
                            ) as Metrics
                val pageCount =
                    store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize =
                    store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                var global = StoreConfig.f
                // Pairs the current database size in bytes (page count × page size) with
                // StoreConfig.f.a in a TimeWindow, which is then wrapped in ClientInfoWrapper.
                var timeWindow = TimeWindow(
                    pageCount * pageSize, global.a
                )
                eventContext.e_3 =
                            ClientInfoWrapper(timeWindow)
                eventContext.b =
                            store.e.get() as String
                // The EventContext is built from the fields just set on eventContext, so every
                // assignment above must come before this call.
                return EventContext(
                    eventContext.c as Metrics,
                    Collections.unmodifiableList(batches),
                    eventContext.e_3 as ClientInfoWrapper,
                    eventContext.b as String
                )
            }
        }
    }

    /**
     * result is cast but not used otherwise. When the remover's client is present, it requests
     * updates for the LocationRequest with the callback on the main looper. It then attaches
     * h_2(11) through b and LocationTaskListener(first, 2) through a to the returned task. A null
     * client or a null task makes the call do nothing.
     */
    override fun onSuccess(result: Any?) {
        this.owner as HmsLocationRemover
        this.second as LocationRequest
        this.first as HwLocationCallback
        result as LocationSettingsResponse
        val client = owner.client
        if (client != null) {
            val task = client.requestLocationUpdates(second, first, Looper.getMainLooper())
            if (task != null) {
                task.b(h_2(11))
                task.a(LocationTaskListener(first, 2))
            }
        }
    }

    override fun execute(): Any? {
        this.owner as BackendContext
                this.second as TransportContext
                this.first as EventInternal
                // The store comes from owner.d and must be an EventStoreDatabase.
                val storeAction = owner.d as EventStoreDatabase
                val logPriority = second.c
                val tr = Log.isLoggable("TRuntime." + "SQLiteEventStore", 3)
                if (tr) {
                    StringBuilder("Storing event with priority=").append(logPriority)
                }
                // The EventInternal goes into the second slot and the TransportContext into the
                // first, which is the order in which apply's kind 3 branch casts them.
                storeAction.g(StoreTask(storeAction, first, second, 3))
                // After the store call, owner.a.w is called with the transport context, 1 and
                // false; the method always returns null.
                owner.a.w(second, 1, false)
                return null
    }

    /**
     * Stores the third argument as second and the Transition as first, with kind 0.
     */
    constructor(obj: Runnable, ob2: Transition, obj3: Runnable) : this(obj, obj3, ob2, 0)
}
