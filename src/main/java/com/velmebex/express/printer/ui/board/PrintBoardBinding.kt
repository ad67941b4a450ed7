package com.velmebex.express.printer.ui.board

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.printer.ui.textbox.TextOperationView
import com.velmebex.express.printer.ui.view.DrawingBoard
import com.velmebex.express.printer.widget.PrintTextEditTextView
import com.velmebex.express.printer.widget.PrinterFrameLayout
import com.velmebex.widget.button.TabButton
import com.velmebex.widget.titlebar.TitleBar

/**
 * The views of print_fragment_board that PrintBoardFragment.getLayoutView looks up and keeps.
 */
class PrintBoardBinding {
    lateinit var textOperationView: TextOperationView
    lateinit var clearButton: AppCompatImageView
    lateinit var contentPfl: PrinterFrameLayout
    lateinit var contentShadow: View
    lateinit var drawingBoard: DrawingBoard
    lateinit var inputEdit: PrintTextEditTextView
    /** The text panel's listeners name the input so. */
    val printEditText: PrintTextEditTextView
        get() = inputEdit
    /** The preview button's listener names the input, its hint, the loading bar and the board's frame so. */
    val printTextEdit: PrintTextEditTextView
        get() = inputEdit
    /** The photo options' focus handlers name the input so. */
    val textEditView: PrintTextEditTextView
        get() = inputEdit
    val emptyHint: TextView
        get() = inputHint
    val progressBar: ProgressBar
        get() = loading
    val printerFrameLayout: PrinterFrameLayout
        get() = contentPfl
    lateinit var loading: ProgressBar
    lateinit var root: ConstraintLayout
    lateinit var titleBar: TitleBar
    lateinit var inputHint: TextView
    lateinit var tabs: PrintBoardTabsBinding
    /** The tab handlers name the tab bar so. */
    val appIndexBinding: PrintBoardTabsBinding
        get() = tabs
    val tabsBinding: PrintBoardTabsBinding
        get() = tabs
}

/**
 * The views of the board's tab bar (print_layout_main_tabs).
 */
class PrintBoardTabsBinding {
    lateinit var blankLine: View
    lateinit var bottomBg: View
    lateinit var indicator: View
    val indicatorView: View
        get() = indicator
    /** The image tab's handler names the indicator so. */
    val viewPageGoodsInChoose: View
        get() = indicator
    /** The text tab's handler (SelectTabClickListener) names its own tab so. */
    val tabButton: TabButton
        get() = tabText
    lateinit var tabBarCode: TabButton
    lateinit var tabImage: TabButton
    lateinit var tabQrCode: TabButton
    lateinit var tabText: TabButton
    lateinit var tabTextBox: TabButton
}
