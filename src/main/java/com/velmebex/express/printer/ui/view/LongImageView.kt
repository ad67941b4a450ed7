/*
 * Shows an image far taller than the view by decoding only the band of image rows that is visible
 * and scaling it to the view's width. setImage reads the image size, opens a region decoder and
 * requests layout. onMeasure then derives the scale and the first visible band in image pixels.
 * Touches go through a GestureDetector: drags shift the band directly, and flings drive a Scroller
 * that computeScroll follows. Each onDraw decodes the current band, reusing the last bitmap, and
 * draws it scaled.
 */
package com.velmebex.express.printer.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Scroller

class LongImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr), View.OnTouchListener, GestureDetector.OnGestureListener {
    private var decodeOptions: BitmapFactory.Options? = null

    /**
     * 图片区域分段解码器
     */
    private var regionDecoder: BitmapRegionDecoder? = null

    /**
     * 当前显示区域，形参为图片坐标
     */
    private var visibleRect: Rect? = null

    /**
     * View尺寸（canvas）
     */
    private var viewHeight = 0
    private var viewWidth = 0

    /**
     * 手势事件响应
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * 惯性滑动处理器
     */
    private var scroller: Scroller? = null

    /**
     * 缩放比例（按宽度缩放）
     */
    private var scale = 0f

    /**
     * 离线更换位图
     */
    private var regionBitmap: Bitmap? = null

    /**
     * 图片尺寸
     */
    private var imageHeight = 0
    private var imageWidth = 0

    init {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
        init()
    }

    fun init() {
        visibleRect = Rect()
        decodeOptions = BitmapFactory.Options()
        gestureDetector = GestureDetector(context, this)
        setOnTouchListener(this)
        scroller = Scroller(context)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller!!.isFinished) {
            return
        }
        // While a fling runs, this moves the band to the scroller's y and keeps its height at
        // viewHeight / scale image pixels, for example 1000 / 0.5 = 2000.
        if (scroller!!.computeScrollOffset()) {
            visibleRect!!.top = scroller!!.currY
            visibleRect!!.bottom = visibleRect!!.top + (viewHeight / scale).toInt()
            invalidate()
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // A new touch stops any fling. Returning true lets onTouch consume the down event, so the
        // rest of the gesture reaches the detector.
        if (!scroller!!.isFinished) {
            scroller!!.forceFinished(true)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (regionDecoder == null) {
            return
        }
        // The band is decoded into the previous bitmap where possible. Reuse needs the mutable
        // option that setImage sets.
        decodeOptions!!.inBitmap = regionBitmap
        regionBitmap = regionDecoder!!.decodeRegion(visibleRect, decodeOptions)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        canvas.drawBitmap(regionBitmap!!, matrix, null)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The fling moves on y only, from 0 up to the image height minus the visible height. For
        // example, an image 5000 px tall, a view 1000 px tall and a scale of 0.5 give a limit of
        // 3000. Velocity is negated because the band moves opposite to the finger.
        scroller!!.fling(
            0, visibleRect!!.top, 0, (-velocityY).toInt(),
            0, 0, 0, imageHeight - (viewHeight / scale).toInt()
        )
        invalidate()
        return false
    }

    override fun onLongPress(e: MotionEvent) {}
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        visibleRect!!.top = 0
        visibleRect!!.left = 0
        visibleRect!!.right = imageWidth

        //按宽度，计算缩放比例
        scale = viewWidth.toFloat() / imageWidth
        visibleRect!!.bottom = (viewHeight / scale).toInt()
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // When the scaled image is shorter than the view, there is nothing to scroll.
        if (regionBitmap != null && imageHeight * scale < viewHeight) {
            return true
        }
        // distanceY is positive when the finger moves up, which moves the band further down the
        // image.
        visibleRect!!.offset(0, distanceY.toInt())

        //防止超出图片绘制区域
        if (visibleRect!!.top < 0) {
            visibleRect!!.top = 0
            visibleRect!!.bottom = (viewHeight / scale).toInt()
        }
        if (visibleRect!!.bottom > imageHeight) {
            visibleRect!!.top = imageHeight - (viewHeight / scale).toInt()
            visibleRect!!.bottom = imageHeight
        }
        invalidate()
        return false
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector!!.onTouchEvent(event)
    }

    fun setImage(input: String) {
        // The first pass reads only the image size. The options set after it make later decodes
        // mutable at 2 bytes per pixel.
        decodeOptions!!.inJustDecodeBounds = true
        BitmapFactory.decodeFile(input, decodeOptions)
        imageWidth = decodeOptions!!.outWidth
        imageHeight = decodeOptions!!.outHeight
        decodeOptions!!.inMutable = true
        decodeOptions!!.inPreferredConfig = Bitmap.Config.RGB_565
        decodeOptions!!.inJustDecodeBounds = false
        // Any decoder for an earlier image is released before a new one opens.
        regionDecoder?.recycle()
        regionDecoder = null
        try {
            // If this fails, regionDecoder stays null and onDraw draws nothing.
            regionDecoder = BitmapRegionDecoder.newInstance(input, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This triggers onMeasure, which recomputes the scale and the visible band for the new
        // image.
        requestLayout()
    }
}
