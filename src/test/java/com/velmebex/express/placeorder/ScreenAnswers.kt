package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.startNext
import org.robolectric.Shadows.shadowOf

/** Starts the screen [from] asked for, lets [act] work on it and hands its result back. */
fun answer(from: Activity, act: (FragmentActivity) -> Unit) {
    val asked = shadowOf(from).peekNextStartedActivity()
    val shell = startNext(from) as FragmentActivity
    act(shell)
    shadowOf(from).receiveResult(asked, shadowOf(shell).resultCode, shadowOf(shell).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The first list in [view]. */
fun findRecycler(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
    else -> null
}
