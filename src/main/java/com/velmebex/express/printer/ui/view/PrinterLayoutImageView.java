/*
 * getView returns the view itself, and getBounds returns the same ImageModel the constructor
 * stored. Changes to that model's x, y, width or height therefore take effect on the view only
 * when layoutToBounds runs again.
 */
package com.velmebex.express.printer.ui.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velmebex.express.R;

import com.velmebex.express.printer.data.ImageModel;
import com.velmebex.express.printer.data.PrinterViewModel;

/**
 * A printer layout item drawn as an image and positioned from its ImageModel.
 */
public final class PrinterLayoutImageView extends AppCompatImageView implements PrinterLayoutItem {
    public final ImageModel element;

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void layoutToBounds() {
        // The int casts apply after the sums, so fractional values such as x 10.7 and width 20.5
        // give left 10 and right (int) 31.2 = 31.
        layout((int) this.element.x, (int) this.element.y, (int) (this.element.x + this.element.width), (int) (this.element.y + this.element.height));
    }

    @Override
    public final PrinterViewModel getBounds() {
        return this.element;
    }

    public PrinterLayoutImageView(Context context, ImageModel imageItemModel) {
        super(context);
        this.element = imageItemModel;
        setBackgroundResource(R.drawable.printer_view_bg);
        setPadding(1, 1, 1, 1);
    }
}
