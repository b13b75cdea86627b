/*
 * Returns this process's memory as JSON. The ActivityManager is asked about _myPid alone, and the
 * first result's proportional set size, shared dirty total and private dirty total, in kilobytes,
 * go under pss, rss and uss.
 */
package com.bellabex.chuanqi;

import android.os.Debug;

import org.json.JSONObject;

// 获得内存状态
class HandleGetMemStatus implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        JSONObject root = new JSONObject();
        int[] pids = {app._myPid};
        Debug.MemoryInfo info = app._activityMgr.getProcessMemoryInfo(pids)[0];
        root.put("pss", info.getTotalPss()); // The proportional set size
        root.put("rss", info.getTotalSharedDirty()); // The shared dirty memory
        root.put("uss", info.getTotalPrivateDirty()); // The private dirty memory
        return root.toString();
    }
}
