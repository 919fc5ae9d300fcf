/*
 * Downloads a voice clip, saves it and plays it, all on the calling thread, then reports the
 * outcome on the main thread. Bytes come from the URL and are stored through the holder under the
 * audio directory. The holder's player then plays the stored file. A success or failure task is
 * posted to the main looper afterwards.
 */
package com.alibaba.sdk.android.feedback.xblink.audio;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.feedback.util.AudioPlayer;
import com.alibaba.sdk.android.feedback.util.FeedbackDirs;
import com.alibaba.sdk.android.feedback.util.net.UrlBytesReader;

import java.io.File;

class AudioDownloadTask implements Runnable {

    final String url;
    final String fileName;

    final VoiceMessageHolder holder;

    AudioDownloadTask(VoiceMessageHolder holder, String url, String fileName) {
        this.holder = holder;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // Blocks until the download ends; a null result is treated as failure and nothing is saved
        // or played.
        final byte[] data=new UrlBytesReader(url).read();
        Handler handler = new Handler(Looper.getMainLooper());
        if (data != null) {
            // save bytes
            holder.saveAudioFile(FeedbackDirs.audioDir, fileName, data);

            // The player lives on the holder and is reused across downloads, so one is created
            // only on first use.
            if (holder.player == null) {
                holder.player = new AudioPlayer();
            }
            // Stopping any current clip first means only the newly downloaded one is heard.
            if (holder.player.isPlaying()) {
                holder.player.stop();
            }
            // Rebuilds the same directory and name handed to saveAudioFile, so playback reads the
            // file just written.
            File file = new File(FeedbackDirs.audioDir + File.separator + fileName);
            holder.player.play(file.getAbsolutePath(), holder.playCallback);

            handler.post(new SaveSuccessTask(this));
        } else {
            handler.post(new SaveFailTask(this));
        }
    }
}
