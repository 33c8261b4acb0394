/*
 * loadFrames reads the video's length and samples six evenly spaced frames on an io thread, then
 * adds them to the list on the main thread and redraws. onDraw splits the width equally among the
 * frames it has and draws a marker at the fraction set by setProgress. release cancels a load that
 * is still running and empties the list.
 */
package com.fensavo.edit.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fensavo.edit.utils.VideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

/** A strip of frames of a video with a marker at the playing position. */
public class VideoThumbListView extends View {
    private static final int FRAMES = 6;

    private final List<Bitmap> frames = new ArrayList<>();
    private final Paint marker = new Paint();
    private final Rect cell = new Rect();
    private float progress;
    private Disposable loading;

    public VideoThumbListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setColor(Color.WHITE);
        marker.setStrokeWidth(6);
    }

    /** Loads the frames of the video at path off the main thread, then calls ready.onLoaded(). */
    public void loadFrames(VideoPlayer player, String path, OnLoadedListener ready) {
        loading = Observable.fromCallable(() -> {
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(path);
            // The duration metadata is in milliseconds and getFrameAtTime takes microseconds,
            // hence the factor of 1000.
            long durationUs = Long.parseLong(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            List<Bitmap> list = new ArrayList<>();
            for (int i = 0; i < FRAMES; i++) {
                // A 12000 ms video is sampled at 0, 2, 4, 6, 8 and 10 seconds, so the last sixth
                // is never sampled.
                Bitmap frame = retriever.getFrameAtTime(durationUs * i / FRAMES);
                // Frames that cannot be read are skipped, so fewer cells are drawn and each one is
                // wider.
                if (frame != null) {
                    list.add(frame);
                }
            }
            retriever.release();
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // The new frames are appended to any already held; they do not replace them.
            frames.addAll(list);
            invalidate();
            ready.onLoaded();
        }, Throwable::printStackTrace);
    }

    /** Moves the marker to current of total. */
    public void setProgress(long current, long total, long buffered) {
        // current 3000 of total 12000 puts the marker a quarter of the way across, and a zero
        // total puts it at the left edge.
        progress = total > 0 ? (float) current / total : 0;
        invalidate();
    }

    /** Stops loading and frees the frames. */
    public void release() {
        if (loading != null) {
            loading.dispose();
        }
        frames.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < frames.size(); i++) {
            // Cell edges use integer division: a 1000-pixel width with six frames gives the second
            // cell the range 166 to 333.
            cell.set(getWidth() * i / frames.size(), 0, getWidth() * (i + 1) / frames.size(), getHeight());
            canvas.drawBitmap(frames.get(i), null, cell, null);
        }
        float x = progress * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), marker);
    }

    public interface OnLoadedListener {
        void onLoaded();
    }
}
