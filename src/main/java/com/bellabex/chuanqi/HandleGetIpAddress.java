/*
 * Returns this device's first non-loopback IPv4 address as text, or an empty string when there
 * is none.
 */
package com.bellabex.chuanqi;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

// 获得IP地址
class HandleGetIpAddress implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress())
                    return address.getHostAddress();
            }
        }
        return "";
    }
}
