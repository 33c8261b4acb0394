/*
 * Four clicks change the state: turns counts quarter turns from 0 to 3, and two flags mirror the
 * picture across each axis. After each of these clicks the preview view is rotated and scaled to
 * match. getCommand turns the same state into one ffmpeg -vf chain, so the preview and the output
 * share it.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityVideoRotateBinding;
import com.fensavo.edit.ui.mime.VideoToolActivity;
import com.fensavo.edit.utils.VTBVvbStringUtils;

/**
 * Turns and flips the video. Each press adds to the preview's turn; the output is flipped, then
 * turned, as the preview shows it.
 */
public class VideoRotateActivity extends VideoToolActivity<VbvActivityVideoRotateBinding> {
    /** Quarter turns clockwise. */
    private int turns;
    private boolean hflip;
    private boolean vflip;

    public static void startActivity(Context mContext, String path, String mKey) {
        startActivity(mContext, VideoRotateActivity.class, path, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_rotate);
    }

    @Override
    protected int getTitleRes() {
        return R.string.vbv_title_rotate;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_rotate_left) {
            // Adding 3 modulo 4 steps back one turn without going negative, so 0 becomes 3.
            turns = (turns + 3) % 4;
        } else if (view.getId() == R.id.iv_rotate_right) {
            turns = (turns + 1) % 4;
        } else if (view.getId() == R.id.iv_hflip) {
            hflip = !hflip;
        } else if (view.getId() == R.id.iv_vflip) {
            vflip = !vflip;
        } else {
            super.onClickCallback(view);
            // Returning skips the preview update for clicks on anything other than the four
            // controls.
            return;
        }
        binding.playerView.setRotation(turns * 90);
        binding.playerView.setScaleX(hflip ? -1 : 1);
        binding.playerView.setScaleY(vflip ? -1 : 1);
    }

    @Override
    protected String[] getCommand(String out) {
        // The chain starts with null so that each piece can begin with a comma: hflip with turns 3
        // gives null,hflip,transpose=cclock, and with nothing set it stays null, which passes the
        // video through as it is. Two clockwise transposes make the half turn.
        String filter = (hflip ? ",hflip" : "") + (vflip ? ",vflip" : "")
                + new String[]{"", ",transpose=clock", ",transpose=clock,transpose=clock", ",transpose=cclock"}[turns];
        return VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -vf null%s %s", videoPath, filter, out);
    }
}
