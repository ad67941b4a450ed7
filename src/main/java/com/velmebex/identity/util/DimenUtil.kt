/*
 * Converts dp and sp values to pixels for Int, Float and Double, using the system display metrics
 * rather than an app or activity context. sp also applies the user's font scale. The Int versions
 * truncate: 10.getDp() at density 2.75 gives 27.5, which is returned as 27. The Double versions
 * pass through Float, so any precision beyond Float is lost.
 */
package com.velmebex.identity.util

import android.content.res.Resources
import android.util.TypedValue

fun Int.getDp(): Int {
    var value: Float = this.toFloat()
    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            value, Resources.getSystem().displayMetrics);
    return value.toInt()
}

fun Int.getSp(): Int {
    var value: Float = this.toFloat()
    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            value, Resources.getSystem().displayMetrics);
    return value.toInt()
}

fun Float.getDp(): Float {
    var value: Float = this.toFloat()
    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            value, Resources.getSystem().displayMetrics);
    return value
}

fun Float.getSp(): Float {
    var value: Float = this.toFloat()
    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            value, Resources.getSystem().displayMetrics);
    return value
}

fun Double.getDp(): Double {
    var value: Float = this.toFloat()
    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            value, Resources.getSystem().displayMetrics);
    return value.toDouble()
}

fun Double.getSp(): Double {
    var value: Float = this.toFloat()
    value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            value, Resources.getSystem().displayMetrics);
    return value.toDouble()
}
