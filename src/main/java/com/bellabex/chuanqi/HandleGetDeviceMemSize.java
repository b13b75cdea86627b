/*
 * Returns total device memory in bytes as a decimal string, read from the first line of
 * /proc/meminfo.
 */
package com.bellabex.chuanqi;

import java.io.BufferedReader;
import java.io.FileReader;

// 获得内存大小
class HandleGetDeviceMemSize implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        // /proc/meminfo 首行形如 MemTotal: 3751776 kB
        FileReader fr = new FileReader("/proc/meminfo");
        BufferedReader br = new BufferedReader(fr, 8192);
        // The second field is in kB, so 3751776 becomes 3841818624; multiplying by 1024L keeps the
        // product in long.
        long memSize = Integer.parseInt(br.readLine().split("\\s+")[1]) * 1024L;
        br.close();
        return String.valueOf(memSize);
    }
}
