/*
 * Returns _batteryLevel as a decimal string; it is 0 until the battery receiver first runs.
 */
package com.bellabex.chuanqi;

// 获得电量
class HandleGetBatteryLevel implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        return Integer.toString(app._batteryLevel);
    }
}
