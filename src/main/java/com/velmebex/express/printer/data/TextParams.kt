/*
 * Stores a text item's style, such as sizes, flags, alignment, spacing, padding and slider
 * progress, plus SpecialText entries keyed by string in a LinkedHashMap, which keeps insertion
 * order.
 */
package com.velmebex.express.printer.data

import java.util.LinkedHashMap

/**
 * The generated copy() is shallow, so a copy shares the same specialTextMap instance.
 */
data class TextParams(
    //实时大小
    var textSize:Float = 0f,
    //修改后的大小
    var newTextSize:Float = 0f,
    var bold:Boolean=false,
    var italic:Boolean=false,
    var underline:Boolean=false,
    var deleteLine:Boolean=false,
    var gravity:Int=0,
    //实时字体间距
    var lineSpacingExtraMul:Float = 0f,
    var baseLineSpacingExtraMul:Double = 1.0,
    //实时左边距
    var paddingLeft:Int=0,
    //实时右边距
    var paddingRight:Int=0,
    var specialTextMap:LinkedHashMap<String, SpecialText> = LinkedHashMap(),
    var textSizeProgress:Int=0,
    var lineSpacingExtraMulProgress:Int=0
)
