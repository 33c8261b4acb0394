/*
 * Wraps one SimpleExoPlayer and a main-thread Handler. play(true) starts an update loop that
 * reports to the listener and reposts itself every 200 ms while the player is set to play;
 * play(false) and release stop that loop. initMediaSource has to run before playing, or the loop
 * has nothing to report.
 */
package com.fensavo.edit.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * ExoPlayer for one local video, reporting its progress to an OnProgressUpdateListener while it
 * plays.
 */
public class VideoPlayer {
    private static final long UPDATE_MS = 200;

    private final SimpleExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener listener;
    /**
     * It is never reset, so onFirstTimeUpdate fires at most once per VideoPlayer, on the first
     * report that has a known duration.
     */
    private boolean firstUpdate = true;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            long duration = player.getDuration();
            // ExoPlayer gives an unknown duration as a negative value, so nothing is reported
            // until the media's length is known, though the loop keeps polling.
            if (listener != null && duration > 0) {
                if (firstUpdate) {
                    firstUpdate = false;
                    listener.onFirstTimeUpdate(player.getCurrentPosition(), duration);
                }
                listener.onProgressUpdate(player.getCurrentPosition(), duration, player.getBufferedPosition());
            }
            if (player.getPlayWhenReady()) {
                handler.postDelayed(this, UPDATE_MS);
            }
        }
    };

    public VideoPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void initMediaSource(Context context, String path) {
        player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        player.prepare();
    }

    public void play(boolean play) {
        player.setPlayWhenReady(play);
        // Removing the callback first stops repeated play(true) calls from running two loops at
        // once.
        handler.removeCallbacks(update);
        if (play) {
            handler.post(update);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        // The loop is stopped before the player is released, so it never reads a released player.
        handler.removeCallbacks(update);
        player.release();
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.listener = listener;
    }

    public interface OnProgressUpdateListener {
        void onFirstTimeUpdate(long currentTime, long duration);

        void onProgressUpdate(long currentTime, long duration, long bufferedTime);
    }
}
