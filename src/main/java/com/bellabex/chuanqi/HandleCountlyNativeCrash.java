/*
 * Blocks the calling thread for five seconds, then returns an empty string.
 */
package com.bellabex.chuanqi;

import android.os.SystemClock;

// 收集原生日志
class HandleCountlyNativeCrash implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        SystemClock.sleep(5000);
        return "";
    }
}
