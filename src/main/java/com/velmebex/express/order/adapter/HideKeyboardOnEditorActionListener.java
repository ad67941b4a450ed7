/*
 * Hides the soft keyboard when the done action fires on a ClearImageEditText. It first drops the
 * field's focus, then walks from the stored context to its activity, window and decor view, and
 * asks the InputMethodManager to hide input for that window's token. Every path returns false, so
 * the action is never reported as consumed.
 */
package com.velmebex.express.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.velmebex.express.utils.AppUtilsKt;
import com.velmebex.widget.input.ClearImageEditText;

public final class HideKeyboardOnEditorActionListener implements TextView.OnEditorActionListener {
    public final ClearImageEditText editText;
    public final Context mContext;

    public HideKeyboardOnEditorActionListener(ClearImageEditText editText, Context context) {
        this.editText = editText;
        this.mContext = context;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if (actionId != 6) {
            return false;
        }
        // Clearing focusability drops the field's focus; re-enabling touch-mode focusability right
        // after lets a later tap focus it again.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(true);
        Activity activity = AppUtilsKt.getSupportActivity(mContext);
        // A missing activity, window, decor view or decor context skips hiding the keyboard, but
        // the focus change above has already happened.
        if (activity == null)
            return false;
        Window window = activity.getWindow();
        if (window == null)
            return false;
        View topView = window.getDecorView();
        if (topView == null || topView.getContext() == null)
            return false;
        InputMethodManager inputMethodManager = (InputMethodManager) topView.getContext().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(topView.getWindowToken(), 0);
        return false;
    }
}
