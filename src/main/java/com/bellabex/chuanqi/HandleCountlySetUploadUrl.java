/*
 * Reads nothing from arg and always answers with an empty string.
 */
package com.bellabex.chuanqi;

// 设置上传的网址地址
class HandleCountlySetUploadUrl implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return "";
    }
}
