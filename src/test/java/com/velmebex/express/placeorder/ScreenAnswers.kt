package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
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
