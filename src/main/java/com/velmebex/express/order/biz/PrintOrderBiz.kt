/*
 * Holds UI helpers for printing orders: rendering a waybill receipt to a bitmap, one-shot
 * window-focus callbacks, a tooltip over the receiver field, a printer status check with an
 * upgrade notice, and a clipboard paste prompt. Printer state lives in VelmeBexPrinter.
 * checkPrinterStatus refreshes it off the main thread, and showRestrictPeriPageAlert later reads
 * and clears its needsUpgrade flag, so the check has to run before the alert can fire. The class
 * keeps no state of its own.
 */
package com.velmebex.express.order.biz

import androidx.emoji2.font.TextJoiner
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.velmebex.common.CommonHelper
import com.velmebex.enterpriseuser.task.MeowResData
import com.velmebex.express.R
import com.velmebex.express.order.AlisonReceiptPreviewView
import com.velmebex.express.order.AlisonReceiptPreviewView576
import com.velmebex.express.order.VelmeBexPrinter
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase

import org.jetbrains.anko.alert
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintOrderBiz {

    /**
     * Fills a receipt layout offscreen from the order data, measures and lays it out, then draws
     * it into a new bitmap. It returns null only when context is null.
     */
    fun buildReceiptBitmap(context: Context?, meowResData: MeowResData): Bitmap? {
        context ?: return null

        val view: View
        // Both branches fill the same fields by the same rules and differ only in the layout class
        // and the exact width they are measured to: 576 px here, 384 px in the else branch.
        val productType = VelmeBexPrinter.deviceName
        // PeriPage+ and FlashToy-F2 printers use the wide 576px receipt layout
        if (productType.contains("PeriPage+", false) || productType.startsWith("FlashToy-F2", false)) {
            view = AlisonReceiptPreviewView576(context)
            val options =
                HmsBuildBitmapOption.Creator().setBitmapMargin(0).setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.TRANSPARENT).create()
            // The barcode encodes encrypt_recent_pno as Code 128 at 620 by 180 px, with black
            // bars, a transparent background and no margin, while the parcel number printed as
            // text is meow_pno.
            val waybillBitmap = ScanUtil.buildBitmap(
                meowResData.encrypt_recent_pno,
                HmsScanBase.CODE128_SCAN_TYPE,
                620,
                180,
                options
            )
            view.findViewById<ImageView>(R.id.barcodeView).setImageBitmap(waybillBitmap)

            view.findViewById<TextView>(R.id.parcelNo).text = meowResData.meow_pno.toString()
            view.findViewById<TextView>(R.id.deliveryFrom).text =
                "From\n" + meowResData.src_abbreviation

            // The address is detail, district and city joined by tabs, then a tab, the province, a
            // space and the postal code; for example "A", "B", "C", "D", "E" renders as
            // "A\tB\tC\tD E".
            view.findViewById<TextView>(R.id.deliveryDetailAddress).text =
                CommonHelper.concatStrings(
                    meowResData.src_detail_address,
                    "\t",
                    meowResData.src_district_name,
                    "\t",
                    meowResData.src_city_name
                ).append("\t").append(meowResData.src_province_name).append(" ")
                    .append(meowResData.src_postal_code).toString()

            view.findViewById<TextView>(R.id.deliveryUser).text =
                meowResData.src_name + "\n" + meowResData.src_phone
            view.findViewById<TextView>(R.id.deliveryTo).text =
                "To" + "\n" + meowResData.dst_abbreviation

            view.findViewById<TextView>(R.id.receiveDetailAddress).text =
                CommonHelper.concatStrings(
                    meowResData.dst_detail_address,
                    "\t",
                    meowResData.dst_district_name,
                    "\t",
                    meowResData.dst_city_name
                ).append("\t").append(meowResData.dst_province_name).append(" ")
                    .append(meowResData.dst_postal_code).toString()

            view.findViewById<TextView>(R.id.receiveUser).text =
                meowResData.dst_name + "\n" + meowResData.dst_phone

            // The COD flag is only ever made visible here; when COD is off or has no amount, it
            // keeps whatever visibility the layout gives it.
            if (meowResData.cod_enabled && meowResData.cod_amount != null) {
                view.findViewById<TextView>(R.id.codFlag).visibility = View.VISIBLE
            }

            // If both remark and delivery note are empty, the divider and remark text are hidden.
            // If only the note is empty, the remark shows alone. Otherwise the note is joined
            // after the remark by TextJoiner.join with a newline.
            if (TextUtils.isEmpty(meowResData.remark) && TextUtils.isEmpty(meowResData.fh_delivery_note)) {
                view.findViewById<View>(R.id._remarks_split).visibility = View.GONE
                view.findViewById<TextView>(R.id._remarks_order).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id._remarks_split).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id._remarks_order).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id._remarks_order).text =
                    if (TextUtils.isEmpty(meowResData.fh_delivery_note)) {
                        meowResData.remark
                    } else {
                        TextJoiner.join(
                            meowResData.remark,
                            "\n",
                            meowResData.fh_delivery_note
                        )
                    }
            }

            // Width is exact and height unspecified, so the view grows to fit its content; longer
            // remarks or addresses give a taller receipt bitmap.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(576, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        } else {
            view = AlisonReceiptPreviewView(context)
            val options =
                HmsBuildBitmapOption.Creator().setBitmapMargin(0).setBitmapColor(Color.BLACK)
                    .setBitmapBackgroundColor(Color.TRANSPARENT).create()
            val barcode = ScanUtil.buildBitmap(
                meowResData.encrypt_recent_pno,
                HmsScanBase.CODE128_SCAN_TYPE,
                620,
                180,
                options
            )
            view.findViewById<ImageView>(R.id.barcodeView).setImageBitmap(barcode)

            view.findViewById<TextView>(R.id.parcelNo).text = meowResData.meow_pno.toString()
            view.findViewById<TextView>(R.id.deliveryFrom).text =
                "From\n" + meowResData.src_abbreviation

            view.findViewById<TextView>(R.id.deliveryDetailAddress).text =
                CommonHelper.concatStrings(
                    meowResData.src_detail_address,
                    "\t",
                    meowResData.src_district_name,
                    "\t",
                    meowResData.src_city_name
                ).append("\t").append(meowResData.src_province_name).append(" ")
                    .append(meowResData.src_postal_code).toString()

            view.findViewById<TextView>(R.id.deliveryUser).text =
                meowResData.src_name + "\n" + meowResData.src_phone
            view.findViewById<TextView>(R.id.deliveryTo).text =
                "To\n" + meowResData.dst_abbreviation

            view.findViewById<TextView>(R.id.receiveDetailAddress).text =
                CommonHelper.concatStrings(
                    meowResData.dst_detail_address,
                    "\t",
                    meowResData.dst_district_name,
                    "\t",
                    meowResData.dst_city_name
                ).append("\t").append(meowResData.dst_province_name).append(" ")
                    .append(meowResData.dst_postal_code).toString()

            view.findViewById<TextView>(R.id.receiveUser).text =
                meowResData.dst_name + "\n" + meowResData.dst_phone

            if (meowResData.cod_enabled && meowResData.cod_amount != null) {
                view.findViewById<TextView>(R.id.codFlag).visibility = View.VISIBLE
            }

            if (TextUtils.isEmpty(meowResData.remark) && TextUtils.isEmpty(meowResData.fh_delivery_note)) {
                view.findViewById<View>(R.id._remarks_split).visibility = View.GONE
                view.findViewById<TextView>(R.id._remarks_order).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id._remarks_split).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id._remarks_order).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id._remarks_order).text =
                    if (TextUtils.isEmpty(meowResData.fh_delivery_note)) {
                        meowResData.remark
                    } else {
                        TextJoiner.join(
                            meowResData.remark,
                            "\n",
                            meowResData.fh_delivery_note
                        )
                    }
            }

            view.measure(
                View.MeasureSpec.makeMeasureSpec(384, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }
        // Layout must follow measure so every child gets its bounds before draw; without it the
        // children keep zero bounds and draw nothing.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // ARGB_8888 keeps an alpha channel, so areas the view leaves undrawn, such as the barcode
        // background, stay transparent in the bitmap.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The listener removes itself after the first focus change, so callback runs at most once, and
     * only if that first change is a gain of focus.
     */
    fun addWindowFocusCallback(activity: FragmentActivity, callback: () -> Unit) {
        activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
            OneShotWindowFocusListener(activity, callback)
        )
    }

    /**
     * Builds a text bubble sized to its content and shows it above the anchor. It returns the
     * window so the caller can dismiss it later, or null without a context.
     */
    fun showReceiverTooltip(context: Context?, anchor: TextView): PopupWindow? {
        context ?: return null
        val textView = TextView(context)
        textView.text = context.getResources().getString(R.string.check_receiver_info)
        textView.background =
            context.getResources().getDrawable(R.drawable.red_paopao)
        // measure(0, 0) passes UNSPECIFIED specs, so the text view reports its natural size, which
        // then becomes the popup's fixed size.
        textView.measure(0, 0)
        val popupWindow = PopupWindow(
            textView,
            textView.measuredWidth,
            textView.measuredHeight,
            true
        )
        // A transparent background drawable together with outside-touchable lets a tap outside the
        // bubble dismiss the popup, while the bubble's own drawable stays visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // showAsDropDown puts the popup under the anchor, and shifting it up by both heights puts
        // its bottom edge at the anchor's top. Example: an anchor of 40 px and a bubble of 60 px
        // give yoff -100, so the bubble sits in the 60 px just above the anchor.
        popupWindow.showAsDropDown(
            anchor,
            0,
            -(textView.measuredHeight + anchor.height)
        )
        return popupWindow
    }

    /**
     * Asks the connected printer for its state off the main thread (VelmeBexPrinter.printerReady,
     * needsUpgrade), then runs callback on the main thread while the activity lives.
     */
    fun checkPrinterStatus(activity: FragmentActivity, callback: () -> Unit) {
        // lifecycleScope is cancelled when the activity is destroyed, so callback never runs for a
        // dead activity; after the IO work it resumes on the main dispatcher.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { VelmeBexPrinter.checkPrinterVersion() }
            callback()
        }
    }

    /**
     * Returns true when context is null or the upgrade alert was shown, and false when no upgrade
     * is pending.
     */
    fun showRestrictPeriPageAlert(context: Context?): Boolean {
        context ?: return true
        val needsUpgrade = VelmeBexPrinter.needsUpgrade
        // The flag is cleared before the alert is shown, so each flagged upgrade gives one alert,
        // and a second call right after returns false.
        VelmeBexPrinter.needsUpgrade = false
        return if (needsUpgrade) {
            context.alert {
            }.show()
            true
        } else false
    }

    /**
     * Offers the text of the clipboard's first item in a dialog titled with pasteContent, and
     * confirming with the titleResId button passes that text to callback. Any exception is printed
     * and swallowed, so a failure simply shows no dialog.
     */
    fun copyFromClipboard(context: Context?, callback: ((CharSequence?) -> Unit)?, titleResId: Int = R.string.paste) {
        try {
            if (context != null) {
                val clipboard = context.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                if (clipboard.hasPrimaryClip()) {
                    val clipData: CharSequence? =
                        clipboard.primaryClip?.getItemAt(0)
                            ?.text

                    // Empty clips, and items with no text, which give null here, are skipped
                    // without a dialog.
                    if (!TextUtils.isEmpty(clipData)) {
                        val resources = context.getResources()
                        val clipText = clipboard.primaryClip?.let {
                            it.getItemAt(0)?.text
                        }
                        context.alert(
                            clipText.toString(),
                            resources.getString(R.string.pasteContent)
                        ) {
                            positiveButton(titleResId) { callback?.invoke(clipData) }
                        }.show()

                        // The clipboard is emptied as soon as the dialog appears, not when the
                        // user confirms, so the next call finds empty text and offers nothing; the
                        // callback still receives the text captured in clipData.
                        clipboard.text = ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadContent(lifecycleOwner: LifecycleOwner, address: String) {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
        }
    }
}
