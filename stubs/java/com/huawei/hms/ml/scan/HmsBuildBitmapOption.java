// Stand-in for HMS Scan Kit's HmsBuildBitmapOption (not served): margin and colours of a generated code image.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int margin;
    public final int bitmapColor;
    public final int backgroundColor;

    private HmsBuildBitmapOption(Creator creator) {
        this.margin = creator.margin;
        this.bitmapColor = creator.bitmapColor;
        this.backgroundColor = creator.backgroundColor;
    }

    public static class Creator {
        private int margin = 1;
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
