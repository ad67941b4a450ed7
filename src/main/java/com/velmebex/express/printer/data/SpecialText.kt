package com.velmebex.express.printer.data

/**
 * Every field has a default, so SpecialText() means plain text with no styling.
 */
data class SpecialText(
    //加粗
    var bold:Boolean=false,
    //倾斜
    var italic:Boolean=false,
    //下划线
    var underline:Boolean=false,
    //删除线
    var deleteLine:Boolean=false,
    //选择的文本
    var select:String="",
    //尺寸增幅
    var textSize:Float=0f
)
