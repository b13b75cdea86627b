/*
 * Returns getNetState's bitmask in decimal: 0 none, 1 mobile, 2 Wi-Fi, 3 both.
 */
package com.bellabex.chuanqi;

// 获得网络状态
class HandleGetNetState implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return Integer.toString(app.getNetState());
    }
}
