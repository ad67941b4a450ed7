// Replacement for wildma IDCardCamera's FileUtils: the folder the card photos are kept in.
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /** The app's external files folder, or its internal one when no external storage is mounted. */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
