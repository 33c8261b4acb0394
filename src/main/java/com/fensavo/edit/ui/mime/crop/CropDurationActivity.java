/*
 * Reads the video's length once in initView to size a two-thumb slider in seconds, then getCommand
 * turns the two thumb values into milliseconds for an ffmpeg trim. The slider itself holds the
 * chosen range, and getCommand reads it at save time.
 */
package com.fensavo.edit.ui.mime.crop;

import android.content.Context;
import android.os.Bundle;

import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityCropDurationBinding;
import com.fensavo.edit.ui.mime.VideoToolActivity;
import com.fensavo.edit.utils.VTBVvbStringUtils;

import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

/** Keeps the part of the video between the two marks on the slider (seconds). */
public class CropDurationActivity extends VideoToolActivity<VbvActivityCropDurationBinding> {

    public static void startActivity(Context mContext, String path, String mKey) {
        startActivity(mContext, CropDurationActivity.class, path, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_crop_duration);
    }

    @Override
    public void initView() {
        super.initView();
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // The duration metadata is a count of milliseconds held as text, so 12345 becomes 12.345
        // seconds on the slider.
        float seconds = Long.parseLong(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
        retriever.release();
        binding.rangeSlider.setValueTo(seconds);
        // Both thumbs start at the ends, so saving without moving them keeps the whole video.
        binding.rangeSlider.setValues(0f, seconds);
    }

    @Override
    protected int getTitleRes() {
        return R.string.vbv_title_crop_duration;
    }

    @Override
    protected String[] getCommand(String out) {
        List<Float> values = binding.rangeSlider.getValues();
        // Thumbs at 2.5 and 7.25 seconds give start 2500 and end 7250, so -t gets the length 4750
        // ms, not the end time.
        long start = Math.round(values.get(0) * 1000);
        long end = Math.round(values.get(1) * 1000);
        return VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %dms -t %dms %s", videoPath, start, end - start, out);
    }
}
