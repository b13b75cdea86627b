/*
 * Returns an empty string; the requested size is neither parsed nor kept.
 */
package com.bellabex.chuanqi;

// 设置日志大小上限
class HandleCountlySetSizeLimit implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
