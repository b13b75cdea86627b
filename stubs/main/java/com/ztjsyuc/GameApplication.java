/*
 * Stand-in for the channel SDK's (com.ztjsyuc) application class: it keeps the application so
 * that the other SDK stand-ins can read the app's manifest.
 */
package com.ztjsyuc;

import android.app.Application;

public class GameApplication extends Application {
    static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
