package com.velmebex.express.printer.ui.view;

import android.view.View;

import app.text.ItemEditState;

/**
 * Lets a layout position any item view from its own stored bounds.
 */
public interface PrinterLayoutItem {
    View getView();

    void layoutToBounds();

    ItemEditState getBounds();
}
