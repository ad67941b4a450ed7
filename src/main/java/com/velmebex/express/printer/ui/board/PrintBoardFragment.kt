/*
 * Runs the print editing board: getLayoutView builds PrintBoardBinding by hand, and onViewPrepared
 * wires the title bar, the five tabs, the text input and the drawing board's callbacks. Events
 * from the text panel go either to the input, through textParams, or to the selected text box on
 * the board, through viewParams. addSelectedViewType chooses between them. Photos from the camera
 * (takePhotoResult) and from the crop screen (onActivityResult) are rotated by their EXIF value,
 * scaled to two thirds of the screen width and added to the board at layer 0. getLayoutView must
 * run before anything reads binding, since binding is lateinit and tabViews reads it lazily.
 */
package com.velmebex.express.printer.ui.board

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.image.util.BitmapUtils
import app.image.util.MatrixPool
import app.image.util.ObjectPools
import app.text.TextParams
import app.render.TextSpans
import app.imaging.ViewFinder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.base.ui.photo.CameraPermissionFragment
import com.velmebex.express.printer.data.ImageModel
import com.velmebex.express.printer.data.NewTextViewModel
import com.velmebex.express.printer.ui.PrintImageCropActivity
import com.velmebex.express.printer.ui.textbox.TextOperationView
import com.velmebex.express.printer.ui.view.EditableTextView
import com.velmebex.express.printer.ui.view.DrawingBoard
import com.velmebex.express.printer.widget.PrintTextEditTextView
import com.velmebex.express.printer.widget.PrinterFrameLayout
import com.velmebex.express.printer.widget.PrinterScrollView
import com.velmebex.widget.button.TabButton
import com.velmebex.widget.sawtooth.SawtoothBlackView
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.utils.clickWithTrigger
import org.jetbrains.anko.alert
import print.textbox.listeners.TextOperationListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * As the TextOperationListener registered in onViewPrepared, the fragment receives the text
 * panel's gravity and style picks in setTextGravity and setTextStyle.
 */
class PrintBoardFragment : CameraPermissionFragment(), TextOperationListener {

    init {
        // The filter's native part (ImageBlackWhiteFilter) ships with device builds only; without it
        // the board still draws, edits and prints.
        runCatching { System.loadLibrary("image-filter-lib") }
    }

    /**
     * Assigned only at the end of getLayoutView, once every required view was found; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PrintBoardBinding

    /**
     * Copied from the input's own padding in onViewPrepared.
     */
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0

    /**
     * Style of the text in the input. onTextStyleChanged replaces it with a copy, and
     * clearFocusCallback clears it.
     */
    var textParams = TextParams()
    /**
     * Second copy made by onTextStyleChanged, cleared together with textParams when the board
     * loses focus.
     */
    var backupTextParams = TextParams()

    /**
     * Each lookup first records its id in missingId. When a lookup yields null, return@bind jumps
     * out, and the NullPointerException below names exactly that id. The scroll view, the sawtooth
     * view and operation_view are only checked for presence and are not kept in the binding.
     */
    override fun getLayoutView(): View {
            // Inflated without a parent; the root is cast to ConstraintLayout further down.
            val view = layoutInflater.inflate(R.layout.print_fragment_board, null, false)
            var missingId = R.id.operation_view
            run bind@{
                if (ViewFinder.findChildViewById(R.id.operation_view, view) as ConstraintLayout? == null) return@bind
                missingId = R.id.operation_view_text
                val textOperationView = ViewFinder.findChildViewById(R.id.operation_view_text, view) as TextOperationView?
                    ?: return@bind
                missingId = R.id.print_fragment_board_clear
                val clearButton = ViewFinder.findChildViewById(R.id.print_fragment_board_clear, view) as AppCompatImageView?
                    ?: return@bind
                missingId = R.id.print_fragment_board_content
                if (ViewFinder.findChildViewById(R.id.print_fragment_board_content, view) as PrinterScrollView? == null) return@bind
                missingId = R.id.print_fragment_board_content_pfl
                val contentPfl = ViewFinder.findChildViewById(R.id.print_fragment_board_content_pfl, view) as PrinterFrameLayout?
                    ?: return@bind
                missingId = R.id.print_fragment_board_content_shadow
                val contentShadow = ViewFinder.findChildViewById(R.id.print_fragment_board_content_shadow, view)
                    ?: return@bind
                missingId = R.id.print_fragment_board_drawing
                val drawingBoard = ViewFinder.findChildViewById(R.id.print_fragment_board_drawing, view) as DrawingBoard?
                    ?: return@bind
                missingId = R.id.print_fragment_board_input
                val inputEdit = ViewFinder.findChildViewById(R.id.print_fragment_board_input, view) as PrintTextEditTextView?
                    ?: return@bind
                missingId = R.id.print_fragment_board_loading
                val loading = ViewFinder.findChildViewById(R.id.print_fragment_board_loading, view) as ProgressBar?
                    ?: return@bind
                val root = view as ConstraintLayout
                missingId = R.id.print_fragment_board_sbv
                if (ViewFinder.findChildViewById(R.id.print_fragment_board_sbv, view) as SawtoothBlackView? == null) return@bind
                missingId = R.id.print_fragment_board_title
                val titleBar = ViewFinder.findChildViewById(R.id.print_fragment_board_title, view) as TitleBar?
                    ?: return@bind
                missingId = R.id.print_input_hint
                val inputHint = ViewFinder.findChildViewById(R.id.print_input_hint, view) as TextView?
                    ?: return@bind
                missingId = R.id.print_layout_main_tabs_v
                val tabsView = ViewFinder.findChildViewById(R.id.print_layout_main_tabs_v, view)
                    ?: return@bind
                // Tab views are searched inside tabsView and tracked by their own missing id, so
                // an error names a view of the tab layout.
                var tabsMissingId = R.id.blank_line
                run tabs@{
                    val blankLine = ViewFinder.findChildViewById(R.id.blank_line, tabsView) ?: return@tabs
                    tabsMissingId = R.id.bottomBg
                    val bottomBg = ViewFinder.findChildViewById(R.id.bottomBg, tabsView) ?: return@tabs
                    tabsMissingId = R.id.indicator
                    val indicator = ViewFinder.findChildViewById(R.id.indicator, tabsView) ?: return@tabs
                    tabsMissingId = R.id.print_main_tab_bar_code
                    val tabBarCode = ViewFinder.findChildViewById(R.id.print_main_tab_bar_code, tabsView) as TabButton?
                        ?: return@tabs
                    tabsMissingId = R.id.print_main_tab_image
                    val tabImage = ViewFinder.findChildViewById(R.id.print_main_tab_image, tabsView) as TabButton?
                        ?: return@tabs
                    tabsMissingId = R.id.print_main_tab_qr_code
                    val tabQrCode = ViewFinder.findChildViewById(R.id.print_main_tab_qr_code, tabsView) as TabButton?
                        ?: return@tabs
                    tabsMissingId = R.id.print_main_tab_text
                    val tabText = ViewFinder.findChildViewById(R.id.print_main_tab_text, tabsView) as TabButton?
                        ?: return@tabs
                    tabsMissingId = R.id.print_main_tab_text_box
                    val tabTextBox = ViewFinder.findChildViewById(R.id.print_main_tab_text_box, tabsView) as TabButton?
                        ?: return@tabs
                    // The tab binding and the board binding are built only after every lookup, tab
                    // lookups included, has succeeded, so binding is never left partly filled.
                    val tabs = PrintBoardTabsBinding()
                    tabs.blankLine = blankLine
                    tabs.bottomBg = bottomBg
                    tabs.indicator = indicator
                    tabs.tabBarCode = tabBarCode
                    tabs.tabImage = tabImage
                    tabs.tabQrCode = tabQrCode
                    tabs.tabText = tabText
                    tabs.tabTextBox = tabTextBox
                    val boardBinding = PrintBoardBinding()
                    boardBinding.textOperationView = textOperationView
                    boardBinding.clearButton = clearButton
                    boardBinding.contentPfl = contentPfl
                    boardBinding.contentShadow = contentShadow
                    boardBinding.drawingBoard = drawingBoard
                    boardBinding.inputEdit = inputEdit
                    boardBinding.loading = loading
                    boardBinding.root = root
                    boardBinding.titleBar = titleBar
                    boardBinding.inputHint = inputHint
                    boardBinding.tabs = tabs
                    binding = boardBinding
                    // The normal exit: returning here skips both throws below.
                    return root
                }
                // Reached when a tab lookup fails; the resource name is taken from tabsView's
                // resources.
                throw NullPointerException(
                    "Missing required view with ID: " + tabsView.resources.getResourceName(tabsMissingId)
                )
            }
            // Reached only when a top-level lookup jumped out of bind, since a tab failure has
            // already thrown above.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * This index order is the one switchTab and updateTabColors use: 0 text, 1 text box, 2 image,
     * 3 QR code, 4 bar code. Being lazy, it must first be read after binding is set.
     */
    val tabViews by lazy { arrayOf(binding.tabs.tabText, binding.tabs.tabTextBox, binding.tabs.tabImage, binding.tabs.tabQrCode, binding.tabs.tabBarCode) }

    /**
     * While this is positive, a loss of board focus sets it back to 0 and calls resetSplitType on
     * the board.
     */
    var spareValue = 0

    /**
     * What the text panel's controls are being filled for: 3 while a handler fills them, 1 the input's style, 2 an item's.
     */
    var editMode = 0

    /**
     * Shows or hides the text panel that edits the selected item.
     */
    fun setEditState(visibility: Int) {
        binding.textOperationView.visibility = visibility
    }

    /**
     * The style of the text box selected on the board, as the text panel edits it.
     */
    var viewParams = TextParams()

    /**
     * What the text panel acts on: 1 the text in the input, 2 the text box on top of the board
     * while it is selected, 0 neither.
     */
    val addSelectedViewType: Int
        get() = when {
            // Input focus is checked first, so the panel edits the input even when a text box on
            // the board is also selected.
            binding.inputEdit.hasFocus() -> 1
            (binding.drawingBoard.topPrinterView as? EditableTextView)?.bounds?.selected == true -> 2
            else -> 0
        }

    /**
     * In case 0 nothing is changed, so a gravity pick with neither target active is dropped.
     */
    override fun setTextGravity(gravity: Int) {
        when (addSelectedViewType) {
            1 -> {
                textParams.gravity = gravity
                binding.inputEdit.gravity = gravity
            }
            2 -> {
                // This cast holds because addSelectedViewType returns 2 only after checking that
                // the top view is an EditableTextView.
                val textBox = binding.drawingBoard.topPrinterView as EditableTextView
                viewParams.gravity = gravity
                textBox.model.gravity = gravity
                textBox.invalidate()
            }
        }
    }

    /**
     * The set holds the style codes that are on: 17 bold, 18 italic, 19 underline, 20 strikethrough.
     */
    override fun setTextStyle(styles: Set<Any?>) {
        // The flags go into viewParams for a selected text box and into textParams otherwise. That
        // includes case 0, where textParams changes but nothing is redrawn. For styles {17, 19},
        // bold and underline become true and italic and deleteLine false.
        val params = if (addSelectedViewType == 2) viewParams else textParams
        params.bold = styles.contains(17)
        params.italic = styles.contains(18)
        params.underline = styles.contains(19)
        params.deleteLine = styles.contains(20)
        // The input gets its spans rebuilt from textParams. A text box instead gets the four flags
        // copied into its model, then a redraw.
        when (addSelectedViewType) {
            1 -> TextSpans.applySpecialTexts(binding.inputEdit, textParams)
            2 -> {
                val textBox = binding.drawingBoard.topPrinterView as EditableTextView
                val model: NewTextViewModel = textBox.model
                model.bold = params.bold
                model.italic = params.italic
                model.underline = params.underline
                model.deleteLine = params.deleteLine
                textBox.invalidate()
            }
        }
    }

    /**
     * A text box on the board was clicked: the panel now edits it, not the input.
     */
    fun onTextControllerEvent() {
        // Once the input loses focus, addSelectedViewType stops returning 1, so later panel edits
        // reach the selected text box.
        binding.inputEdit.clearFocus()
        binding.textOperationView.visibility = View.VISIBLE
    }

    /**
     * An item brought its stored style into the edit: a copy becomes the current style, with another
     * kept to go back to, so clearing either leaves the item's stored style as it was.
     */
    fun onTextStyleChanged(params: TextParams) {
        // Each copy gets its own mutable specialTextMap, because copy() alone would leave both
        // sharing the item's map.
        backupTextParams = params.copy(specialTextMap = params.specialTextMap.toMutableMap())
        textParams = params.copy(specialTextMap = params.specialTextMap.toMutableMap())
        // Of the incoming style, only gravity is pushed onto the input view here.
        binding.inputEdit.gravity = params.gravity
    }

    /**
     * Opens the crop screen on the image; its result comes back under request 1365.
     */
    @Suppress("DEPRECATION")
    fun startImageCrop(bitmap: Bitmap?) {
        // A null bitmap, or a save that yields no path, ends the method without opening the crop
        // screen.
        bitmap ?: return
        val imagePath = BitmapUtils.saveBitmap(8, bitmap, "crop.png") ?: return
        val intent = Intent(requireContext(), PrintImageCropActivity::class.java)
        intent.putExtra("key_image_path", imagePath)
        startActivityForResult(intent, 1365)
    }

    override fun hideSoftInput() {
        super.hideSoftInput()
        // These guards let the call run during teardown, or before getLayoutView, without touching
        // an uninitialised binding or a detached view.
        if (this::binding.isInitialized && isAdded && !isDetached && activity != null) {
            val view = view
            if (view != null) {
                binding.inputEdit.clearFocus()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop that carries result data is used; a cancelled crop leaves the
        // board unchanged.
        if (requestCode == 1365 && resultCode == Activity.RESULT_OK && data != null) {
            val cropImagePath = data.getStringExtra("key_crop_image_path")
            cropImagePath?.also {
                val defaultWidth = resources.displayMetrics.widthPixels
                // Integer division comes first: on a 1080-pixel-wide screen, 1080 / 3 = 360, so
                // the target width is 720.
                val width = 2 * (defaultWidth / 3)
                val bitmap = BitmapFactory.decodeFile(it)
                var scaledBitmap: Bitmap? = null
                if (bitmap != null) {
                    val rotation = BitmapUtils.getExifRotationFromPath(cropImagePath)
                    // A failure while rotating or scaling is logged and leaves scaledBitmap null,
                    // so nothing is added to the board.
                    try {
                        val rotated = if (rotation == 0) bitmap else BitmapUtils.rotateBitmap(bitmap, rotation)
                        scaledBitmap = BitmapUtils.scaleBitmap(rotated, width)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (scaledBitmap != null) {
                    val layerIndex = 0
                    binding.drawingBoard.addImage(layerIndex, scaledBitmap, "")
                }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // An empty input on an empty board finishes the activity at once; otherwise the sure_exit
        // confirmation is shown. Both branches return true, so this fragment always consumes the
        // back press.
        return if (TextUtils.isEmpty(binding.inputEdit.text.toString()) && binding.drawingBoard.childCount <= 0) {
            _mActivity.finish()
            true
        } else {
            requireActivity().alert(R.string.sure_exit, null, BackPressedAlertAction(this)).show()
            true
        }
    }

    override fun onDestroy() {
        // The shared matrix and object pools are emptied before the superclass's own onDestroy
        // runs.
        MatrixPool.pool.clear()
        ObjectPools.primaryPool.clear()
        ObjectPools.secondaryPool.clear()
        super.onDestroy()
    }

    /**
     * Set back to false in onFragmentResult when request 1366 returns RESULT_OK.
     */
    val pending = AtomicBoolean(false)

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The keyboard is hidden for every fragment result, whatever its request code.
        hideSoftInput()
        if (requestCode == 1366 && resultCode == Activity.RESULT_OK) {
            pending.set(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // On resume the hint follows whether the input is empty; after that, afterTextChanged
        // keeps it in step.
        if (TextUtils.isEmpty(binding.inputEdit.text.toString())) {
            binding.inputHint.visibility = View.VISIBLE
        } else {
            binding.inputHint.visibility = View.GONE
        }
        if (binding.inputEdit.text.toString().isEmpty()) {
            binding.inputEdit.setText("")
        }
        // Before the first layout the shadow's height can be 0; the global layout listener below
        // updates it once the shadow has a height.
        binding.drawingBoard.visibleHeight = binding.contentShadow.height
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // launchWhenCreated runs the cache clearing once the lifecycle reaches CREATED, on the
        // fragment's lifecycle scope.
        lifecycleScope.launchWhenCreated {
            clearSplitImageCachesJob()
        }
        // A negative x places the indicator left of its parent's origin until a tab moves it.
        binding.tabs.indicator.x = -200f
        paddingLeft = binding.inputEdit.paddingLeft
        paddingRight = binding.inputEdit.paddingRight
        paddingTop = binding.inputEdit.paddingTop
        paddingBottom = binding.inputEdit.paddingBottom
        binding.titleBar.back.clickWithTrigger { hideSoftInput(); BackPressedClickListener(this)(it) }
        binding.titleBar.imageRight.clickWithTrigger(block = PrintBoardFragmentInitListeners2(this))
        // Every tab click first calls pushTextBoxEdit on the board, then runs that tab's own
        // handler.
        binding.tabs.tabImage.clickWithTrigger { binding.drawingBoard.pushTextBoxEdit(); PrintBoardFragmentInitTabListeners1(this)(it) }
        binding.tabs.tabTextBox.clickWithTrigger { binding.drawingBoard.pushTextBoxEdit(); TextTabClickListener(this)(it) }
        binding.tabs.tabText.clickWithTrigger { binding.drawingBoard.pushTextBoxEdit(); SelectTabClickListener(this)(it) }
        binding.tabs.tabQrCode.clickWithTrigger { binding.drawingBoard.pushTextBoxEdit(); QrCodeTabClickListener(this)(it) }
        binding.tabs.tabBarCode.clickWithTrigger { binding.drawingBoard.pushTextBoxEdit(); BarcodeTabClickListener(this)(it) }
        binding.textOperationView.setViewOperationListener(this)
        // Each edit updates the hint and reapplies textParams.scaleX to the input's paint, so the
        // style's horizontal scale stays in effect as the text changes.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.also {
                    binding.inputHint.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
                    binding.inputEdit.paint.textScaleX = textParams.scaleX
                }
            }
        })
        // Returning false lets the input handle the touch as well; on a press, this listener only
        // adds the keyboard request.
        binding.inputEdit.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val context = requireActivity()
                val showKeyBoard = ContextCompat.getSystemService(
                    context,
                    InputMethodManager::class.java
                )
                showKeyBoard?.apply {
                    showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            return@setOnTouchListener false
        }
        // An item is added only while the content stays within ten screen heights.
        binding.drawingBoard.overMaxHeightCheck = HeightLimitCheck(this)
        // A tapped image drops board focus, then opens the crop screen on the top view's bitmap
        // when that view's bounds are an ImageModel.
        binding.drawingBoard.imageClickCallback = {
            binding.drawingBoard.clearFocus()
            startImageCrop((binding.drawingBoard.topPrinterView?.bounds as? ImageModel)?.bitmap)
        }
        // Blank text is not loaded into the input. Text with a stored style makes that style the
        // current one; text without one is shown in the title instead.
        binding.drawingBoard.editCallback = { textModel, imageModel ->
            binding.drawingBoard.clearFocus()
            // A photo's edit icon opens its brightness/contrast/crop options.
            imageModel?.let { ImageOptionsCallback(this)(null, it) }
            if (textModel != null && textModel.text.isNotBlank()) {
                val params = textModel.textParams
                textModel.isEditing = true
                if (params != null) {
                    onTextStyleChanged(params)
                } else {
                    binding.titleBar.tvTitle.text = textModel.text
                }
                binding.inputHint.visibility = View.GONE
                binding.inputEdit.apply {
                    content = textModel.text
                    // The cursor moves to the end of the loaded text, or to 0 when content is
                    // null.
                    setSelection(content?.length ?: 0)
                    requestFocus()
                }
                // The scale is taken from the panel's current value, not from textParams.
                binding.inputEdit.paint.textScaleX = binding.textOperationView.getCurrentTextScaleX()
                val context = requireActivity()
                val showKeyBoard = ContextCompat.getSystemService(
                    context,
                    InputMethodManager::class.java
                )
                showKeyBoard?.apply {
                    showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
        binding.drawingBoard.textBoxClickCallback = {
            onTextControllerEvent()
        }
        // Losing focus ends any edit: the title and both style copies are cleared, and the board's
        // split type is reset when spareValue is positive.
        binding.drawingBoard.clearFocusCallback = { _, _ ->
            binding.titleBar.tvTitle.text = ""
            backupTextParams.clear()
            textParams.clear()
            if (spareValue > 0) {
                spareValue = 0
                binding.drawingBoard.resetSplitType()
            }
        }
        binding.drawingBoard.inputView = binding.inputEdit
        binding.contentPfl.setClickSelfCallback {
            binding.drawingBoard.clearFocus()
        }
        binding.inputEdit.apply {
            setOnKeyBoardHideListener { _, _ ->
                binding.textOperationView.changeKeyboardVisibility(false)
            }
        }
        // Detects the keyboard on each layout pass by comparing the content view's bottom with the
        // bottom of the visible window frame.
        binding.tabs.tabImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastHeightDiff = 0
            override fun onGlobalLayout() {
                val hostActivity = activity ?: return
                val decorView = hostActivity.window?.decorView
                val rootView = hostActivity.findViewById<View>(android.R.id.content)
                val rect = Rect()
                decorView?.getWindowVisibleDisplayFrame(rect)
                // For example, a content bottom of 2200 and a frame bottom of 1300 give 900, which
                // is above 200, so the keyboard counts as open; a difference of 0 counts as
                // closed.
                val heightDiff = rootView.bottom - rect.bottom
                val isOpened = heightDiff > 200

                // Only update when the height difference changed
                if (heightDiff != lastHeightDiff) {
                    lastHeightDiff = heightDiff
                    binding.textOperationView.changeKeyboardVisibility(isOpened)
                }

                // Update height after layout pass
                if (binding.contentShadow.height > 0) {
                    // A height of 0 is skipped, so an unmeasured shadow never sets visibleHeight
                    // to 0.
                    binding.drawingBoard.visibleHeight = binding.contentShadow.height
                }
            }
        })

        // Clearing asks first (PrintBoardFragmentInitListeners6), then runs clearBoard.
        binding.clearButton.clickWithTrigger(block = PrintBoardFragmentInitListeners6(this))
    }

    /**
     * Empties the board, the input and the text panel. Clearing the input also brings the hint
     * back through afterTextChanged.
     */
    fun clearBoard() {
        binding.drawingBoard.resetViews()
        binding.drawingBoard.clearFocus()
        binding.inputEdit.setText("")
        binding.textOperationView.reset()
    }

    /**
     * Unlike the crop result, a camera photo that cannot be loaded shows a toast. Otherwise it
     * takes the same rotate, scale and add steps.
     */
    override fun takePhotoResult(uri: Uri) {
        val drawingBoard = binding.drawingBoard
        val defaultWidth = drawingBoard.resources.displayMetrics.widthPixels
        val width = 2 * (defaultWidth / 3)

        // A failed path lookup is logged and leaves filePath null. That only disables the fallback
        // decode and the path-based EXIF read.
        val filePath = try {
            BitmapUtils.getFilePathFromUri(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Decode through the content resolver first, then fall back to the file path
        var bitmap: Bitmap? = try {
            // If the application context is null, the !! throws and the catch below turns that
            // into a null bitmap.
            ExpressApplication.context!!.contentResolver?.openFileDescriptor(uri, "r")?.use { parcelFileDescriptor ->
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (bitmap == null && !filePath.isNullOrEmpty()) {
            bitmap = try {
                BitmapFactory.decodeFile(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        var scaledBitmap: Bitmap? = null
        if (bitmap != null) {
            // Get rotation from exif - prefer file path if available, otherwise try URI
            val rotation = if (!filePath.isNullOrEmpty()) {
                val pathRotation = BitmapUtils.getExifRotationFromPath(filePath)
                if (pathRotation == 0) BitmapUtils.getExifRotationFromUri(uri) else pathRotation
            } else {
                BitmapUtils.getExifRotationFromUri(uri)
            }
            try {
                val rotated = if (rotation != 0) BitmapUtils.rotateBitmap(bitmap, rotation) else bitmap
                scaledBitmap = BitmapUtils.scaleBitmap(rotated, width)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (scaledBitmap == null) {
            Toast.makeText(drawingBoard.context, "Image load error", Toast.LENGTH_SHORT).show()
        } else {
            val layerIndex = 0
            drawingBoard.addImage(layerIndex, scaledBitmap, "")
        }
    }

    /**
     * Marks the tab at index (as in tabViews) as the current one.
     */
    fun switchTab(index: Int) = updateTabColors(this, index)

    companion object {
        @JvmStatic
        fun activityOf(instance: PrintBoardFragment) = instance._mActivity

        @JvmStatic
        fun updateTabColors(instance: PrintBoardFragment, index: Int) {
            // Only the tab at index ends up selected, and an index outside 0..4 deselects every
            // tab. A selected text tab gets the first color; every other tab, a selected non-text
            // tab included, gets the second.
            for (i in instance.tabViews.indices) {
                instance.tabViews[i].isSelected = index == i
                if (instance.tabViews[i].isSelected && instance.tabViews[i] == instance.binding.tabs.tabText) {
                    instance.tabViews[i].tabTV.setTextColor(Color.parseColor("#303133"))
                } else {
                    instance.tabViews[i].tabTV.setTextColor(Color.parseColor("#909399"))
                }
            }
        }
    }

}
