/*
 * Plays one local video full screen, taking its path from the "path" extra. onCreate sets the
 * layout and a light status-bar font. initView reads the extras, clears the toolbar, shows the
 * player view and hides the image view. initVideo then creates a VideoPlayer, binds it to the
 * view, loads the file and starts playback. onDestroy releases the player, and startActivity fills
 * the same extras that initView reads.
 */
package com.fensavo.edit.ui.mime.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityVideoShowBinding;
import com.fensavo.edit.utils.VideoPlayer;

public class VideoShowActivity extends WrapperBaseActivity<VbvActivityVideoShowBinding, b_2> {
    private VideoPlayer mVideoPlayer;
    private String path;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_show);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
     // Routes clicks from the bound layout to onClickCallback.
     binding.setOnClickListener(this:: onClickCallback);
    }

    @Override
    public void initView() {
        path=getIntent().getStringExtra("path");
        type=getIntent().getStringExtra("type");
        initToolBar("");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        binding.playerView.setVisibility(View.VISIBLE);
        binding.iv.setVisibility(View.GONE);
        initVideo();
    }

    @Override
    public void onClickCallback(View v) {

    }
    private void initVideo(){
        // Only a player that is still playing is paused and released before being replaced.
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(false);
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        /**初始化本地视频数据**/
        mVideoPlayer.initMediaSource(this,path);
        /**开始播放**/
        mVideoPlayer.play(true);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onFirstTimeUpdate(long currentTime,
                                          long duration) {

            }

            @Override
            public void onProgressUpdate(long currentTime,
                                         long bufferedTime,
                                         long duration) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initVideo has created a player.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
    /**
     * Puts the same "path" and "type" keys that AlbumActivity sends through skipAct, so both entry
     * points feed initView the same way.
     */
    public static void startActivity(Context mContext,String path,String type) {
        Intent intent=new Intent(mContext, VideoShowActivity.class);
        intent.putExtra("path",path);
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }
}
