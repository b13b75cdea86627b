/*
 * Holds the caller's thread for five seconds and returns an empty string, ignoring its arguments.
 */
package com.bellabex.chuanqi;

import android.os.SystemClock;

// 收集脚本调试日志
class HandleCountlyScriptError implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        SystemClock.sleep(5000); // 暂停5秒
        return "";
    }
}
