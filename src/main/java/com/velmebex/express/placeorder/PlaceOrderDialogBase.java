package com.velmebex.express.placeorder;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog base whose only constructor is protected and takes the Context the dialog shows in.
 */
public abstract class PlaceOrderDialogBase extends Dialog {

    protected PlaceOrderDialogBase(Context context) {
        super(context);
    }
    
}
