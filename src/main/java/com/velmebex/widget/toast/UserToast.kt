/*
 * Shows a toast anchored at the bottom whose content is an inflated custom layout, with the
 * message placed in its tv_message text view. Every userToast overload, whether for a Context,
 * Activity or Fragment, string or string resource id, builds a fresh short toast with createToast
 * and hands it to showToast. The fragment variants get their context through requireContext.
 */
package com.velmebex.widget.toast

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.velmebex.express.R
/**
 * @Description: Toast
 */

fun createToast(context: Context, isShort: Boolean = true): Toast {
    // Inflated with no parent, so the layout becomes the toast's own view.
    val viewToast = LayoutInflater.from(context).inflate(R.layout.fleet_toast_text_layout, null)
    return Toast(context).apply {
        this.setGravity(Gravity.BOTTOM, 0, 0)
        this.duration = if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        this.view = viewToast
    }
}

fun showToast(toast: Toast, message: String) {
    // If the view is null or has no tv_message, no text is set, but the toast is still shown.
    toast.view?.findViewById<TextView>(R.id.tv_message)?.text = message
    toast.show()
}

fun userToast(context: Context, message: String) {
    showToast(createToast(context), message)
}

fun userToast(context: Context, @StringRes message: Int) {
    showToast(createToast(context), context.getString(message))
}

fun Activity.userToast(message: String) {
    return userToast(this, message)
}

// Any context, as widgets call it: editText.context.userToast(message)
@JvmName("contextUserToast")
fun Context.userToast(message: String) {
    // The JvmName keeps this extension from clashing on the JVM with the top-level
    // userToast(Context, String), since both would compile to the same signature.
    return userToast(this, message)
}

fun Fragment.userToast(message: String) {
    return userToast(requireContext(), message)
}

fun Activity.userToast(@StringRes message: Int) {
    return userToast(this, getString(message))
}

fun Fragment.userToast(@StringRes message: Int) {
    return userToast(requireContext(), getString(message))
}

/**
 * For callers that hand the fragment itself; requireContext throws if it is not attached.
 */
@JvmName("userToastFromFragment")
fun userToast(fragment: Fragment, message: String) {
    return userToast(fragment.requireContext(), message)
}
