// Replacement for Android-PickerView's OnDismissListener: told when a picker has been dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
