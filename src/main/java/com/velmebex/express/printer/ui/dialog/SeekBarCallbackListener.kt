/*
 * Seek bar listener for PrintImageOpDialog. While the bar moves, it sets the bar's text to a value
 * centred on 50. On release it passes progress divided by max to the brightness callback for kind
 * 0, or to the contrast callback for any other kind. It then hides the view carrying tag 50331923
 * under the current activity's content.
 */
package com.velmebex.express.printer.ui.dialog

import android.view.View
import android.widget.SeekBar
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.printer.widget.PrintSeekBar

class SeekBarCallbackListener(private val owner: PrintImageOpDialog, private val kind: Int
	) : SeekBar.OnSeekBarChangeListener {
	override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
		when (kind) {
			0 -> {
				val max = seekBar.max
				// 以 50 为中点换算显示值
				val value = if (progress < 50) {
					progress - 50
				} else {
					50 - (max - progress)
				}
				val ps = seekBar as PrintSeekBar
				ps.setProgressText(value.toString())
			}
			else -> {
				val max = seekBar.max
				val secondaryValue = if (progress < 50) {
					progress - 50
				} else {
					50 - (max - progress)
				}
				val printSeekBar = seekBar as PrintSeekBar
				printSeekBar.setProgressText(secondaryValue.toString())
			}
		}
	}
	override fun onStartTrackingTouch(seekBar: SeekBar) {
	}
	override fun onStopTrackingTouch(seekBar: SeekBar) {
		when (kind) {
			0 -> {
				// For example, progress 25 of max 100 passes 0.25. A null callback is skipped, and
				// instance!! throws if the application instance is unset.
				owner.mBrightChangeLightCallback?.invoke(seekBar.progress * 1.0f / seekBar.max)
				val view = ExpressApplication.instance!!.currentActivity?.findViewById<View>(android.R.id.content)
				view?.findViewWithTag<View>(50331923)?.visibility = View.GONE
			}
			else -> {
				owner.mContrastChangeLightCallback?.invoke(seekBar.progress * 1.0f / seekBar.max)
				val view = ExpressApplication.instance!!.currentActivity?.findViewById<View>(android.R.id.content)
				view?.findViewWithTag<View>(50331923)?.visibility = View.GONE
			}
		}
	}
}
