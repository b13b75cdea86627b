/*
 * Builds a stable device UUID from three identifiers without returning them directly. The Android
 * ID's hash forms the high 64 bits. The low 64 bits combine the telephony device ID's hash,
 * shifted up 32 bits, with the SIM serial's hash.
 */
package com.bellabex.chuanqi;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

class HandleGetPhoneUniqueId implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        final TelephonyManager tm = (TelephonyManager) AppInterface.getActivity()
                .getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Concatenating with an empty string turns a null result into the text null, so hashCode
        // is never called on null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(
                AppInterface.getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }
}
