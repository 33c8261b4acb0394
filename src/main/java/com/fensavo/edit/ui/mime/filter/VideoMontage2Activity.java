/*
 * A click on tv_add starts a call chain on the easyphotos library whose callback's b method
 * receives the picked list; the first entry's path becomes secondPath and is shown. canSave
 * refuses to go on until secondPath is set, and getCommand reads both files' metadata to build one
 * ffmpeg concat graph. The second clip is scaled to the first's width and height, and sound is
 * joined only when both clips have it.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityVideoMontageBinding;
import com.fensavo.edit.ui.mime.VideoToolActivity;
import com.fensavo.edit.utils.GlideEngine;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.f.k;

import java.util.ArrayList;

import wseemann.media.FFmpegMediaMetadataRetriever;

/** Joins a second picked video after the first, scaled to the first's size. */
public class VideoMontage2Activity extends VideoToolActivity<VbvActivityVideoMontageBinding> {
    private String secondPath;

    public static void startActivity(Context mContext, String path, String mKey) {
        startActivity(mContext, VideoMontage2Activity.class, path, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_montage);
    }

    @Override
    protected int getTitleRes() {
        return R.string.vbv_title_montage;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() != R.id.tv_add) {
            super.onClickCallback(view);
            return;
        }
        com.huantansheng.easyphotos.b_2.a(mContext, false, false, GlideEngine.getInstance())
                .g(1).j(true)
                .e()
                .k(3600)
                .l(3)
                .n(new com.huantansheng.easyphotos.c.b_2() {
                    @Override
                    public void b(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                        // Only the first entry of the result is used.
                        secondPath = resultPhotos.get(0).path;
                        binding.tvAdd.setText(secondPath);
                    }

                    @Override
                    public void a() {
                    }
                });
    }

    @Override
    protected boolean canSave() {
        if (secondPath == null) {
            k.a(getString(R.string.vbv_toast_pick_video));
        }
        return secondPath != null;
    }

    @Override
    protected String[] getCommand(String out) {
        FFmpegMediaMetadataRetriever first = new FFmpegMediaMetadataRetriever();
        first.setDataSource(videoPath);
        FFmpegMediaMetadataRetriever second = new FFmpegMediaMetadataRetriever();
        second.setDataSource(secondPath);
        // concat needs the same streams in every segment, so audio is joined only when both files
        // report an audio codec; otherwise the output has no sound.
        boolean sound = first.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC) != null
                && second.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC) != null;
        // With sound and a 1280x720 first clip the graph reads
        // [0:v]setsar=1[a];[1:v]scale=1280:720,setsar=1[b];[a][0:a][b][1:a]concat=n=2:v=1:a=1[v][s],
        // and both [v] and [s] are mapped; without sound it is [a][b]concat=n=2:v=1:a=0[v], and
        // only [v] is mapped. setsar=1 gives both inputs the same sample aspect ratio, which
        // concat requires, and -vsync vfr lets frames keep their own timestamps instead of being
        // forced to one fixed rate.
        String[] cmd = VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -i %s -filter_complex "
                        + "[0:v]setsar=1[a];[1:v]scale=%s:%s,setsar=1[b];[a]%s[b]%sconcat=n=2:v=1:a=%d[v]%s -map [v]"
                        + (sound ? " -map [s]" : "") + " -vsync vfr %s",
                videoPath, secondPath,
                first.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                first.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
                sound ? "[0:a]" : "", sound ? "[1:a]" : "", sound ? 1 : 0, sound ? "[s]" : "", out);
        // The retrievers are released only after every metadata value above has been read into an
        // argument.
        first.release();
        second.release();
        return cmd;
    }
}
