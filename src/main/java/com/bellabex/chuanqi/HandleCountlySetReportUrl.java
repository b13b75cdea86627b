/*
 * Accepts the call without reading arg; the result is empty.
 */
package com.bellabex.chuanqi;

// 设置上传的网址
class HandleCountlySetReportUrl implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
