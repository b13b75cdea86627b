/*
 * Returns an empty string; the argument is neither logged nor stored.
 */
package com.bellabex.chuanqi;

// 奔溃日志输出函数
class HandleCountlyLogInfo implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
