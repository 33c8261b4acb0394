/*
 * getCommand reads the factor from the tag of the checked radio button and applies it to both
 * picture and sound, so each button's tag must be a number that ffmpeg accepts for both filters.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.os.Bundle;

import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityVideoSpeedBinding;
import com.fensavo.edit.ui.mime.VideoToolActivity;
import com.fensavo.edit.utils.VTBVvbStringUtils;

/** Changes the speed of picture and sound by the chosen factor (the checked button's tag). */
public class VideoSpeed2Activity extends VideoToolActivity<VbvActivityVideoSpeedBinding> {

    public static void startActivity(Context mContext, String path, String mKey) {
        startActivity(mContext, VideoSpeed2Activity.class, path, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_speed);
    }

    @Override
    protected int getTitleRes() {
        return R.string.vbv_title_speed;
    }

    @Override
    protected String[] getCommand(String out) {
        // With a tag of 2, setpts=PTS/2 halves every timestamp, so a 60 s video lasts 30 s, and
        // atempo=2 speeds the sound by the same factor so it stays in step.
        Object speed = findViewById(binding.rgSpeed.getCheckedRadioButtonId()).getTag();
        return VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -filter:v setpts=PTS/%s -filter:a atempo=%s %s",
                videoPath, speed, speed, out);
    }
}
