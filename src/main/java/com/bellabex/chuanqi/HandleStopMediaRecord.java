/*
 * Stops and releases the active recorder and returns the path of record.amr in the external cache
 * directory, or an empty string when no recorder is active.
 */
package com.bellabex.chuanqi;

class HandleStopMediaRecord implements IHandler {

    @Override
    public String handle(AppInterface appInterface, String funcName, String arg, String key) throws Exception {

        if (appInterface._mediaRecorder != null) {
            try {
                appInterface._mediaRecorder.stop();
            } finally {
                appInterface._mediaRecorder.release();
                // Clearing the field makes a second call return an empty string instead of stopping
                // a released recorder again.
                appInterface._mediaRecorder = null;
            }
            return AppConfig.EXTERNAL_CACHE_DIR + "record.amr";
        }

        return "";
    }

}
