/*
 * The launcher's callback keeps a picked audio file in audioFile and shows its name; canSave
 * blocks saving until a file is kept, and getCommand hands the video and that file to ffmpeg. A
 * cancelled pick keeps the earlier choice.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.UriUtils;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityVideoAudioSynthesisBinding;
import com.fensavo.edit.ui.mime.VideoToolActivity;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.viterbi.common.f.k;

import java.io.File;

/** Puts a picked audio file under the video as its sound track, cut to the video's length. */
public class VideoAudioSynthesisActivity extends VideoToolActivity<VbvActivityVideoAudioSynthesisBinding> {
    private File audioFile;
    /**
     * It is registered in a field initializer, so the launcher exists before the activity starts,
     * which AndroidX requires of registerForActivityResult.
     */
    private final ActivityResultLauncher<String> pickAudio = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                // A null uri, which the picker gives when it closes without a choice, or a uri
                // that cannot become a file leaves audioFile as it was.
                File file = uri == null ? null : UriUtils.uri2File(uri);
                if (file != null) {
                    audioFile = file;
                    binding.tvMusic.setText(file.getName());
                }
            });

    public static void startActivity(Context mContext, String path, String mKey) {
        startActivity(mContext, VideoAudioSynthesisActivity.class, path, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_audio_synthesis);
    }

    @Override
    protected int getTitleRes() {
        return R.string.vbv_title_video_audio;
    }

    @Override
    protected boolean canSave() {
        if (audioFile == null) {
            k.a(getString(R.string.vbv_toast_pick_audio));
        }
        return audioFile != null;
    }

    @Override
    protected String[] getCommand(String out) {
        // The picture is copied unchanged and the sound comes from the file's first audio stream;
        // apad pads it with endless silence, so -shortest ends at the video: a 30 s video with 10
        // s of music gets 20 s of silence, and 60 s of music is cut at 30 s.
        return VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -i %s -map 0:v:0 -map 1:a:0 -c:v copy -af apad -shortest %s",
                videoPath, audioFile.getAbsolutePath(), out);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_music) {
            pickAudio.launch("audio/*");
        } else {
            super.onClickCallback(view);
        }
    }
}
