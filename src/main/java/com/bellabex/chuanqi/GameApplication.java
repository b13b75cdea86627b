/*
 * Application class whose onCreate only delegates to the com.ztjsyuc base class.
 */
package com.bellabex.chuanqi;

public class GameApplication extends com.ztjsyuc.GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
