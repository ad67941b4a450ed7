/*
 * Wraps a number for a picker wheel and formats its text according to style.
 */
package com.velmebex.express.operation;

import com.bigkoo.pickerview.model.IPickerViewData;

public final class NumberPickerItem implements IPickerViewData {
    public final int style;
    public final int number;

    public NumberPickerItem(int number, int style) {
        this.style = style;
        this.number = number;
    }

    @Override
    public final String getPickerViewText() {
        switch (this.style) {
            case 0:
                // Style 0 pads single digits to two, so 7 shows 07 while 12 stays 12.
                return this.number < 10 ? "0" + this.number : String.valueOf(this.number);
            default:
                // Every other style pads only zero, so 0 shows 00 but 7 stays 7.
                return this.number == 0 ? "00" : String.valueOf(this.number);
        }
    }
}
