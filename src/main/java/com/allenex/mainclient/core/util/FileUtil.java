/*
 * Resolves the app-specific download directory and creates it if missing.
 */
package com.allenex.mainclient.core.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 下载文件的存放目录，以 / 结尾
     */
    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir("download");
        // Null when external storage is unavailable, so internal storage is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
