/*
 * Reports whether the file at the configured path exists, and logs the result.
 */
package app.location.vdr;

import com.huawei.location.vdr.VdrManager;

import config.VdrConfig;

import java.io.File;

import logging.Logger2;

import util.reflect2.HandleTypeMap;

public final class VdrFileManager {
    public HandleTypeMap entry;
    public String path;
    public VdrManager vdrManager;

    public static boolean fileExists() {
        final File file = new File(VdrConfig.filePath);
        // exists() runs twice, so the logged and returned values can differ if the file changes in
        // between.
        Logger2.e("VdrFileManager", "the file isFileExist is " + file.exists());
        return file.exists();
    }
}
