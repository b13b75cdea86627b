/*
 * Leaves all arguments unused and always returns an empty string.
 */
package com.bellabex.chuanqi;

// 设置发送的秒数
class HandleCountlySetPushDelay implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
