/*
 * Discards its arguments and answers every call with an empty string.
 */
package com.bellabex.chuanqi;

// 输出警告日志(警告，应用可以工作，但是功能没有不完全)
class HandleCountlyLogWarn implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
