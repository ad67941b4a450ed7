/*
 * Draws a vertical picker of adapter items around a fixed centre row and turns drags, flings and
 * releases into a scroll offset measured from initPosition. Touches change totalScrollX directly
 * on the main thread. Fling and settle work run as repeating tasks on one shared scheduled
 * executor and reach the view again through MessageHandler on the main looper. Each wheel holds at
 * most one task in future, and a new drag, settle, fling or position change cancels the previous
 * task first.
 */
package com.velmebex.widget.wheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Vertical wheel picker: shows the adapter's items around a centre row, scrolls by drag and fling
 * (InertiaTimerTask), settles on a row (SmoothScrollTimerTask) and reports the row it settles on.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            // A new adapter starts again at its first row with no offset.
            initPosition = 0
            totalScrollX = 0
            requestLayout()
            invalidate()
        }
    var onItemSelectedListener: OnItemSelectedListener? = null

    /** The pickers' two-argument form: the settled row and the adapter's item there. */
    fun setOnItemSelectedListener(listener: (Int, Any?) -> Unit) {
        // The item is looked up when the row is reported, so it comes from the adapter at that
        // moment and is null when there is no adapter.
        onItemSelectedListener = OnItemSelectedListener { index -> listener(index, adapter?.getItem(index)) }
    }
    var isLoop = false

    /** Scroll offset in px from the row at initPosition; it grows towards later items. */
    var totalScrollX = 0
    var initPosition = 0
    var itemHeight = 0f
    val itemsCount: Int get() = adapter?.itemsCount ?: 0
    val messageHandler = MessageHandler(this)

    var currentItem: Int
        get() {
            val count = itemsCount
            if (count == 0) return 0
            // Rounds the offset to the nearest row; totalScrollX / itemHeight is a float division.
            // Example: itemHeight 80, initPosition 2 and totalScrollX 130 give 1.625, which rounds
            // to 2, so the index is 4; with 3 items a looping wheel wraps to 1 and a plain one
            // clamps to 2.
            val index = initPosition + if (itemHeight > 0f) (totalScrollX / itemHeight).roundToInt() else 0
            return if (isLoop) Math.floorMod(index, count) else index.coerceIn(0, count - 1)
        }
        set(value) {
            // Stops any fling or settle task so it cannot move the wheel off the new row.
            cancelFuture()
            initPosition = value
            totalScrollX = 0
            invalidate()
        }

    private val visibleCount = 7
    private var future: ScheduledFuture<*>? = null
    private var previousY = 0f
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333333"); textAlign = Paint.Align.CENTER }
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#AAAAAA"); textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint().apply { color = Color.parseColor("#E0E0E0"); strokeWidth = 2f }
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            cancelFuture()
            future = executor.scheduleWithFixedDelay(InertiaTimerTask(this@WheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS)
            return true
        }
    })

    init {
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, resources.displayMetrics)
        centerPaint.textSize = size
        outerPaint.textSize = size
        val metrics = centerPaint.fontMetrics
        // Each row is twice the text's line height.
        itemHeight = (metrics.descent - metrics.ascent) * 2f
    }

    override fun onDetachedFromWindow() {
        cancelFuture()
        super.onDetachedFromWindow()
    }

    fun cancelFuture() {
        future?.cancel(true)
        future = null
    }

    /** Settles on the nearest row: scrolls the rest of the way to it in small steps. */
    fun smoothScroll() {
        cancelFuture()
        // Avoids dividing by zero when there is no row height.
        if (itemHeight <= 0f) return
        // floor keeps rest in [0, itemHeight) for negative offsets too. Example with itemHeight
        // 80: offset 130 leaves 50, which is past half a row, so the wheel moves +30 to 160;
        // offset -30 floors to -1 and leaves rest 50, so it also moves +30, to 0.
        val rest = totalScrollX - floor(totalScrollX / itemHeight) * itemHeight
        val offset = if (rest > itemHeight / 2) (itemHeight - rest).toInt() else -rest.toInt()
        future = executor.scheduleWithFixedDelay(SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS)
    }

    /** Runs on the main thread (MessageHandler): the listener gets the row the wheel settled on. */
    fun onItemSelected() {
        onItemSelectedListener?.onItemSelected(currentItem)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height fits visibleCount rows; the width is taken from the spec as given.
        setMeasuredDimension(width, resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = itemsCount
        val centerY = height / 2f
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
        if (count == 0 || itemHeight <= 0f) return
        val change = floor(totalScrollX / itemHeight).toInt()
        val rest = totalScrollX - change * itemHeight
        val metrics = centerPaint.fontMetrics
        val baseline = -(metrics.ascent + metrics.descent) / 2
        // Rows -4 to 4 cover one row more than half the visible rows on each side, so rows
        // scrolled partly into view are drawn too.
        for (row in -visibleCount / 2 - 1..visibleCount / 2 + 1) {
            var index = initPosition + change + row
            if (isLoop) index = Math.floorMod(index, count) else if (index < 0 || index >= count) continue
            // Each row sits a whole number of row heights from the centre and is shifted up by the
            // part-row offset.
            val y = centerY + row * itemHeight - rest
            // Only the row within half a height of the centre gets the centre paint.
            val paint = if (Math.abs(y - centerY) < itemHeight / 2) centerPaint else outerPaint
            canvas.drawText(textOf(adapter!!.getItem(index)), width / 2f, y + baseline, paint)
        }
    }

    private fun textOf(item: Any?): String = if (item is IPickerViewData) item.getPickerViewText() else item?.toString() ?: ""

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A fling is consumed here, so the release that ends it skips smoothScroll below and the
        // inertia task runs instead.
        if (gestureDetector.onTouchEvent(event)) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelFuture()
                previousY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging up raises the offset, which moves towards later items; raw screen
                // coordinates are used.
                totalScrollX += (previousY - event.rawY).toInt()
                previousY = event.rawY
                if (!isLoop) {
                    val top = (-initPosition * itemHeight).toInt()
                    val bottom = ((itemsCount - 1 - initPosition) * itemHeight).toInt()
                    // Without looping, the offset stays between the first and last rows. Example:
                    // initPosition 2, 5 items and height 80 give the range -160..160; with no
                    // items bottom falls below top, and maxOf collapses the range to top.
                    totalScrollX = totalScrollX.coerceIn(top, maxOf(top, bottom))
                }
                invalidate()
            }
            else -> smoothScroll()
        }
        return true
    }

    private companion object {
        /** One scroll thread serves every wheel; each wheel runs one task at a time. */
        val executor = Executors.newSingleThreadScheduledExecutor()
    }
}

/** Carries the scroll tasks' requests from the executor thread to the view on the main thread. */
class MessageHandler(private val wheelView: WheelView) : Handler(Looper.getMainLooper()) {
    /**
     * Runs on the main looper, so the view is only redrawn, settled or reported on the main
     * thread.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            WHAT_INVALIDATE_LOOP_VIEW -> wheelView.invalidate()
            WHAT_SMOOTH_SCROLL -> wheelView.smoothScroll()
            WHAT_ITEM_SELECTED -> wheelView.onItemSelected()
        }
    }

    companion object {
        const val WHAT_INVALIDATE_LOOP_VIEW = 1000
        const val WHAT_SMOOTH_SCROLL = 2000
        const val WHAT_ITEM_SELECTED = 3000
    }
}
