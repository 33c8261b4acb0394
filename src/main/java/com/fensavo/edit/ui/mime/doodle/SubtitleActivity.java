/*
 * canSave reads and trims the entered text into the text field, and getCommand writes that value
 * to a cache file that ffmpeg's drawtext filter reads. Because text is only assigned in canSave,
 * getCommand relies on canSave having run first and returned true.
 */
package com.fensavo.edit.ui.mime.doodle;

import android.content.Context;
import android.os.Bundle;

import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivitySubtitleBinding;
import com.fensavo.edit.ui.mime.VideoToolActivity;
import com.viterbi.common.f.k;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Draws the entered text near the bottom edge of the video for its whole length. */
public class SubtitleActivity extends VideoToolActivity<VbvActivitySubtitleBinding> {
    private String text;

    public static void startActivity(Context mContext, String path, String mKey) {
        startActivity(mContext, SubtitleActivity.class, path, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_subtitle);
    }

    @Override
    protected int getTitleRes() {
        return R.string.vbv_title_subtitle;
    }

    @Override
    protected boolean canSave() {
        // Trimming means input made only of spaces counts as empty and blocks saving.
        text = binding.etSubtitle.getText().toString().trim();
        if (text.isEmpty()) {
            k.a(getString(R.string.vbv_subtitle_hint));
        }
        return !text.isEmpty();
    }

    @Override
    protected String[] getCommand(String out) throws Exception {
        // The text goes through a file, so that no character of it needs escaping in the filter.
        File textFile = new File(getCacheDir(), "subtitle.txt");
        // Every save writes to the same cache file, replacing what an earlier save wrote there.
        Files.write(textFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // expansion=none keeps any % in the text literal; with fontsize=h/10 and a centred x, a
        // 720-pixel-high video gets text 72 pixels tall whose bottom sits 36 pixels above the
        // frame edge.
        return new String[]{"ffmpeg", "-i", videoPath, "-vf", "drawtext=textfile=" + textFile + ":expansion=none"
                + ":font=WenQuanYi Micro Hei:fontcolor=white:borderw=2:fontsize=h/10:x=(w-text_w)/2:y=h-text_h-h/20", out};
    }
}
