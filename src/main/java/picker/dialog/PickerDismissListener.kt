package picker.dialog

import android.content.DialogInterface
import com.bigkoo.pickerview.view.BasePickerView

class PickerDismissListener(val pickerView: BasePickerView) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // Does nothing if no dismiss listener is set.
        pickerView.onDismissListener?.onDismiss(pickerView)
    }
}
