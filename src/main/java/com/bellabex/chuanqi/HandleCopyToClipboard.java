/*
 * Copies arg as plain text, labelled "label", to the system clipboard on the UI thread. It returns
 * an empty string before the copy runs, and does nothing when no clipboard service is available.
 */
package com.bellabex.chuanqi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

// 调用系统剪切板
class HandleCopyToClipboard implements IHandler {
    @Override
    public String handle(final AppInterface app, String fun, final String arg, String key) throws Exception {
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 获取【剪切板】管理器
                ClipboardManager clipboard = (ClipboardManager)app._activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    // 把传来的字符串复制到剪切板, 以便在别处粘贴
                    ClipData clipData = ClipData.newPlainText("label", arg);
                    clipboard.setPrimaryClip(clipData);
                }
            }
        });
        return "";
    }
}
