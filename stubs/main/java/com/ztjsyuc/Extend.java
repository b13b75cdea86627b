/*
 * Stand-in for the channel SDK's channel settings: extras come from the application's
 * meta-data in the manifest; the stand-in is no channel, so its type is 0.
 */
package com.ztjsyuc;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public String getExtrasConfig(String name) {
        try {
            Bundle metaData = GameApplication.instance.getPackageManager().getApplicationInfo(
                    GameApplication.instance.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getChannelType() {
        return 0;
    }
}
