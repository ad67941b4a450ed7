package com.velmebex.express.placeorder;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog base whose only constructor is protected and takes no arguments.
 */
public abstract class PlaceOrderDialogBase extends Dialog {

    protected PlaceOrderDialogBase() {
        super((Context) null);
    }
    
}
