/*
 * Starts the app as a device does: SplashActivity, with the manifest's permissions granted or
 * not, hands over to the MainActivity it asks for once its splash ends.
 */
package com.bellabex.chuanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

class Launch {
    static ActivityController<MainActivity> main(boolean granted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (granted)
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                    app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }
}
