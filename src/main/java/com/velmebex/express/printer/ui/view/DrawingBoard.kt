/*
 * Hosts movable print items and edits them by touch. Each item view forwards its touches to
 * onImageTouch or onTextBoxTouch, which select the item, bring it to the front and drag or pinch
 * it by changing its bounds model. The rotate and zoom icons only set touchMode and leave the rest
 * of the gesture to the board's onTouchEvent. Every change ends in requestLayout: onLayout then
 * places items from their models, and layoutControls puts the icons around the selected one.
 * onMeasure sizes the board to the lowest rotated and scaled item. touchMode and the touch-down
 * coordinates are shared by all these handlers.
 */
package com.velmebex.express.printer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.view.children
import app.image.util.MatrixPool
import app.image.util.ObjectPools
import com.velmebex.express.printer.data.ImageModel
import com.velmebex.express.printer.data.ImageTextModel
import com.velmebex.express.printer.data.NewTextViewModel
import com.velmebex.express.printer.ui.dialog.PrintBottomDialog
import com.velmebex.express.printer.util.Engine
import com.velmebex.express.printer.util.ImageProcessor
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Canvas for printable items. Every PrinterLayoutItem child is placed from its bounds model, and four
 * icon views (delete, rotate, zoom, edit) are laid out around the selected item. The selected item
 * is brought to the front, so code that looks at the last PrinterLayoutItem child expects to find the
 * selected one there.
 */
class DrawingBoard constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : FrameLayout(context, attributeSet, defStyle) {

    // Number of delayed click tasks posted by the item views
    var pendingTaskCount = 0

    /**
     * Milliseconds before the delayed click task runs. Text boxes post it after 200 ms and image
     * items after twice that, 400 ms.
     */
    val clickDelay = 200

    /**
     * Icon views are created on first use, which also decodes their bitmaps; ensureControlViews
     * adds them as children from the init block.
     */
    private val deleteView by lazy { ImageView(context).apply {
        setImageBitmap(this@DrawingBoard.deleteBitmap)
    } }
    private val rotateView by lazy { ImageView(context).apply {
        setImageBitmap(this@DrawingBoard.rotateBitmap)
    } }
    private val zoomView by lazy { ImageView(context).apply {
        setImageBitmap(this@DrawingBoard.zoomBitmap)
    } }
    private val editView by lazy { ImageView(context).apply {
        setImageBitmap(this@DrawingBoard.editBitmap)
    } }

    /**
     * Reference point of the current gesture. It is moved forward after each applied step, so
     * drags, rotations and zooms are incremental. onTouchEvent stores view-local coordinates here,
     * while the item handlers store screen coordinates.
     */
    var touchDownRawX = 0f
    var touchDownRawY = 0f
    /**
     * Set only on the board's ACTION_DOWN and never advanced. This lets the zoom gesture tell
     * whether the finger has crossed the item's centre since the gesture began.
     */
    var touchDownX = 0f
    var touchDownY = 0f


    /**
     * Height chosen by the last onMeasure. A larger new height makes the enclosing ScrollView
     * scroll to the bottom.
     */
    var lastMeasuredHeight = 0
    internal var pendingHeight = 0

    /**
     * Shared gesture state: the icon listeners, onTouchEvent, onImageTouch and onTextBoxTouch all
     * read and set it, and up events return it to ITEM_CLICK_NONE.
     */
    internal var touchMode = ITEM_CLICK_NONE

    private val path = Path()

    /**
     * Read by the rotate double tap in onTouchEvent, which treats an up within 400 ms of this time
     * as a second tap and then resets it to 0.
     */
    var lastClickTime = 0L

    private lateinit var appContext: Context

    /**
     * Lower bound for the measured height: onMeasure makes the board at least 60 px taller than
     * this.
     */
    var visibleHeight = 0

    /**
     * Decodes a raw resource and enlarges it to three halves of its size, halving with integer
     * division first, so a 41 by 40 px image becomes 60 by 60.
     */
    private fun loadScaledBitmap(resId: Int): Bitmap {
        val bitmap = context.resources.openRawResource(resId).use { BitmapFactory.decodeStream(it) }
        return Bitmap.createScaledBitmap(bitmap, bitmap.width / 2 * 3, bitmap.height / 2 * 3, true)
    }

    /**
     * Decoded on first access. The icon views trigger this when ensureControlViews adds them, and
     * layoutControls passes the sizes to Engine.editPosition for placement.
     */
    private val deleteBitmap by lazy { loadScaledBitmap(2131231130) }
    private val zoomBitmap by lazy { loadScaledBitmap(2131231133) }
    private val rotateBitmap by lazy { loadScaledBitmap(2131231132) }
    private val editBitmap by lazy { loadScaledBitmap(2131231131) }

    /**
     * Finger distance and item scale at the moment the second finger came down. Each pinch move
     * scales relative to these, not to the previous move.
     */
    private var pinchStartDistance = 0f

    private var pinchStartScale = 1f

    /**
     * Called by the edit icon with either the text model or the image model, the other argument
     * null.
     */
    internal var editCallback: ((NewTextViewModel?, ImageModel?) -> Unit)? = null

    var printBottomDialog: PrintBottomDialog? = null

    internal var imageDoubleClickCallback: (() -> Unit)? = null

    internal var imageClickCallback: (() -> Unit)? = null

    /**
     * Invoked 500 ms after addImage has added an item.
     */
    internal var imageAddCallback: (() -> Unit)? = null

    /**
     * Called with true and 0 when an item's controls are laid out, and with false and the tap's y
     * when the empty board is touched.
     */
    internal var clearFocusCallback: ((Boolean, Float) -> Unit)? = null

    internal var textBoxClickCallback: (() -> Unit)? = null

    /**
     * addImage adds an item only when this returns true; while it is null nothing is added.
     */
    internal var overMaxHeightCheck: (() -> Boolean)? = null

    /**
     * Must be assigned before addImage or pushTextBoxEdit run: addImage places new items below its
     * bottom, and pushTextBoxEdit reads its text.
     */
    lateinit var inputView: EditText

    /**
     * Runs for every constructor. The secondary constructor calls ensureControlViews again, and
     * its child check keeps the icons from being added twice.
     */
    init {
        ensureControlViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0) {
        ensureControlViews()
    }

    /**
     * The unchecked cast requires the board's grandparent to be a ScrollView, otherwise it throws;
     * onMeasure uses a safe cast instead.
     */
    private val topScrollView
        get() = parent.parent as ScrollView

    /**
     * The board receives only gestures that no item view consumed: taps on empty space, and
     * touches on the rotate and zoom icons, whose listeners set touchMode and return false.
     * Returning true on such a down keeps the following moves and the up coming here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                touchDownRawX  = event.x
                touchDownRawY = event.y
                touchDownX = event.x
                touchDownY = event.y



                // The icon listener has already set the mode for this touch, so the board claims
                // the gesture.
                if (touchMode == ITEM_CLICK_ROTATE || touchMode == ITEM_CLICK_ROTATE_SUB || touchMode == ITEM_CLICK_ZOOM || touchMode == ITEM_CLICK_ZOOM_SUB) {
                    return true
                }

                for (i in 0..<childCount) {
                    val childViewLast = this.getChildAt(i)


                    if (childViewLast is PrinterLayoutItem) {
                        val item = childViewLast.bounds
                        if (item.selected) {
                            break
                        }
                    }
                }

                // A tap on empty space. The top item, which is the selected one when there is a
                // selection, is deselected, and the next layout hides the icons through
                // layoutControls(null). Returning false means the board receives no more events of
                // this gesture.
                clearFocusCallback?.invoke(false, touchDownRawY)

                val itemView = topPrinterView
                if (itemView != null) {
                    itemView.bounds.selected = false
                }
                requestLayout()
                return false
            }

            MotionEvent.ACTION_UP -> {
                if (touchMode == ITEM_CLICK_ROTATE || touchMode == ITEM_CLICK_ROTATE_SUB) {
                    // A quick second tap on the rotate icon turns the item by 90 degrees
                    if (System.currentTimeMillis() - lastClickTime < 400) {
                        lastClickTime = 0L
                        var lastItemView: View? = null
                        var i = 0
                        while (i < this.childCount) {
                            val childView = this.getChildAt(i)
                            if (childView is PrinterLayoutItem) {
                                lastItemView = childView
                            }
                            i++
                        }
                        // Only the last PrinterLayoutItem child is examined, and only if it is selected.
                        // A selected item further down the child list is not rotated.
                        val lastSelectedItemView = if (lastItemView?.isSelected == true) lastItemView else null
                        if (lastSelectedItemView is PrinterLayoutItem) {
                            val item = lastSelectedItemView.bounds
                            // For example, 30 degrees becomes 120. The view's rotation is set from
                            // the model so the two stay equal.
                            item.rotation += 90f
                            lastSelectedItemView.rotation = item.rotation
                        }
                        requestDisallowInterceptTouchEvent(true)
                        requestLayout()
                    }
                }
                touchMode = ITEM_CLICK_NONE
            }

            MotionEvent.ACTION_MOVE -> {
                // Rotation follows the finger around the item's centre: each move turns the item
                // by the angle between the previous and the current touch point, as seen from the
                // view centre.
                if ((touchMode == ITEM_CLICK_ROTATE || touchMode == ITEM_CLICK_ROTATE_SUB)) {
                    var firstPointer: View? = null
                    for (i in 0..<childCount) {
                        val childView = this.getChildAt(i)
                        if (childView is PrinterLayoutItem) {
                            firstPointer = childView
                        }
                    }

                    var lastSelectedItemView: View? = null
                    if (firstPointer != null) {
                        lastSelectedItemView = if (firstPointer.isSelected) firstPointer else null
                    }
                    if (lastSelectedItemView != null) {

                        val selectedView = lastSelectedItemView
                        // Centre of the view's frame in board coordinates, the same space as
                        // event.x and event.y here.
                        val centerX = (selectedView.left + selectedView.right) / 2f
                        val centerY = (selectedView.top + selectedView.bottom) / 2f

                        val x1 = touchDownRawX
                        val y1 = touchDownRawY

                        val x2 = event.x
                        val y2 = event.y


                        val distanceCA = distance(x1, y1, centerX, centerY)
                        val distanceCB = distance(x1, y1, x2, y2)
                        val distanceLA = distance(centerX, centerY, x2, y2)

                        // Angle at the centre between the previous and the current touch point (law of cosines)
                        val cos = (distanceCA * distanceCA + distanceLA * distanceLA - distanceCB * distanceCB) / (2 * distanceCA * distanceLA)
                        // acos is undefined above 1, so rounding error in cos is clamped. Example:
                        // with the centre at (0, 0), previous point (100, 0) and current (0, 100),
                        // CA and LA are 100 and CB is about 141.4, so cos is 0 and the turn is 90
                        // degrees.
                        val angleB = acos(if (cos > 1) 1f else cos)

                        var rotateAngle = Math.toDegrees(angleB.toDouble()).toFloat()
                        // Cross product of the centre-to-previous and centre-to-current vectors.
                        // With y pointing down, a positive value is a clockwise turn, which
                        // matches a positive View rotation; a negative one turns the item back.
                        val orientation = (x1 - centerX) * (y2 - centerY) - (y1 - centerY) * (x2 - centerX)

                        if (orientation < 0) {
                            rotateAngle = -rotateAngle
                        }

                        val currentItem = lastSelectedItemView as PrinterLayoutItem
                        currentItem.bounds.rotation += rotateAngle

                        lastSelectedItemView.rotation = currentItem.bounds.rotation
                    }
                    requestDisallowInterceptTouchEvent(true)
                    requestLayout()

                    // Advancing the reference point makes the next move measure from here, so
                    // turns add up step by step.
                    touchDownRawX = event.x
                    touchDownRawY = event.y
                    return true
                } else if (touchMode == ITEM_CLICK_ZOOM || touchMode == ITEM_CLICK_ZOOM_SUB) {
                    // Zoom finds the selected item the same way rotation does: the last item
                    // child, and only if it is selected.
                    var firstPointer: View? = null
                    for (i in 0..<childCount) {
                        val childView = this.getChildAt(i)
                        if (childView is PrinterLayoutItem) {
                            firstPointer = childView
                        }
                    }

                    var lastSelectedItemView: View? = null
                    if (firstPointer != null) {
                        lastSelectedItemView = if (firstPointer.isSelected) firstPointer else null
                    }
                    if (lastSelectedItemView != null) {

                        val selectedView = lastSelectedItemView
                        val centerX = (selectedView.left + selectedView.right) / 2f
                        val centerY = (selectedView.top + selectedView.bottom) / 2f

                        val currentItem = lastSelectedItemView as PrinterLayoutItem
                        val item = currentItem.bounds

                        // Rotating and scaling about the centre leaves the centre in place, so
                        // pivotX and pivotY come out equal to centerX and centerY.
                        val matrix = MatrixPool.obtain()
                        matrix.postRotate(item.rotation, centerX, centerY)
                        matrix.postScale(item.scale, item.scale, centerX, centerY)
                        val center = floatArrayOf(centerX, centerY)
                        matrix.mapPoints(center)
                        MatrixPool.pool.release(matrix)

                        val x1 = touchDownRawX
                        val y1 = touchDownRawY

                        val x2 = event.x
                        val y2 = event.y

                        val pivotX = center[0]
                        val pivotY = center[1]

                        val previousScale = item.scale
                        // -100 marks a move that does not change the scale (the touch crossed the centre)
                        val ratio = when {
                            (touchDownX > pivotX && x2 <= pivotX) || (touchDownX < pivotX && x2 >= pivotX) -> -100f
                            (touchDownY > pivotY && y2 <= pivotY) || (touchDownY < pivotY && y2 >= pivotY) -> -100f
                            else -> {
                                // Scale changes by the relative change in distance from the pivot.
                                // At scale 1, a previous distance of 100 and a new one of 120 give
                                // 1.2, and a new one of 80 gives 0.8; both results are kept within
                                // 0.5 to 16.
                                val distanceCA = distance(x1, y1, pivotX, pivotY)
                                val deltaDistance = distance(pivotX, pivotY, x2, y2) - distanceCA
                                if (deltaDistance != 0f) {
                                    when {
                                        deltaDistance > 0 -> {
                                            (deltaDistance / distanceCA + previousScale).coerceIn(0.5f, 16f)
                                        }
                                        deltaDistance < 0 -> {
                                            val distanceComparison = -deltaDistance / distanceCA
                                            (previousScale - distanceComparison).coerceIn(0.5f, 16f)
                                        }
                                        else -> 0.5f
                                    }
                                } else -100f
                            }
                        }
                        // A ratio of -100 leaves scale and layout untouched, but the reference
                        // point below still advances.
                        if (ratio != -100f) {
                            currentItem.bounds.scale = ratio

                            lastSelectedItemView.scaleX = currentItem.bounds.scale
                            lastSelectedItemView.scaleY = currentItem.bounds.scale
                            requestDisallowInterceptTouchEvent(true)
                            requestLayout()
                        }

                        touchDownRawX = event.x
                        touchDownRawY = event.y
                        return true
                    }
                    return true
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * With null, the icons are hidden and given a 10 px wide frame ending 100 px above the lowest
     * child's bottom, for example 400 for a bottom of 500. Otherwise each icon is placed by
     * Engine.editPosition around the item's unrotated bounds and gets its listener. onLayout does
     * not call FrameLayout's layout, so this is where the icons get their frames.
     */
    fun layoutControls(itemView: PrinterLayoutItem?) {
        if (itemView == null) {
            deleteView.visibility = View.GONE
            rotateView.visibility = View.GONE
            zoomView.visibility = View.GONE
            editView.visibility = View.GONE

            // Picks the child whose bottom is lowest, where bottom is view.y plus height.
            // Non-PrinterLayoutItem children count from y 0.
            var lastChildView: View? = null
            if (this.childCount > 0) {
                lastChildView = this.getChildAt(0)
                if (this.childCount > 1) {
                    val childView = this.getChildAt(0)
                    var lastChildBottom = (if (childView is PrinterLayoutItem) childView.view.y + 0f else 0f) + childView.height.toFloat()
                    for (i in 1..<this.childCount) {
                        val childView = this.getChildAt(i)
                        val childBottom = (if (childView is PrinterLayoutItem) childView.view.y + 0f else 0f) + childView.height.toFloat()
                        if (lastChildBottom < childBottom) {
                            lastChildView = childView
                            lastChildBottom = childBottom
                        }
                    }
                }
            }

            val lastView = lastChildView
            val lastViewBottom = (lastView?.bottom?.toFloat()  ?: 0f) - 100
            deleteView.layout(0, 0, 10, lastViewBottom.toInt())
            rotateView.layout(0, 0, 10, lastViewBottom.toInt())
            zoomView.layout(0, 0, 10, lastViewBottom.toInt())
            editView.layout(0, 0, 10, lastViewBottom.toInt())
        } else {
            val currentItem = itemView.bounds
            // The pool may hand back null, in which case a new RectF is made. Either way it goes
            // back to primaryPool at the end of this branch.
            var sourceRect = ObjectPools.primaryPool.acquire() as RectF?
            if (sourceRect == null) {
                sourceRect = RectF()
            } else {
                sourceRect.set(0f, 0f, 0f, 0f)
            }

            // Frame built from the model's position and unscaled size; rotation and scale reach
            // Engine.editPosition only through currentItem.
            sourceRect.set(
                currentItem.x,
                currentItem.y,
                currentItem.x + currentItem.width,
                currentItem.y + currentItem.height
            )
            deleteView.visibility = View.VISIBLE
            rotateView.visibility = View.VISIBLE
            zoomView.visibility = View.VISIBLE
            // editView's visibility is set below from the item's type: showing it here first
            // would flip it for codes and text boxes and lay the board out again, endlessly.

            val deleteRect = Engine.editPosition(
                currentItem,
                sourceRect,
                deleteBitmap.width,
                deleteBitmap.height,
                1
            )

            // The last argument to Engine.editPosition selects the placement: delete, rotate, edit
            // and zoom pass 1, 2, 3 and 4. Each returned rect goes back to secondaryPool once its
            // icon is laid out.
            deleteView.layout(
                deleteRect.left,
                deleteRect.top,
                deleteRect.right,
                deleteRect.bottom
            )
            ObjectPools.secondaryPool.release(deleteRect)

            // Clears every callback and message queued on this view's handler, such as the delayed
            // imageAddCallback from addImage, before the item view leaves the board.
            deleteView.clickWithTrigger {
                handler.removeCallbacksAndMessages(null)
                removeView(itemView.view)
            }

            val rotateRect = Engine.editPosition(
                currentItem,
                sourceRect,
                rotateBitmap.width,
                rotateBitmap.height,
                2
            )
            rotateView.layout(
                rotateRect.left,
                rotateRect.top,
                rotateRect.right,
                rotateRect.bottom
            )
            ObjectPools.secondaryPool.release(rotateRect)
            // Returning false leaves the touch unconsumed, so the board's onTouchEvent receives
            // the down, sees ITEM_CLICK_ROTATE_SUB and takes over the gesture.
            rotateView.setOnTouchListener { view, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        touchMode = ITEM_CLICK_ROTATE_SUB
                    }
                    MotionEvent.ACTION_POINTER_1_UP, MotionEvent.ACTION_UP -> {
                        touchMode = ITEM_CLICK_NONE
                    }
                }
                false
            }
            val zoomRect = Engine.editPosition(
                currentItem,
                sourceRect,
                zoomBitmap.width,
                zoomBitmap.height,
                4
            )
            zoomView.layout(
                zoomRect.left,
                zoomRect.top,
                zoomRect.right,
                zoomRect.bottom
            )
            ObjectPools.secondaryPool.release(zoomRect)
            // Same hand-off as the rotate icon, using ITEM_CLICK_ZOOM_SUB.
            zoomView.setOnTouchListener { view, event ->
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        touchMode = ITEM_CLICK_ZOOM_SUB
                    }
                    MotionEvent.ACTION_POINTER_1_UP -> {
                        touchMode = ITEM_CLICK_NONE
                    }
                    MotionEvent.ACTION_UP -> {
                        touchMode = ITEM_CLICK_NONE
                    }
                }
                false
            }

            // Image models of type 1 or 2 get no edit icon, and addImage gives type 2 to its text
            // boxes. Any other model, including text models, shows it.
            editView.visibility = if (itemView.bounds is ImageModel) {
                val imgItem = itemView.bounds as ImageModel
                when (imgItem.type) {
                    1, 2 -> View.GONE
                    else -> View.VISIBLE
                }
            } else {
                View.VISIBLE
            }

            if (editView.visibility != View.GONE) {
                val editRect = Engine.editPosition(
                    currentItem,
                    sourceRect,
                    editBitmap.width,
                    editBitmap.height,
                    3
                )
                editView.layout(
                    editRect.left,
                    editRect.top,
                    editRect.right,
                    editRect.bottom
                )
                ObjectPools.secondaryPool.release(editRect)
                // Text models go to editCallback as the first argument and plain image models as
                // the second; an ImageTextModel triggers no call.
                editView.clickWithTrigger {
                    if (currentItem is NewTextViewModel) {
                        editCallback?.invoke(currentItem, null)
                    } else if (currentItem is ImageModel) {
                        when (currentItem) {
                            is ImageTextModel -> {}
                            else -> editCallback?.invoke(null, currentItem)
                        }
                    }
                }
            }
            // Raises the icons above every item in this order, so the edit icon ends up topmost.
            // Only when an item is above them: each raise lays the board out again, and every
            // layout lays the icons out here.
            if (indexOfChild(editView) != childCount - 1 || indexOfChild(deleteView) != childCount - 4) {
                deleteView.bringToFront()
                rotateView.bringToFront()
                zoomView.bringToFront()
                editView.bringToFront()
            }

            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Selecting an item hides the soft keyboard.
            imm.hideSoftInputFromWindow(windowToken, 0)

            clearFocusCallback?.invoke(true, 0f)

            // Released only here, after every Engine.editPosition call has read it.
            ObjectPools.primaryPool.release(sourceRect)
        }
    }

    /**
     * Adds the four icons in delete, rotate, zoom, edit order only when deleteView is not yet a
     * child, so repeated calls add nothing. appContext is set on every call.
     */
    fun ensureControlViews() {
        appContext = this.context
        if (children.none { it == deleteView }) {
            this.addView(deleteView)
            this.addView(rotateView)
            this.addView(zoomView)
            this.addView(editView)
        }
    }

    private val touchSlop: Int
        get() = ViewConfiguration.get(context).scaledTouchSlop



    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * Adds the item only when overMaxHeightCheck returns true. The new item is selected and the
     * previous top item deselected. It is centred horizontally: a 200 px wide bitmap on a 600 px
     * board starts at x 200.
     */
    fun addImage(itemType: Int, imageBitmap: Bitmap, textContent: String?) {
        if (overMaxHeightCheck?.invoke() == true) {
            topPrinterView?.bounds?.selected = false

            val bitmapWidth = imageBitmap.width
            val bitmapHeight = imageBitmap.height
            val itemWidth = bitmapWidth
            val itemHeight = bitmapHeight
            val centerX = (width - bitmapWidth) / 2f

            val lastChildView = this.children.filterIsInstance<PrinterLayoutItem>().maxByOrNull {
                it.view.y + (it as View).height
            }
            // New items go below the lowest item and the input view
            val verticalOffset = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50f,
                Resources.getSystem().displayMetrics
            ).toInt()).let {
                // The default is 50 dp in pixels when there is no item yet. The new item's y is 30
                // px below the larger of this and the input's bottom: with the lowest item ending
                // at 400 and the input at 300, y is 430.
                max(lastChildView?.view?.bottom ?: it, inputView.bottom)
            }

            // Type 2 builds a text box model and view. Width and height are set only on the plain
            // image model.
            val newItem = if (itemType == 2) {
                val textItemModel = ImageTextModel().apply {
                    x = centerX
                    y = verticalOffset + 30f
                    bitmap = imageBitmap
                    selected = true
                    type = itemType
                }
                textItemModel
            } else {
                ImageModel().apply {
                    x = centerX
                    y = verticalOffset + 30f
                    width = itemWidth
                    height = itemHeight
                    bitmap = imageBitmap
                    selected = true
                    type = itemType
                }
            }

            val newView = if (itemType == 2) {
                TextBoxView(context, newItem as ImageTextModel)
            } else {
                PrinterLayoutImageView(context, newItem)
            }

            if (newView is PrinterLayoutImageView) {
                newView.setImageBitmap(imageBitmap)
            } else if (newView is TextBoxView) {
                newView.setBitmap(imageBitmap)
                newView.setText(textContent)
            }
            // Both kinds route their touches to onImageTouch, so a text box added here uses the
            // image drag and pinch handling.
            newView.setOnTouchListener { v, event -> onImageTouch(newView, newItem, v, event) }
            // The layout params take the bitmap's size, whatever the model's scale.
            addView(newView, FrameLayout.LayoutParams(bitmapWidth, bitmapHeight))

            requestLayout()
            requestLayout()
            // Runs on the board's handler after 500 ms, unless the delete icon clears the queue
            // first.
            handler.postDelayed({
                imageAddCallback?.invoke()
            }, 500)
        }
    }

    /**
     * Lowest item bottom taken from the models, ignoring rotation and never scaling below 1. An
     * item at y 100 with height 200 gives 300 at scale 0.5 and 500 at scale 2. getContentHeight
     * instead maps the rotated corners.
     */
    val currentHeight: Int
        get() {
            var maxHeight = 0
            for (i in 0..<this.childCount) {
                val childView = this.getChildAt(i)
                if (childView is PrinterLayoutItem) {
                    val scale = max(childView.bounds.scale, 1f)
                    maxHeight = max((childView.bounds.height * scale + childView.bounds.y).toInt(), maxHeight)
                }
            }
            return maxHeight
        }

    /**
     * The last PrinterLayoutItem in child order, which is drawn on top.
     */
    val topPrinterView: PrinterLayoutItem?
        get() = children.filterIsInstance<PrinterLayoutItem>().lastOrNull()

    /**
     * Bottom edge of the content in board coordinates. When includeIcons is true, icons count only
     * by their height; other non-item children count by their bottom.
     */
    fun getContentHeight(includeIcons: Boolean): Int {
        var totalHeight = 0f
        for (i in 0..<childCount) {
            val childView = getChildAt(i)
            if (childView == deleteView || childView == rotateView || childView == zoomView || childView == editView) {
                if (includeIcons) {
                    totalHeight = totalHeight.coerceAtLeast(childView.height.toFloat())
                }
                continue
            }
            if (childView is PrinterLayoutItem) {
                val item = childView.bounds
                val x = item.x
                val y = item.y
                val x2 = item.x + item.width
                val y2 = item.y + item.height
                // Corners of the rotated and scaled item
                val points = floatArrayOf(x, y, x2, y, x, y2, x2, y2)
                val matrix = MatrixPool.obtain()
                val cx = x + (x2 - x) / 2f
                val cy = y + (y2 - y) / 2f
                // Scaling is about the centre, so an item at y 100 with height 100 and scale 2
                // reaches 250, not 300.
                matrix.postRotate(item.rotation, cx, cy)
                matrix.postScale(item.scale, item.scale, cx, cy)
                matrix.mapPoints(points)
                MatrixPool.pool.release(matrix)

                // points[1], points[3], points[5] and points[7] are the mapped y of the four
                // corners.
                totalHeight = totalHeight.coerceAtLeast(points[1])
                totalHeight = totalHeight.coerceAtLeast(points[3])
                totalHeight = totalHeight.coerceAtLeast(points[5])
                totalHeight = totalHeight.coerceAtLeast(points[7])
            } else {
                totalHeight = totalHeight.coerceAtLeast(childView.bottom.toFloat())
            }
        }
        return totalHeight.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * FrameLayout's own child layout is not called, so items get their frames only from
     * layoutToBounds and the icons only from layoutControls. Each pass copies the model's selected
     * flag onto the view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0..<childCount) {
            val childView = getChildAt(i)
            if (childView is PrinterLayoutItem) {
                childView.layoutToBounds()
                childView.isSelected = childView.bounds.selected
            }
        }
        var selectedChildView: View? = null
        for (i in 0..<childCount) {
            val childViewLast = this.getChildAt(i)


            if (childViewLast is PrinterLayoutItem) {

                val item = childViewLast.bounds

                // The first selected item in child order gets the icons. The call is posted, so it
                // runs after this layout pass returns.
                if (item.selected) {
                    selectedChildView = childViewLast
                    break
                }
            }
        }

        selectedChildView?.post { layoutControls(selectedChildView as PrinterLayoutItem) }
        // With no selected item, the icons are hidden right away.
        for (i in 0..<childCount) {
            val childView = getChildAt(i)


            if (childView is PrinterLayoutItem) {
                if (childView.bounds.selected) {
                    return
                }
            }
        }

        layoutControls(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var lastChildView: View? = null
        var lastChildBottom = 0f
        for (childView in this.children) {
            if (lastChildView == null) {
                lastChildView = childView
                lastChildBottom = (childView.y + childView.height)
            } else {
                val childBottom = (childView.y + childView.height)
                if (lastChildBottom < childBottom) {
                    lastChildView = childView
                    lastChildBottom = childBottom
                }
            }
        }
        if (lastChildView == null) {
            this.lastMeasuredHeight = visibleHeight
            super.onMeasure(widthMeasureSpec, lastMeasuredHeight)
            return
        }
        // The height is at least 60 px more than visibleHeight and 150 px more than the content:
        // visibleHeight 1000 and content 1200 give 1350.
        val contentHeight = getContentHeight(true).toFloat()
        val height = max(visibleHeight + 60f, contentHeight + 50f * 3f).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        // The safe cast lets the board measure without a ScrollView grandparent. Scrolling happens
        // only when the height grows.
        val grandParent = parent.parent as? ScrollView
        if (grandParent != null && lastMeasuredHeight < height) {
            grandParent.fullScroll(View.FOCUS_DOWN)
        }
        lastMeasuredHeight = height
    }

    /**
     * Leaves only the target selected among item children; a null target, or one that is not a
     * child, clears every selection. Views pick up the change at the next layout.
     */
    fun selectOnly(target: PrinterLayoutItem?) {
        for (i in 0..<childCount) {
            val childView = getChildAt(i)
            (childView as? PrinterLayoutItem)?.bounds?.selected = childView == target
        }
    }

    fun setOutsideTouchCallback(callback: () -> Unit) {}

    /**
     * Touch handler for items added by addImage. It works with screen-based rawX and rawY, so
     * moving the view under the finger does not change the deltas.
     */
    fun onImageTouch(imageView: View, item: ImageModel, view: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY
                val selectedItem = view as PrinterLayoutItem

                // Each down posts a DelayedControlTask with argument 1 after 400 ms and counts it
                // in pendingTaskCount. This happens before touchMode is checked, so the task is
                // posted even when the touch is then refused.
                pendingTaskCount += 1
                imageView.handler.postDelayed(
                    DelayedControlTask(this, item, imageView, 1),
                    (clickDelay * 2).toLong()
                )

                view.requestLayout()
                // While touchMode is ITEM_CLICK_ROTATE or ITEM_CLICK_ZOOM, the item refuses the
                // touch and stays unselected.
                if (touchMode == ITEM_CLICK_ROTATE || touchMode == ITEM_CLICK_ZOOM) {
                    return false
                }
                selectOnly(selectedItem)
                // Bringing it to the front makes it the last item child, which topPrinterView and
                // the rotate, zoom and pinch lookups take as the selected item.
                selectedItem.view.bringToFront()
                touchMode = ITEM_CLICK_DRAG
                return true
            }
            // A second finger starts a pinch only when the last image view child is selected.
            // pinchStartDistance is measured between pointers 0 and 1 in this view's coordinates.
            MotionEvent.ACTION_POINTER_DOWN -> {
                var lastItemView: View? = null
                var i = 0
                while (i < this.childCount) {
                    val childView = this.getChildAt(i)
                    if (childView is PrinterLayoutImageView) {
                        lastItemView = childView
                    }
                    i++
                }

                if (lastItemView != null && lastItemView.isSelected) {
                    touchMode = ITEM_CLICK_PINCH
                    pinchStartDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    pinchStartScale = (lastItemView as PrinterLayoutItem).bounds.scale
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Keeps the enclosing ScrollView from taking over the gesture.
                topScrollView.requestDisallowInterceptTouchEvent(true)
                if (touchMode == ITEM_CLICK_PINCH) {
                    imageView.requestLayout()
                }
                touchMode = ITEM_CLICK_NONE
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                topScrollView.requestDisallowInterceptTouchEvent(true)
                if ((touchMode == ITEM_CLICK_DRAG || touchMode == ITEM_CLICK_DRAG_MOVE)) {
                    touchMode = ITEM_CLICK_DRAG_MOVE

                    val centerX =  event.rawX - touchDownRawX
                    val centerY = event.rawY - touchDownRawY

                    // A step below touchSlop on both axes leaves the reference point alone, so
                    // small steps add up: with a slop of 8, three 3 px moves produce one 9 px
                    // jump.
                    if (Math.abs(centerX) < touchSlop && Math.abs(centerY) < touchSlop) {
                        return true
                    }
                    val drawingItem = view as PrinterLayoutItem
                    // Only the model moves; requestLayout leads to onLayout, which places the view
                    // from the model.
                    drawingItem.bounds.x += centerX
                    drawingItem.bounds.y += centerY

                    touchDownRawX = event.rawX
                    touchDownRawY = event.rawY

                    view.requestLayout()
                    return true
                } else if (touchMode == ITEM_CLICK_PINCH) {
                    var lastItemView: View? = null
                    for (i in 0..<childCount) {
                        val childView = getChildAt(i)
                        if (childView is PrinterLayoutItem) {
                            lastItemView = childView
                        }
                    }

                    val lastSelectedView = if (lastItemView?.isSelected == true) lastItemView else null
                    if (lastSelectedView != null) {
                        val selectedItem = lastSelectedView as PrinterLayoutItem
                        val currentDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                        // Scale by the ratio of the finger distance to the distance at pinch start
                        if (currentDistance != pinchStartDistance && !(abs(currentDistance - pinchStartDistance) < touchSlop)) {
                            // The new scale is the ratio of finger distances times the scale at
                            // pinch start. 200 px at start and 300 px now at scale 1 gives 1.5, kept
                            // within 0.5 to 16.
                            val scale = (currentDistance / pinchStartDistance * pinchStartScale).coerceIn(0.5f, 16f)
                            // Model and view both get the scale, so onLayout and later zoom steps
                            // start from the same value.
                            selectedItem.bounds.scale = scale
                            lastSelectedView.scaleX = selectedItem.bounds.scale
                            lastSelectedView.scaleY = selectedItem.bounds.scale
                            requestDisallowInterceptTouchEvent(true)
                            requestLayout()
                            return true
                        }
                    }
                    return true
                }
                // In any other mode the move is left unconsumed.
                return false
            }
            else -> {
                // Any other action, such as one finger lifting while another stays down, ends the
                // gesture.
                touchMode = ITEM_CLICK_NONE
                return false
            }
        }
    }

    /**
     * Touch handler for text items, with the same select, bring-to-front and drag steps as
     * onImageTouch but no pinch. It refuses the touch in the icon modes ITEM_CLICK_ROTATE_SUB and
     * ITEM_CLICK_ZOOM_SUB. It posts its DelayedControlTask with argument 0 after 200 ms, only once
     * the item is selected and in front.
     */
    fun onTextBoxTouch(itemView: EditableTextView, target: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownRawX = event.rawX
                touchDownRawY = event.rawY

                val currentTarget = target as PrinterLayoutItem
                if (touchMode == ITEM_CLICK_ROTATE_SUB || touchMode == ITEM_CLICK_ZOOM_SUB) {
                    return false
                }

                selectOnly(currentTarget)
                currentTarget.view.bringToFront()

                touchMode = ITEM_CLICK_TEXT_DRAG

                pendingTaskCount += 1
                itemView.handler.postDelayed(
                    DelayedControlTask(this, currentTarget, itemView, 0),
                    clickDelay.toLong()
                )
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                topScrollView.requestDisallowInterceptTouchEvent(true)
                touchMode = ITEM_CLICK_NONE
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                topScrollView.requestDisallowInterceptTouchEvent(true);
                if (touchMode == ITEM_CLICK_TEXT_DRAG || touchMode == ITEM_CLICK_TEXT_DRAG_MOVE) {
                    touchMode = ITEM_CLICK_TEXT_DRAG_MOVE
                } else {
                    return false
                }

                val deltaX = event.rawX - touchDownRawX
                val deltaY = event.rawY - touchDownRawY

                // Same slop rule as the image drag: small steps accumulate until one axis reaches
                // touchSlop.
                if (Math.abs(deltaX) < touchSlop && Math.abs(deltaY) < touchSlop) {
                    return true
                } else {
                    val graphItem = target as PrinterLayoutItem
                    graphItem.bounds.x += deltaX;
                    graphItem.bounds.y += deltaY;

                    touchDownRawX = event.rawX;
                    touchDownRawY = event.rawY;

                    target.requestLayout()
                return true
                }
            }
            else -> {
                touchMode = ITEM_CLICK_NONE
                return false
            }
        }
    }

    /**
     * Sets the view and its model together, so the value survives onLayout, which copies the
     * model's flag onto the view.
     */
    fun setTopSelectStatus(selected: Boolean) {
        topPrinterView?.let { topView ->
            (topView as View).isSelected = selected
            topView.bounds.selected = selected
            (topView as View).requestLayout()
        }
    }

    fun setImageAddCallback(callback: () -> Unit) {
        imageAddCallback = callback
    }

    fun setImageDoubleClickCallback(callback: () -> Unit) {
        imageDoubleClickCallback = callback
    }

    fun setClearFocusCallback(callback: (Boolean, Float) -> Unit) {
        clearFocusCallback = callback
    }

    fun setTextBoxClickCallback(callback: () -> Unit) {
        textBoxClickCallback = callback
    }

    fun setOverMaxHeightCheck(callback: () -> Boolean) {
        overMaxHeightCheck = callback
    }

    fun setEditCallback(callback: (NewTextViewModel?, ImageModel?) -> Unit) {
        editCallback = callback
    }

    fun setImageClickCallback(callback: () -> Unit) {
        imageClickCallback = callback
    }

    /**
     * Applies only when the top item is an image view. Brightness and contrast are stored on
     * the image's model. Each call passes both, so changing one keeps the other.
     */
    fun setBrightnessFilter(brightness: Float) {
        val element = topPrinterView?.let {
            if (it is PrinterLayoutImageView) {
                it.element
            } else null
        } ?: return

        // The processed result is shown in the view. The brightness is stored only when
        // ImageProcessor returns a bitmap.
        element.bitmap?.let { bitmap ->
            ImageProcessor.brightAndContrastBitmap(bitmap, brightness, element.contrast)?.let { result ->
                (topPrinterView as PrinterLayoutImageView).let { view ->
                    view.element.brightness = brightness
                    view.setImageBitmap(result)
                }
                try {
                    Thread.sleep(50)
                } catch (ignore: Exception) {
                    return
                }
            }
        }
    }

    /**
     * Counterpart of setBrightnessFilter: it reuses the stored brightness and stores the new
     * contrast, again only for a top item that is an image view and only when processing returns a
     * bitmap.
     */
    fun setContrastFilter(contrast: Float) {
        val element = topPrinterView?.let {
            if (it is PrinterLayoutImageView) {
                it.element
            } else null
        } ?: return

        element.bitmap?.let { bitmap ->
            ImageProcessor.brightAndContrastBitmap(bitmap, element.brightness, contrast)?.let { result ->
                (topPrinterView as PrinterLayoutImageView).let { view ->
                    view.element.contrast = contrast
                    view.setImageBitmap(result)
                }
                try {
                    Thread.sleep(50)
                } catch (ignore: Exception) {
                    return
                }
            }
        }
    }

    /**
     * Removes every item and re-adds the icons in the order layoutControls checks, edit last and
     * delete fourth from the end, then hides them.
     */
    fun resetViews() {
        removeAllViews()
        addView(deleteView)
        addView(rotateView)
        addView(zoomView)
        addView(editView)
        layoutControls(null)
    }

    /**
     * Ends the edit of the text item whose content is in the input: the input's text goes into the
     * item and its view.
     */
    fun pushTextBoxEdit() {
        // Every text view still marked as editing receives the same input text.
        children.filterIsInstance<EditableTextView>().filter { it.model.isEditing }.forEach {
            it.model.text = inputView.text.toString()
            it.model.isEditing = false
            it.text = it.model.text
            it.requestLayout()
        }
    }

    /**
     * Lays the items out again from their models.
     */
    fun resetSplitType() {
        requestLayout()
        invalidate()
    }

    /**
     * Mode values are only compared for equality; their numbers carry no order.
     */
    companion object {
        // Touch modes of the item views and the control icons
        private const val ITEM_CLICK_NONE = -1
        private const val ITEM_CLICK_DRAG = 1
        private const val ITEM_CLICK_ROTATE = 2
        private const val ITEM_CLICK_ZOOM = 3
        private const val ITEM_CLICK_DRAG_MOVE = 6
        private const val ITEM_CLICK_PINCH = 7
        private const val ITEM_CLICK_TEXT_DRAG = 17
        private const val ITEM_CLICK_ROTATE_SUB = 18
        private const val ITEM_CLICK_ZOOM_SUB = 19
        private const val ITEM_CLICK_TEXT_DRAG_MOVE = 20

        /**
         * Euclidean distance: (0, 0) to (3, 4) gives 5.
         */
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val deltaX = x1 - x2
            val deltaY = y1 - y2
            return sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat()
        }
    }
}
