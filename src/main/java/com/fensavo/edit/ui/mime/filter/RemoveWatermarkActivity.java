/*
 * Lets the user mark a rectangle over a playing video and writes a copy with FFmpeg's delogo
 * filter applied to that area. The launching intent supplies the video path and a key. initView
 * wires up the player, the thumbnail strip and the crop overlay. The save button goes through a
 * confirmation dialog and a further callback before startFfmpeg runs. startFfmpeg scales the crop
 * rectangle from view pixels to video pixels and runs the command on an io thread behind a
 * progress dialog; on success it records the output under the key and closes the screen.
 */
package com.fensavo.edit.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.basecore.c;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.f;
import com.viterbi.common.f.k;
import com.viterbi.common.f.n;
import com.viterbi.common.widget.dialog.a_2;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityRemoveWatermarkBinding;
import com.fensavo.edit.utils.VTBTimeUtils;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.fensavo.edit.utils.VideoPlayer;
import com.fensavo.edit.widget.view.VideoThumbListView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class RemoveWatermarkActivity extends WrapperBaseActivity<VbvActivityRemoveWatermarkBinding, b_2> implements VideoPlayer.OnProgressUpdateListener {

    //视频路径
    private String videoPath;
    //多媒体
    private VideoPlayer mVideoPlayer;
    //是否播放视频
    private boolean isVideoPlaying;
    private int mode = 1;

    /**
     * The builder is kept next to the dialog because the title and the progress are set through it
     * while the dialog is showing.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    //key
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_remove_watermark);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_remove_watermark));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.base_text_color));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        // Both extras are read by name, so a launch that does not go through startActivity below
        // can leave them null.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        //初始化视频
        initVideo();

        binding.cropView.setShowCrop(true);

        binding.cropView.layout(0, 0, binding.playerView.getWidth(), binding.playerView.getHeight());

        c.c().j(this);
    }

    /***
     * 初始化视频
     * */
    private void initVideo() {
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        // The listener is attached after the media source, and every progress tick it receives is
        // forwarded to the thumbnail strip.
        mVideoPlayer.setUpdateListener(this);
        binding.playerView.setUseController(false);
        // When the thumbnail strip calls onLoaded(), playback starts and the icon switches to the
        // pause image.
        binding.viewThumbs.loadFrames(mVideoPlayer, videoPath, new VideoThumbListView.OnLoadedListener() {
            @Override
            public void onLoaded() {
                mVideoPlayer.play(true);
                binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_right) {
            //开始处理
            com.viterbi.common.widget.dialog.c.a(mContext, "", getString(R.string.vbv_toast_warn_01), new a_2.c() {
                @Override
                public void cancel() {

                }

                @Override
                public void a() {
                    c.c().l(RemoveWatermarkActivity.this, new c.h() {
                        @Override
                        public void a() {
                            startFfmpeg();
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.iv_play) {
            //播放
            playPause();
        }
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }


    /***
     * 播放暂停
     * */
    private void playPause() {
        // isPlaying is read before the toggle, so play(!isPlaying) inverts the state. Playing
        // becomes paused with the play icon; paused re-seeks to the current position, then resumes
        // with the pause icon. isVideoPlaying holds the state after the toggle.
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }

    @Override
    public void onProgressUpdate(long currentTime, long totalTime, long bufferedTime) {
        // Posted to the UI thread because the thumbnail view is updated here.
        runOnUiThread(() -> binding.viewThumbs.setProgress(currentTime, totalTime, bufferedTime));
    }

    @Override
    public void onFirstTimeUpdate(long currentTime, long totalTime) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thumbnail strip is released first; the player is checked for null because onDestroy
        // can run before initView has created it.
        binding.viewThumbs.release();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing goes through playPause so the icon and isVideoPlaying stay in step with the
        // player.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            playPause();
        }
    }

    /**
     * Puts the path and the key under the same names that initView reads back.
     */
    public static void startActivity(Context mContext, String path, String mKey) {
        Intent intent = new Intent(mContext, RemoveWatermarkActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", mKey);
        mContext.startActivity(intent);
    }

    /***
     * 开始去水印
     * */
    private void startFfmpeg() {
        int x, y, w, h;
        // Any failure here, such as a missing or non-numeric width or height, shows the error toast
        // and returns before the player is paused or the progress dialog is shown.
        FFmpegMediaMetadataRetriever fmmr = new FFmpegMediaMetadataRetriever();
        try {
            fmmr.setDataSource(videoPath);
            int WIDTH = Integer.valueOf(fmmr.extractMetadata(FFmpegMediaMetadataRetriever
                    .METADATA_KEY_VIDEO_WIDTH));
            int HEIGHT = Integer.valueOf(fmmr.extractMetadata(FFmpegMediaMetadataRetriever
                    .METADATA_KEY_VIDEO_HEIGHT));

            // Multiplying before dividing keeps integer precision. For example, a 1920-wide video
            // shown in a 960-wide crop view with cropX 100 gives x = 1920 * 100 / 960 = 200. A
            // crop view of width or height 0 throws ArithmeticException, which the catch turns
            // into the error toast.
            x = WIDTH * binding.cropView.getCropX() / binding.cropView.getWidth();
            y = HEIGHT * binding.cropView.getCropY() / binding.cropView.getHeight();

            w = WIDTH * binding.cropView.getCropW() / binding.cropView.getWidth();
            h = HEIGHT * binding.cropView.getCropH() / binding.cropView.getHeight();
        } catch (Exception e) {
            k.a(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_remove_watermark)));
            return;
        } finally {
            // The retriever is released on both the success path and the error path.
            fmmr.release();
        }

        // Playback is stopped before the dialog appears, so the preview does not keep running
        // during the long encode.
        mVideoPlayer.play(false);

        builder.setTitle(getString(R.string.vbv_title_remove_watermark));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output name is the save directory, then the screen title turned into a
                    // file name, then the current date string, then ".mp4".
                    String path = n.b(mContext, getString(R.string.file_name)) + File.separator +
                            VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_remove_watermark)) + VTBTimeUtils.getNowDate() + ".mp4";
                    // The placeholders are filled in order: input path, x, y, w, h, output path.
                    String[] cmd = VTBVvbStringUtils
                            .getFFmpegCmd("ffmpeg -i %s -filter_complex delogo=x=%d:y=%d:w=%d:h=%d %s",
                                    videoPath, x, y, w, h, path);

                    // This runs synchronously on the io thread, so the path below is emitted only
                    // after the command has returned, and only when its result is 0.
                    int[] code = {-1};
                    new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String resultMsg) {
                            f.a("--------------------", "onEnd");
                            // The result is stored in a one-element array because an anonymous
                            // class cannot assign a local variable.
                            code[0] = result;
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            f.a("--------------------", progress + "onProgress" + duration);
                            // Progress arrives on the worker thread, so the builder is updated on
                            // the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }
                    });

                    // An empty string means failure, both here and in the catch below, and the
                    // subscriber checks for it with isEmpty.
                    emitter.onNext(code[0] == 0 ? path : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The dialog is dismissed before either outcome, so a failure leaves the
                        // screen usable for another attempt.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(s)) {
                            k.a(getString(R.string.vbv_toast_warn_success_save));
                            f.a("------------------", s);
                            //提示扫描
                            n.g(mContext, s);

                            // The new file is recorded under the key from the intent before the
                            // screen closes.
                            VTBVvbStringUtils.insert(mContext, mKey, s);
                            finish();
                        } else {
                            k.a(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_remove_watermark)));
                        }
                    }
                });

    }
}
