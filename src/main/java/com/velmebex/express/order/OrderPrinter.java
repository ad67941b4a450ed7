/*
 * Subclass of PrintPP that only passes its Context on to the parent constructor.
 */
package com.velmebex.express.order;

import android.content.Context;

import com.example.sdk.PrintPP;

public final class OrderPrinter extends PrintPP {
    public OrderPrinter(Context context) {
        super(context);
    }
}
