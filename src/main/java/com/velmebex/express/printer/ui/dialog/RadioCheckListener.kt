package com.velmebex.express.printer.ui.dialog

import android.view.View
import android.widget.RadioGroup
import com.velmebex.express.R

/**
 * kind 0 handles the mode group, 1 the density group (InstalmentCreditFragment handles its phase
 * group itself); the listener must be the PrintSettingDialog.
 */
class RadioCheckListener(private val listener: View.OnCreateContextMenuListener, private val kind: Int
	) : RadioGroup.OnCheckedChangeListener {
	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		when (kind) {
			0 -> {
				val psd = listener as PrintSettingDialog
				// An unknown checked id returns without changing the setting.
				psd.setting.contentType = when (checkedId) {
					R.id.image_text -> 1
					R.id.text -> 2
					R.id.text_test -> 3
					else -> return
				}
			}
			1 -> {
				val psd = listener as PrintSettingDialog
				psd.setting.density = when (checkedId) {
					R.id.light -> 0
					R.id.miderate -> 1
					R.id.dark -> 2
					else -> return
				}
			}
		}
	}
}
