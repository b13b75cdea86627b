/*
 * Puts recording behind the microphone permission. Without it, asks the system for the permission
 * with request code 1 and returns "false"; with it, dispatches call_realstart_media_record through
 * jsonCall and returns an empty string, discarding that call's result.
 */
package com.bellabex.chuanqi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

class HandleCheckMediaRecord implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        // 检测录音权限
        if(ActivityCompat.checkSelfPermission(app._activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 要求安卓系统显示授权对话框，授权结果异步返回
            ActivityCompat.requestPermissions(app._activity,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return "false";
        }
        else {
            AppInterface.jsonCall("call_realstart_media_record", "", "");
            return "";
        }
    }
}
