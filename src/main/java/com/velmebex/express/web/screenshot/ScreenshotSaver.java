/*
 * Saves a bitmap as a quality-30 JPEG under a fixed external-storage prefix, with the current
 * millisecond time appended to each name. Loading the class also starts a background thread and
 * builds two mode-0 observers bound to that thread's handler.
 */
package com.velmebex.express.web.screenshot;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

public final class ScreenshotSaver {
    public static final String savePath;

    static {
        // IO线程Handler
        HandlerThread handlerThread = new HandlerThread("uriobserver");
        handlerThread.start();
        // Observers built with this handler get their change callbacks on the background thread,
        // not the main thread.
        Handler observerHandler = new Handler(handlerThread.getLooper());
        // UI线程Handler
        Handler mainHandler = new Handler(Looper.getMainLooper());

        new UriObserver(observerHandler, 0);
        new UriObserver(observerHandler, 0);

        // The result ends in /VideoScreen/video-screen-pic-, so a save when the clock reads 123 ms
        // writes a file ending in video-screen-pic-123.jpg.
        StringBuilder sb = new StringBuilder();
        sb.append(PathUtils.getExternalStoragePath());
        sb.append("/VideoScreen/");
        String str = "video-screen-pic-";
        sb.append(str);
        savePath = sb.toString();
        PathUtils.getExternalStoragePath();
    }

    /**
     * 存储录屏最后一帧到本地
     *
     * @param bitmap 录屏最后一帧
     */
    public static final void saveScreenshot(Bitmap bitmap) {
        // 保存到本地
        boolean result = ImageUtils.save(bitmap, savePath + System.currentTimeMillis() + ".jpg", Bitmap.CompressFormat.JPEG, 30);
        // Only success is logged; a failed save or a null bitmap produces no message.
        if (bitmap != null && result) {
            LogUtils.i("存储录屏最后一帧成功");
        }
    }

}
