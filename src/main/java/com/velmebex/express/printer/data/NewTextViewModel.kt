package com.velmebex.express.printer.data

import android.graphics.Color
import android.view.Gravity
import app.text.TextParams

class NewTextViewModel:PrinterViewModel() {
    //文本
    var text=""
    //提示语
    var textHint=""
    //文本大小
    var textSize=16f
    //文本颜色
    var textColor=Color.parseColor("#303133")
    //居中方向
    var gravity=Gravity.CENTER
    var bold=false
    var italic=false
    var underline=false
    var deleteLine=false
    //行间距
    var lineSpacingExtraMul=0f
    /**
     * Progress values are stored apart from textSize and lineSpacingExtraMul, and nothing here
     * keeps them in step.
     */
    var textSizeProgress=0
    var lineSpacingExtraMulProgress=0
    //its content is being edited in the board's input
    var isEditing=false
    //a box added from the board's text-box tab, to be edited in place
    var editable=false
    /**
     * The style the item was edited with; null until one is stored.
     */
    var textParams: TextParams?=null
}
