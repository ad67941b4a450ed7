/*
 * Pairs a long value with the text a picker wheel shows; getPickerViewText returns only the label,
 * so the value never appears on screen.
 */
package com.velmebex.express.operation;

import com.bigkoo.pickerview.model.IPickerViewData;

public final class LabeledPickerItem implements IPickerViewData {
    public final long value;
    public final String label;

    public LabeledPickerItem(long value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final String getPickerViewText() {
        return this.label;
    }
}
