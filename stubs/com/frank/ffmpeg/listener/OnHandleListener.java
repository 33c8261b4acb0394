package com.frank.ffmpeg.listener;

/** Stand-in for the FFmpeg library's listener (not served): what a running command reports. */
public interface OnHandleListener {
    void onBegin();

    void onMsg(String message);

    /** progress in percent of duration (ms). */
    void onProgress(int progress, int duration);

    /** result is ffmpeg's exit code, 0 on success. */
    void onEnd(int result, String resultMsg);
}
