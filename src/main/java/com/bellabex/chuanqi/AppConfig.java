/*
 * Holds avatar sizes and the external cache path; init points the path at a cache folder inside
 * the app's external files directory and creates it, keeping the previous value if anything
 * throws.
 */
package com.bellabex.chuanqi;

import android.app.Activity;

import java.io.File;

public class AppConfig {
    static final int AVATAR_LARGE_SIZE = 256;   // 大头像大小
    static final int AVATAR_SMALL_SIZE = 64;    // 小头像大小

    static String EXTERNAL_CACHE_DIR = "";        // 外部缓存目录

    static void init(Activity activity) {
        try {
            EXTERNAL_CACHE_DIR = activity.getExternalFilesDir(null).getParent() + "/files/cache/";
            new File(EXTERNAL_CACHE_DIR).mkdirs();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
