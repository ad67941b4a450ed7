/*
 * UI helpers that find a list item by a view holder's adapter position, attach a click listener
 * with a 600 ms tag value, and remove the first matching element in place. They also stop the same
 * dialog from stacking, keyed per owner and event in a weakly held cache.
 */
package com.velmebex.express.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView

import com.velmebex.express.printer.ui.view.DebouncedClickListener

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import org.jetbrains.anko.AndroidAlertBuilder

fun RecyclerView.ViewHolder.getItemAtPosition(items: List<Any>): Any? {
    // An unbound holder reports position -1, which getOrNull turns into null.
    return items.getOrNull(adapterPosition)
}

fun View.setDebouncedClickListener(listener: (View) -> Unit) {
    setTag(1123461123, 600L)
    setOnClickListener(DebouncedClickListener(this, listener, 1))
}
/**
 * Returns the index removed, or -1 when nothing matches. Only the first match is removed.
 */
inline fun <T> ArrayList<T>.removeFirstMatching(predicate: (T) -> Boolean): Int {
    var index = -1
    for (i in 0 until size) {
        if (predicate(this[i])) {
            index = i
            break
        }
    }
    if (index != -1) {
        removeAt(index)
    }
    return index
}

/**
 * Weak keys let an owner and its event map be collected, and the WeakReference values do not keep
 * dialogs alive.
 */
val dialogCache = WeakHashMap<Any, MutableMap<String, WeakReference<DialogInterface>>>()

@MainThread
fun showDialogOnce(
    owner: Any,
    event: String,
    provider: () -> DialogInterface?
): DialogInterface? {
    val cachedDialogs = dialogCache.getOrPut(owner) { HashMap() }
    val cachedDialog = cachedDialogs[event]
    val existingDialog = cachedDialog?.get()
    // The provider runs when no dialog is cached, the cached one was collected, or a cached Dialog
    // is not showing. Returns null when suppressed or when the provider gives null.
    if (existingDialog == null || (existingDialog as? Dialog)?.isShowing != true) {
        val newDialog = provider()
        if (newDialog != null) {
            cachedDialogs[event] = WeakReference(newDialog)
            return newDialog
        }
    }
    return null
}

@MainThread
fun AndroidAlertBuilder.showOnce(owner: Any, event: String): DialogInterface? {
    return showDialogOnce(owner, event, provider = this::show)
}
