/*
 * Provides a debug-only hidden switch: rapid repeated calls to switchDevOption toggle a shared
 * flag, and while the flag is on, a draggable info icon sits on the top activity's content frame.
 * Tapping the icon calls where(), which toasts the activity class and its fragment classes. All
 * state lives in this singleton object. Every public entry point returns early in non-debug
 * builds, and showInfoView and where also need the flag on and a current top activity.
 */
package com.velmebex.common.dev

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.BuildConfig
import com.velmebex.express.web.WebViewFragment
import com.velmebex.widget.input.getDp

object DevOptionBiz {

    /**
     * Number of rapid calls needed to flip the switch; the counter is clamped to this value.
     */
    private const val ENABLE_CLICK_COUNT = 8

    // tag that marks the floating info view inside the content frame
    private const val TAG_WHERE_AM_I = 16777762

    /**
     * Calls in the current burst; a burst continues only while each call comes within 500 ms of
     * the previous one.
     */
    private var mClickCount = 0
    private var mLastClickTime: Long = 0
    /**
     * Shared on/off flag read by showInfoView and where().
     */
    private var mDevSwitch = false

    /**
     * For example, calls at 0, 300, 600 and so on up to 2100 ms give counts 1 to 8, and the eighth
     * call flips mDevSwitch, toasts the new state and adds or removes the info icon.
     */
    fun switchDevOption() {
        if (!BuildConfig.DEBUG) return

        val cur = System.currentTimeMillis()
        // A gap of more than 500 ms starts a new burst, with this call counted as the first.
        if (cur - mLastClickTime > 500) {
            mLastClickTime = cur
            mClickCount = 1
            return
        } else {
            mLastClickTime = cur
            mClickCount += 1

            if (mClickCount >= ENABLE_CLICK_COUNT) {
                mClickCount = ENABLE_CLICK_COUNT
            }

            if (mClickCount == ENABLE_CLICK_COUNT) {
                mDevSwitch = !mDevSwitch

                ExpressApplication.instance().mTopActivity?.let {
                    Toast.makeText(
                        it, "dev options was ${if (mDevSwitch) "opened" else "closed"}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Turning the switch off removes the tagged icon from the content frame; turning
                // it on adds the icon.
                if (mDevSwitch.not()) {
                    val activity = ExpressApplication.instance().mTopActivity ?: return
                    val decorView = activity.findViewById<View>(android.R.id.content)
                    if (decorView is FrameLayout) {
                        decorView.findViewWithTag<View?>(TAG_WHERE_AM_I)?.let {
                            decorView.removeView(it)
                        }
                    }
                } else {
                    showInfoView()
                }

                // The pause runs on the calling thread, and mLastClickTime was set before it, so a
                // call arriving after the pause sees a gap of more than 500 ms and restarts the
                // count at 1.
                Thread.sleep(2000)
            }
        }
    }


    /**
     * Toasts the top activity's canonical class name and a list of its fragment class names, with
     * the url appended after each WebViewFragment.
     */
    private fun where() {

        if (!(BuildConfig.DEBUG && mDevSwitch)) {
            return
        }

        val activity = ExpressApplication.instance().mTopActivity ?: return


        val printer = StringBuilder()
            .append("activity: ").append(activity.javaClass.canonicalName).append('\n')

        val fragments = mutableListOf<String>()
        when {
            activity is AppCompatActivity -> {
                activity.supportFragmentManager.fragments.forEach { fragment ->
                    val classCanonical = (fragment::class.java.canonicalName ?: "  ")
                    // Anonymous or local classes have no canonical name, so two spaces are listed
                    // in their place.
                    fragments += classCanonical
                    if (fragment is WebViewFragment) {
                        fragments += "url=${fragment.url} "
                    }
                }
            }
            // Plain activities use the framework fragment manager, whose fragments list exists
            // only from API 26; on older versions the list stays empty.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                activity.fragmentManager.fragments.forEach { fragment ->
                    val classCanonical = (fragment::class.java.canonicalName ?: "  ")
                    fragments += classCanonical
                }
            }
        }

        fragments.let {
            printer.append("fragments: ").append(it).append('\n')

        }

        ExpressApplication.instance().mTopActivity?.let {
            Toast.makeText(
                it, printer.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Adds the icon after the current frame through post, and checks the tag again inside the
     * posted block so repeated calls add at most one icon.
     */
    fun showInfoView() {

        if (BuildConfig.DEBUG.not() || mDevSwitch.not()) {
            return
        }

        val activity = ExpressApplication.instance().mTopActivity ?: return
        val decorView = activity.findViewById<View>(android.R.id.content)
        if (decorView !is FrameLayout) return

        decorView.post {
            if (decorView.findViewWithTag<View?>(TAG_WHERE_AM_I) != null) return@post

            val stackView = ImageView(activity).apply {
                setBackgroundColor(Color.BLACK)
                setImageResource(android.R.drawable.ic_dialog_info)
                // A 40 dp square at the top end, 150 dp down and 18 dp in from the right edge.
                layoutParams = FrameLayout.LayoutParams(getDp(40), getDp(40)).apply {
                    gravity = Gravity.END
                    topMargin = getDp(150)
                    rightMargin = getDp(18)
                }
                tag = TAG_WHERE_AM_I
            }
            decorView.addView(stackView)

            // The touch slop is a quarter of getDp(20), using integer division.
            stackView.setOnTouchListener(
                StackViewTouchListener(
                    stackView,
                    getDp(20) / 4
                )
            )
            stackView.setOnClickListener {
                DevOptionBiz.where()
            }
        }
    }

    /**
     * Lets the icon be dragged while still reporting short taps as clicks: each gesture starts as
     * a click and becomes a drag once the finger leaves the slop square.
     */
    private class StackViewTouchListener(
        private val stackView: View,
        private val clickLimitValue: Int
    ) : View.OnTouchListener {

        private var dX: Float = 0.toFloat()
        private var dY: Float = 0.toFloat()
        private var downX: Float = 0.toFloat()
        private var downY: Float = 0.toFloat()
        private var isClickState: Boolean = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.rawX
            val y = event.rawY

            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClickState = true
                    downX = x
                    downY = y
                    // Offset from the finger to the view's origin, so the view does not jump under
                    // the finger; for example, view x 900 and finger at 920 give dX -20, so moving
                    // the finger to 700 puts the view at 680.
                    dX = stackView.x - event.rawX
                    dY = stackView.y - event.rawY
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once a gesture has left click state it stays a drag until the next down
                    // event.
                    if (Math.abs(x - downX) < clickLimitValue && Math.abs(y - downY) < clickLimitValue && isClickState) {
                        isClickState = true
                    } else {
                        isClickState = false
                        stackView.x = event.rawX + dX
                        stackView.y = event.rawY + dY
                    }
                    true
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Only a release, not a cancel, can click, and the horizontal check uses the
                    // signed difference.
                    if (event.action == MotionEvent.ACTION_UP && x - downX < clickLimitValue && isClickState) {
                        stackView.performClick()
                    }
                    true
                }
                else -> false
            }
        }
    }
}
