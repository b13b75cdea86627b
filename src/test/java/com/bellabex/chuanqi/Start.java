/*
 * The start: launches the app under Robolectric on a device whose user allowed its permissions,
 * then plays the game script in the file named by -Dcalls, a call a line (function, arg and key
 * separated by tabs), printing each answer; ShadowAppInterface prints the callbacks the app
 * sends back. Named so that the plain test run skips it:
 *   mvn -q test -Dtest=Start -Dcalls=calls.tsv
 */
package com.bellabex.chuanqi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void play() throws Exception {
        Launch.main(true);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] call = (line + "\t\t").split("\t", -1);
            System.out.println("answer\t" + call[0] + "\t" + AppInterface.jsonCall(call[0], call[1], call[2]));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
