/*
 * Wraps at most one VideoView, made on demand: each setter calls initPlayer first, so
 * configuration can come in any order before start. resetPlayer stops and discards the player and
 * puts a fresh one in, which then needs its path, controller and listeners set again.
 */
package com.qualeno.global.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/** A frame that plays audio or video in a VideoView it holds, with a media controller over it. */
public class MediaPlayerView extends FrameLayout {
    private VideoView player;

    public MediaPlayerView(Context context) {
        super(context);
    }

    public MediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts a new player into the frame if it holds none. */
    public void initPlayer() {
        if (player == null) {
            player = new VideoView(getContext());
            addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoPath(String path) {
        initPlayer();
        player.setVideoPath(path);
    }

    public void setMediaController(MediaController controller) {
        initPlayer();
        // Anchoring to the frame places the controller over the whole frame.
        controller.setAnchorView(this);
        player.setMediaController(controller);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        initPlayer();
        player.setOnPreparedListener(listener);
    }

    public void start() {
        // Before any setter has made a player, start does nothing.
        if (player != null) {
            player.start();
        }
    }

    /** Stops what plays and drops the player; initPlayer makes a new one. */
    public void resetPlayer() {
        if (player != null) {
            player.stopPlayback();
            removeView(player);
            player = null;
        }
        // A fresh, empty player takes the old one's place right away.
        initPlayer();
    }
}
