/*
 * Stand-in for the engine's native side of AppInterface.jsonCallback, that is the game's script:
 * a Robolectric shadow that prints each callback and keeps them in order where a run can read them.
 */
package org.cocos2dx.lib;

import com.bellabex.chuanqi.AppInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AppInterface.class)
public class ShadowAppInterface {
    /**
     * Each callback as {fun, key, result}.
     */
    public static final List<String[]> callbacks = new ArrayList<String[]>();

    @Implementation
    public static void jsonCallback(String fun, String key, String result) {
        System.out.println("callback\t" + fun + "\t" + key + "\t" + result);
        callbacks.add(new String[] {fun, key, result});
    }
}
