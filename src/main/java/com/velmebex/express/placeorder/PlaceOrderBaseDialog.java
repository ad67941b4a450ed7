/*
 * Abstract Dialog base whose constructor only forwards the given Context to Dialog.
 */
package com.velmebex.express.placeorder;

import android.app.Dialog;
import android.content.Context;

public abstract class PlaceOrderBaseDialog extends Dialog {
    protected PlaceOrderBaseDialog(Context context) {
        super(context);
    }
}
