// Replacement for the FloydSteinbergDithering library's Utils: Floyd–Steinberg dithering to black and white, computed in Java.
package com.askjeffreyliu.floydsteinbergdithering;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Utils {

    /** A new ARGB_8888 bitmap of black and white pixels; the error of each pixel spreads 7/16, 3/16, 5/16, 1/16. */
    public static Bitmap floydSteinbergDithering(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] gray = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            gray[i] = 0.299f * Color.red(pixel) + 0.587f * Color.green(pixel) + 0.114f * Color.blue(pixel);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float value = gray[i];
                float quantized = value < 128 ? 0 : 255;
                float error = value - quantized;
                pixels[i] = quantized == 0 ? Color.BLACK : Color.WHITE;
                if (x + 1 < width) gray[i + 1] += error * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) gray[i + width - 1] += error * 3 / 16;
                    gray[i + width] += error * 5 / 16;
                    if (x + 1 < width) gray[i + width + 1] += error / 16;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** A new ARGB_8888 bitmap: each pixel black when its luminance is below 128, else white. */
    public static Bitmap binaryBlackAndWhite(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            float value = 0.299f * Color.red(pixel) + 0.587f * Color.green(pixel) + 0.114f * Color.blue(pixel);
            pixels[i] = value < 128 ? Color.BLACK : Color.WHITE;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
