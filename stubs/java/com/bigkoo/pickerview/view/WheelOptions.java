// Replacement for Android-PickerView's WheelOptions: the options picker's three wheels and the looks they share.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.lib.WheelView;

public class WheelOptions {
    public WheelView firstWheel;
    public WheelView secondWheel;
    public WheelView thirdWheel;
    /** Whether the second and third wheels follow the first (their lists depend on its item). */
    public boolean linkage;
    public float lineSpacingMultiplier;
    public int dividerColor;
    public int centerTextColor;
    public WheelView.DividerType dividerType;

    /** The centre item of each wheel. */
    public int[] getCurrentItems() {
        return new int[]{firstWheel.getCurrentItem(), secondWheel.getCurrentItem(), thirdWheel.getCurrentItem()};
    }
}
