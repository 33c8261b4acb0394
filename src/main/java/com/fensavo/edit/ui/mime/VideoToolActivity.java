/*
 * Base activity for the video tools: it reads the videoPath and key extras, plays the video
 * through VideoPlayer in the binding's PlayerView, and toggles playback on iv_play. After a
 * confirmation, the save icon runs the subclass's getCommand on an io thread through
 * FFmpegHandler, with a progress dialog updated along the way. On exit code 0 it toasts, passes
 * the path to n.g and to VTBVvbStringUtils.insert with the key, then finishes; otherwise it toasts
 * an error naming the tool.
 */
package com.fensavo.edit.ui.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VideoToolBinding;
import com.fensavo.edit.utils.VTBTimeUtils;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.fensavo.edit.utils.VideoPlayer;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.basecore.c;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.k;
import com.viterbi.common.f.n;
import com.viterbi.common.widget.dialog.a_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * A video tool: the picked video in a player with a play button, and the save icon, which runs the
 * tool's ffmpeg command and records the new video in the album under the tool's key.
 */
public abstract class VideoToolActivity<VB extends VideoToolBinding> extends WrapperBaseActivity<VB, b_2> {
    /**
     * Protected so subclasses can use the input video in getCommand.
     */
    protected String videoPath;
    protected VideoPlayer mVideoPlayer;
    /**
     * The key extra; it is read only when the saved file is inserted.
     */
    private String mKey;

    /**
     * Puts the two extras that initView reads back, videoPath and key.
     */
    protected static void startActivity(Context mContext, Class<?> tool, String path, String mKey) {
        Intent intent = new Intent(mContext, tool);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", mKey);
        mContext.startActivity(intent);
    }

    /** The tool's title, which also starts the names of its files. */
    protected abstract int getTitleRes();

    /** Whether saving may start; else it toasts why not. */
    protected boolean canSave() {
        return true;
    }

    /** The ffmpeg command that writes the result to out; runs off the main thread. */
    protected abstract String[] getCommand(String out) throws Exception;

    @Override
    public void initView() {
        initToolBar(getString(getTitleRes()));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.base_text_color));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        // With the built-in controller off, play and pause go through iv_play and onPause.
        binding.playerView.setUseController(false);
        mVideoPlayer.initMediaSource(this, videoPath);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // Registers the subclass's click views, so taps on iv_play and the other tool buttons
        // arrive in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // canSave is checked before the confirm dialog, so a refused save shows no dialog.
        if (view.getId() == R.id.iv_title_right && canSave()) {
            com.viterbi.common.widget.dialog.c.a(mContext, "", getString(R.string.vbv_toast_warn_01), new a_2.c() {
                @Override
                public void a() {
                    c.c().l(mContext, () -> save());
                }

                @Override
                public void cancel() {
                }
            });
        } else if (view.getId() == R.id.iv_play) {
            // The new state is the opposite of the current one; the icon shows pause while playing
            // and play while paused.
            boolean play = !mVideoPlayer.isPlaying();
            mVideoPlayer.play(play);
            binding.ivPlay.setImageResource(play ? R.mipmap.vbv_icon_play_pause : R.mipmap.vbv_icon_play_play);
        }
    }

    private void save() {
        String title = getString(getTitleRes());
        // Playback stops and the icon resets before the dialog opens, so the video is not playing
        // during the export.
        mVideoPlayer.play(false);
        binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        FFmepgProgressDialog.Builder builder = new FFmepgProgressDialog.Builder(mContext);
        // The builder is kept because progress updates go through builder.setProgress, not through
        // the dialog.
        FFmepgProgressDialog dialog = builder.create();
        builder.setTitle(title);
        dialog.show();
        Observable.fromCallable(() -> {
            // The output path joins the directory from n.b, the save name for the title and the
            // current date, and ends in .mp4.
            String path = n.b(mContext, getString(R.string.file_name)) + File.separator
                    + VTBVvbStringUtils.getSaveFileName(title) + VTBTimeUtils.getNowDate() + ".mp4";
            // A one-element array lets the anonymous listener write the exit code; it stays -1 if
            // onEnd never runs, which counts as failure.
            int[] result = {-1};
            // result is read right after executeSync returns; if onEnd has not run by then, the
            // save counts as failed.
            new FFmpegHandler(null).executeSync(getCommand(path), new OnHandleListener() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onMsg(String message) {
                }

                @Override
                public void onProgress(int progress, int duration) {
                    // runOnUiThread moves the dialog update to the main thread, since this
                    // listener is called from the background work.
                    runOnUiThread(() -> builder.setProgress(progress));
                }

                @Override
                public void onEnd(int code, String resultMsg) {
                    result[0] = code;
                }
            });
            // An empty string marks failure; onErrorReturnItem maps any exception, including one
            // from getCommand, to the same empty string.
            return result[0] == 0 ? path : "";
        }).onErrorReturnItem("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            dialog.dismiss();
            // StringUtils.isEmpty treats both null and empty as failure.
            if (!StringUtils.isEmpty(s)) {
                k.a(getString(R.string.vbv_toast_warn_success_save));
                n.g(mContext, s);
                VTBVvbStringUtils.insert(mContext, mKey, s);
                finish();
            } else {
                // The error message is formatted with the tool's title.
                k.a(String.format(getString(R.string.vbv_toast_warn_error_04), title));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going through onClickCallback also resets the play icon; the null check covers a pause
        // before initView has created the player.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            onClickCallback(binding.ivPlay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen closes; it is null if initView never ran.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
