// Replacement for Android-PickerView's IPickerViewData: an option item that supplies its own wheel text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
