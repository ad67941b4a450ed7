/*
 * Extension functions that turn parts of a TextView's text into tappable, colored links. Each
 * marked substring gets a ClickableSpan that runs its callback and reports the click to the
 * Sensors Data tracker, plus a color_169b foreground span. Setting LinkMovementMethod is what lets
 * the TextView deliver taps to those spans.
 */
package com.velmebex.express.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.velmebex.express.R

/**
 * Works like addClickSpannable but for two substrings; each span covers only the first occurrence,
 * because indexOf returns the first match.
 */
fun TextView.addRegisterClickSpannable(
    fullText: String, spannableText: String, clickListener: () -> Unit,
    spannableTwoText:String,clickTwoListener: () -> Unit
) {
    val fullSpannable = SpannableString(fullText)
    fullSpannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

    }, fullText.indexOf(spannableText), fullText.indexOf(spannableText) + spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    fullSpannable.setSpan(ForegroundColorSpan(resources.getColor( R.color.color_169b)), fullText.indexOf(spannableText), fullText.indexOf(spannableText) + spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


    fullSpannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickTwoListener.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

    }, fullText.indexOf(spannableTwoText), fullText.indexOf(spannableTwoText) + spannableTwoText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    fullSpannable.setSpan(ForegroundColorSpan(resources.getColor( R.color.color_169b)), fullText.indexOf(spannableTwoText), fullText.indexOf(spannableTwoText) + spannableTwoText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    // Without LinkMovementMethod, the ClickableSpans never receive touches.
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the tint that would otherwise show while a link is pressed.
    highlightColor = Color.TRANSPARENT
    this.text = fullSpannable
}

fun TextView.addClickSpannable(fullText: String, spannableText: String, clickListener: () -> Unit) {
    val fullSpannable = SpannableString(fullText)
    // For fullText "Agree to Terms" and spannableText "Terms", the span runs from index 9 to 14;
    // if the substring is missing, indexOf gives -1 and setSpan throws.
    fullSpannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

    }, fullText.indexOf(spannableText), fullText.indexOf(spannableText) + spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    fullSpannable.setSpan(ForegroundColorSpan(resources.getColor( R.color.color_169b)), fullText.indexOf(spannableText), fullText.indexOf(spannableText) + spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)


    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    this.text = fullSpannable
}
