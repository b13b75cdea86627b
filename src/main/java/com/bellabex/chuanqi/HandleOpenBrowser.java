/*
 * Opens arg, a URL, with an ACTION_VIEW intent on the UI thread, so the device's browser shows
 * it. It returns an empty string before the intent is sent.
 */
package com.bellabex.chuanqi;

import android.content.Intent;
import android.net.Uri;

// 打开浏览器
class HandleOpenBrowser implements IHandler {
    @Override
    public String handle(final AppInterface app, String fun, final String arg, String key) throws Exception {
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app._activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
            }
        });
        return "";
    }
}
