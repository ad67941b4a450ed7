// Replacement for Android-PickerView's OptionsPickerView: up to three option wheels under a bar with cancel, title and submit.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

public class OptionsPickerView extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";

    public OnOptionsSelectListener selectListener;
    public WheelOptions wheels;
    public TextView titleText;
    public View topBar;
    public Button submitButton;
    public Button cancelButton;
    public int buttonTextColor = 0xFF057DFF;
    public int titleTextColor = 0xFF000000;
    public int topBarColor = 0xFFF5F5F5;
    public int pickerBackgroundColor = 0xFFFFFFFF;

    public OptionsPickerView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag())) {
            returnData();
        }
        dismiss();
    }

    /** Tells the select listener the wheels' centre items. */
    public void returnData() {
        if (selectListener != null && wheels != null) {
            int[] items = wheels.getCurrentItems();
            // Passes the submit button as the view, where the library passes the view the picker
            // was shown from.
            selectListener.onOptionsSelect(items[0], items[1], items[2], submitButton);
        }
    }
}
