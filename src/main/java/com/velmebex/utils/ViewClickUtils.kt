/*
 * Extension functions that debounce clicks and rating changes, close dialogs without throwing and
 * open system settings, plus an object that forwards to them under many names. Debounce state
 * lives in two view tags, the interval under R.id.iv_logo and the last trigger time under
 * R.id.iv_coupon. clickWithTrigger or withTrigger writes the interval, and each listener then asks
 * isTriggerAllowed, which compares against and updates the last time, so all debounced listeners
 * on one view share that state.
 */
package com.velmebex.utils

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.express.R
import com.hedgehog.ratingbar.RatingBar
import me.yokeyword.fragmentation.SupportActivity

/**
 * 跳转设置页面
 */
fun SupportActivity.openAppSettings() {
    // NEW_TASK lets the settings screen start in its own task, and the package URI selects this
    // app's details page.
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.data = Uri.fromParts("package", this.packageName, null)
    startActivity(intent)
}

fun Dialog.dismissSafely() {
    // A dialog that is not showing is left alone; any exception from dismiss is printed and
    // swallowed.
    try {
        if (isShowing) {
            dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 默认的debounce时间是600ms
 */
fun View.clickWithDefaultTrigger(block: (View) -> Unit) {
    clickWithTrigger(600, block)
}


/**
 * clickWithTrigger
 * 增加View防抖功能 默认单位时间内重复点击有效时间大于600毫秒
 * @param time 单位时间
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // The interval is written before the listener is attached and is read on every click, so a
    // later withTrigger on the same view changes it.
    this.setTriggerInterval(time)
    this.setOnClickListener {
        if (this.isTriggerAllowed()) {
            block(it as T)
        }
    }
}

/** clickWithTrigger under the names OrderVerificationFragment calls it by. */
fun <T : View> T.clickDebounce(time: Long = 600, block: (T) -> Unit) = clickWithTrigger(time, block)

fun <T : View> T.safelyClickDebounce(time: Long = 600, block: (T) -> Unit) = clickWithTrigger(time, block)

/**
 * 设置防抖单位时间
 * @return T
 */
fun <T : View> T.withTrigger(time: Long = 600): T {
    this.setTriggerInterval(time)
    return this
}

/**
 * 单位时间
 * @param time Long
 */
private fun <T : View> T.setTriggerInterval(time: Long) {
    // Tags under this key and the last-time key must be Long; any other value makes the reads
    // below throw ClassCastException.
    this.setTag(R.id.iv_logo, time)
}

/**
 * 防抖主逻辑：距上次触发是否已超过单位时间，并记录本次触发时间
 * @return Boolean
 */
private fun <T : View> T.isTriggerAllowed(): Boolean {
    val current = System.currentTimeMillis()
    val lastTime = this.getLastTriggerTime()
    val triggerInterval = this.getTriggerInterval()
    // With interval 600 and last time 1000, a click at 1500 gives 500 and is refused, while one at
    // 1700 is allowed; with no interval stored, -1 lets each click through.
    val isAllowed = (current - lastTime) >= triggerInterval

    // Recorded even for refused clicks, so steady rapid tapping keeps every tap after the first
    // blocked.
    this.setLastTriggerTime(current)

    return isAllowed
}

/**
 * set last trigger time
 * @receiver T
 * @param time Long
 */
private fun <T : View> T.setLastTriggerTime(time: Long) {
    this.setTag(R.id.iv_coupon, time)
}

/**
 * get last trigger time
 * @receiver T
 * @return Long
 */
private fun <T : View> T.getLastTriggerTime() = this.getTag(R.id.iv_coupon)?.let { this.getTag(R.id.iv_coupon) as Long } ?: 0L

/**
 * get trigger interval
 * @receiver T
 * @return Long
 */
private fun <T : View> T.getTriggerInterval() = this.getTag(R.id.iv_logo)?.let { this.getTag(R.id.iv_logo) as Long } ?: -1L

//正常使用时只需调用该方法即可
fun <T : View> T.click(block: (T) -> Unit) {
    // No interval is set here, so the value left by an earlier withTrigger or clickWithTrigger on
    // this view applies, else -1 and nothing is debounced.
    setOnClickListener {
        if (this.isTriggerAllowed())
            block(it as T)
    }
}

//评分变化同样防抖，快速点击也不允许
fun <T : RatingBar> T.clickWithTrigger(time: Long = 600, block: (Float) -> Unit) {
    // Rating changes use the same tags as clicks, so on one view a rating change also counts as
    // the last trigger.
    setTriggerInterval(time)
    setOnRatingChangeListener { rating ->
        if (isTriggerAllowed()) {
            block.invoke(rating)
        }
    }
}

/**
 * The debounced click and the safe dismiss above, under the names callers reach them by
 * (ViewClickUtils.setThrottledClick(view, 600) { }, ViewClickUtils.dismissSafely(dialog) …).
 */
object ViewClickUtils {

    /**
     * Each member forwards to the extensions above and so shares their tag state; the default
     * interval is 600 ms.
     */
    fun setThrottledClick(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun setCopyText(view: CopyTextView, copyText: String) = view.setDefCopyAfter(copyText)

    fun setClickListener(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun setClickListener(view: View, listener: View.OnClickListener) = view.clickWithTrigger(600) { listener.onClick(it) }

    fun setDebouncedClick(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun setDebouncedClickListener(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun clickWithDelay(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun onThrottledClick(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun onClickWithInterval(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun onClick(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun setOnClick(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    fun click(view: View, time: Long = 600, block: (View) -> Unit) = view.clickWithTrigger(time, block)

    /**
     * JvmStatic makes this callable from Java as a static method; the other members need INSTANCE
     * there.
     */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener) = view.clickWithTrigger(600) { listener.onClick(it) }

    fun setSingleClickListener(view: View, listener: View.OnClickListener) = view.clickWithTrigger(600) { listener.onClick(it) }

    fun setIntervalClickListener(view: View, time: Long, listener: View.OnClickListener) = view.clickWithTrigger(time) { listener.onClick(it) }

    fun setThrottledClickListener(view: View, time: Long, listener: View.OnClickListener) = view.clickWithTrigger(time) { listener.onClick(it) }

    fun dismissSafely(dialog: Dialog?) = dialog?.dismissSafely()

    fun dismissLoading(dialog: Dialog?) = dialog?.dismissSafely()

    fun uninterruptibleDismiss(dialog: Dialog?) = dialog?.dismissSafely()

    fun openPermissionSettings(activity: SupportActivity) = activity.openAppSettings()

    /**
     * Started from the activity itself, without the NEW_TASK flag that openAppSettings adds.
     */
    fun openBluetoothSettings(activity: SupportActivity) = activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
}
