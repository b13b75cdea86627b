/*
 * Stand-in for a microphone that fails, which Robolectric's MediaRecorder never does: while
 * failing is set, start throws as a busy or forbidden microphone does, and stop throws as it
 * does when no audio was captured.
 */
package device;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class ShadowFailingMicrophone extends ShadowMediaRecorder {
    public static boolean failing;

    @Implementation
    protected void start() {
        if (failing)
            throw new IllegalStateException("start failed");
        super.start();
    }

    @Implementation
    protected void stop() {
        if (failing)
            throw new RuntimeException("stop failed");
        super.stop();
    }
}
