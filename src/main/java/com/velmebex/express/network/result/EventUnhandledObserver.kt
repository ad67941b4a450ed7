package com.velmebex.express.network.result

import androidx.lifecycle.Observer

/**
 * Delivers each ResultEvent's content at most once. The cast to T is unchecked, so a mismatched
 * content type surfaces only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
class EventUnhandledObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<ResultEvent<T>> {

    override fun onChanged(value: ResultEvent<T>?) {
        val event = value?.let {
            if (it.hasBeenHandled) {
                null
            } else {
                // The event is marked handled before the callback runs, so a redelivered event
                // (for example on re-observe) is skipped.
                it.hasBeenHandled = true
                it.content
            }
        }
        event?.let { onEventUnhandledContent(it as T) }
    }
}

/** The name the fill, delivery and print screens observe with. */
typealias EventObserver<T> = EventUnhandledObserver<T>

/** The form the C parcel search observes with: [onSuccess] gets each unhandled result once. */
fun <T> ResultObserver(onSuccess: (T) -> Unit) = EventUnhandledObserver(onSuccess)
