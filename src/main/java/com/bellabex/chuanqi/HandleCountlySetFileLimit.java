/*
 * Returns an empty string; no limit is read from arg or stored.
 */
package com.bellabex.chuanqi;

// 设置奔溃日志的数量
class HandleCountlySetFileLimit implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
