/*
 * Starts microphone recording to record.amr in AppConfig's cache directory and keeps the recorder
 * in the shared interface; a call while one exists returns at once.
 */
package com.bellabex.chuanqi;

import android.media.MediaRecorder;

class HandleStartMediaRecord implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        // 开始媒体录音
        if (app._mediaRecorder != null)
            return "";
        app._mediaRecorder = new MediaRecorder();
        try {
            // The setters follow MediaRecorder's required order: source, then format, then encoder
            // and file, then prepare and start. A recorder that fails is released and dropped.
            app._mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            app._mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            app._mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            app._mediaRecorder.setOutputFile(AppConfig.EXTERNAL_CACHE_DIR + "record.amr");
            app._mediaRecorder.prepare();
            app._mediaRecorder.start();
        } catch (Exception e) {
            app._mediaRecorder.release();
            app._mediaRecorder = null;
            throw e;
        }
        return "";
    }
}
