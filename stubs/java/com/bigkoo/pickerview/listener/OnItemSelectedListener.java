// Replacement for Android-PickerView's OnItemSelectedListener: told the index a WheelView settles on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
