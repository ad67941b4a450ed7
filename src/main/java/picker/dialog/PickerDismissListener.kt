package picker.dialog

import android.content.DialogInterface
import com.bigkoo.pickerview.view.BasePickerView

class PickerDismissListener(val pickerView: BasePickerView) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // Does nothing if k or its target is null.
        pickerView.k?.target?.dismiss()
    }
}
