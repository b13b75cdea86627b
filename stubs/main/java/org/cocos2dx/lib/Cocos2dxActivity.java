/*
 * Stand-in for the Cocos2d-x engine's activity: there is no engine or GL view here, so
 * runOnGLThread queues the runnable on the main looper, run later as the engine's GL thread would.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
