/*
 * Common view contract for printer layout items: the View, its bounds model and its placement.
 */
package com.velmebex.express.printer.ui.view;

import android.view.View;

import com.velmebex.express.printer.data.PrinterViewModel;

public interface PrinterLayoutItem {
    View getView();

    void layoutToBounds();

    PrinterViewModel getBounds();
}
