/*
 * Ignores all arguments and returns an empty string without clearing anything.
 */
package com.bellabex.chuanqi;

// 清除奔溃日志，错误日志的数据
class HandleCountlyClearData implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
