/*
 * Stand-in for the device's memory figures, which Robolectric's ActivityManager lacks: for each
 * pid asked, a Debug.MemoryInfo filled from the running process's own /proc/self/smaps_rollup
 * (Pss, Shared_Dirty and Private_Dirty, in kB).
 */
package device;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {
    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) throws IOException {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            for (String line : Files.readAllLines(Paths.get("/proc/self/smaps_rollup"))) {
                String[] field = line.split("\\s+");
                if (field[0].equals("Pss:"))
                    infos[i].otherPss = Integer.parseInt(field[1]);
                else if (field[0].equals("Shared_Dirty:"))
                    infos[i].otherSharedDirty = Integer.parseInt(field[1]);
                else if (field[0].equals("Private_Dirty:"))
                    infos[i].otherPrivateDirty = Integer.parseInt(field[1]);
            }
        }
        return infos;
    }
}
