/*
 * Receives recorder results for an AudioRecordSession and turns them into work posted on the
 * session's handler. On success it reads the saved file, Base64-encodes it and packs audio data,
 * duration and path into params for a success task. Recorder errors and file-read failures both
 * post the same error task.
 */
package com.alibaba.sdk.android.feedback.xblink.audio;

import android.util.Base64;

import com.alibaba.sdk.android.feedback.util.IWxCallback;
import com.alibaba.sdk.android.feedback.xblink.bridge.WxParams;
import com.alibaba.sdk.android.feedback.xblink.util.WxLog;

import java.io.File;
import java.io.IOException;

class RecordCallback implements IWxCallback {

    final AudioRecordSession session;

    RecordCallback(AudioRecordSession session) {
        this.session = session;
    }

    @Override
    public void onError(int code, String msg) {
        // The error code and message are dropped; only the fact of failure reaches the session.
        session.handler.post(new RecordErrorTask(this));
    }

    @Override
    public void onProgress(int p) {

    }

    @Override
    public void onSuccess(Object... success) {
        WxLog.info("WXMediaRecorder", "mRecordCallback onSuccess");

        // Expects exactly a String path and a duration; any other shape returns silently and posts
        // no task.
        if (success == null || success.length != 2 || !(success[0] instanceof String)) {
            return;
        }
        String savePath = (String) success[0];
        int duration = (Integer) success[1];
        byte[] bytes = null;
        try {
            bytes = session.readFile(new File(savePath));
            WxParams params = new WxParams();
            // DEFAULT mode wraps lines every 76 characters, so line breaks are stripped to give
            // one continuous string.
            String recordAudio = new String(Base64.encode(bytes, Base64.DEFAULT)).replaceAll(
                    "[\r|\n]", "");
            params.addData("audioData", recordAudio);
            params.addData("duration", String.valueOf(duration));
            params.addData("audioFile", savePath);
            session.handler.post(new RecordSuccessTask(this, recordAudio, duration, savePath, params));
        } catch (IOException e) {
            e.printStackTrace();
            session.handler.post(new RecordErrorTask(this));
        }
    }
}
