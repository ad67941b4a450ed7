/*
 * Supplies the root directory path for images, taken from FileUtils and ending in a separator.
 */
package com.wildma.idcardcamera.global;

import android.content.Context;

import com.wildma.idcardcamera.utils.FileUtils;

import java.io.File;

public class ImageRootPath {

    public static final String APP_NAME = "IDCardCamera";

    /**
     * 获取根目录
     */
    public static String getDirRootPath(Context context) {
        // The trailing separator lets callers append a file name directly.
        return FileUtils.getRootPath(context) + File.separator;
    }
}
