/*
 * Stand-in for the channel SDK's entry point. init and exit report success to the notifiers
 * that Platform keeps (there is no server to check the product code and key); the lifecycle
 * calls do nothing. Every call's name is kept in order where a run can read it.
 */
package com.ztjsyuc;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public final List<String> calls = new ArrayList<String>();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        calls.add("init");
        if (Platform.getInstance().initNotifier != null)
            Platform.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        calls.add("exit");
        if (Platform.getInstance().exitNotifier != null)
            Platform.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) { calls.add("onCreate"); }
    public void onStart(Activity activity) { calls.add("onStart"); }
    public void onRestart(Activity activity) { calls.add("onRestart"); }
    public void onPause(Activity activity) { calls.add("onPause"); }
    public void onResume(Activity activity) { calls.add("onResume"); }
    public void onStop(Activity activity) { calls.add("onStop"); }
    public void onDestroy(Activity activity) { calls.add("onDestroy"); }
    public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }
}
