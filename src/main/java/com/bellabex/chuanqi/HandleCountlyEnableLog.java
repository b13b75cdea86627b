/*
 * Takes no action on its arguments and always returns an empty string.
 */
package com.bellabex.chuanqi;

// 是否开启控制台的输出日志
class HandleCountlyEnableLog implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
