/*
 * Editing tab that picks one item and opens one of five editing screens for it. onClickCallback
 * turns each image id into an action key. start(ac, type) wraps a callback that routes on that
 * key, and start(type, callback) gets storage permissions through p.j before it opens the
 * EasyPhotos picker. The launcher registers a handler for a videoPath result extra.
 */
package com.dallario.videoedit.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.csmnf.photoqsygf.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dallario.videoedit.databinding.FraMainTwoBinding;
import com.viterbi.basecore.a_2;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.f;
import com.viterbi.common.f.p;
import com.fensavo.edit.ui.mime.crop.CropDurationActivity;
import com.fensavo.edit.ui.mime.doodle.SubtitleActivity;
import com.fensavo.edit.ui.mime.filter.VideoMontage2Activity;
import com.fensavo.edit.ui.mime.filter.VideoRotateActivity;
import com.fensavo.edit.ui.mime.filter.VideoSpeed2Activity;
import com.fensavo.edit.utils.GlideEngine;
import com.fensavo.edit.utils.VTBVvbStringUtils;

import java.util.ArrayList;

/**
 * <p>
 * 二级界面
 */

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, b_2> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Tapping iv_01 calls start("cropping_time", 1), and once an item is picked
     * CropDurationActivity.startActivity receives its path and "cropping_time"; a key with no case
     * starts nothing.
     */
    private void start(final String ac, int type) {
        start(type, new com.huantansheng.easyphotos.c.b_2() {
            @Override
            public void b(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                // Only the first selected item's path is used.
                String path = resultPhotos.get(0).path;
                switch (ac) {
                    case "cropping_time":
                        CropDurationActivity.startActivity(mContext, path, ac);
                        break;
                    case "shifting":
                        VideoSpeed2Activity.startActivity(mContext, path, ac);
                        break;
                    case "rotate":
                        VideoRotateActivity.startActivity(mContext, path, ac);
                        break;
                    case "montage":
                        VideoMontage2Activity.startActivity(mContext, path, ac);
                        break;
                    case "subtitle":
                        SubtitleActivity.startActivity(mContext, path, ac);
                        break;
                }
            }

            @Override
            public void a() {

            }
        });
    }

    /**
     * type  1 选一个
     *
     * @param type
     * @param callback
     */
    private void start(final int type, final com.huantansheng.easyphotos.c.b_2 callback) {
        // Same flow as on the home tab: the picker opens only when granted is true, and on denial
        // callback is never called.
        p.j(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new p.f() {
                    @Override
                    public void a(boolean granted) {
                        if (granted) {
                            com.huantansheng.easyphotos.b_2.a(mContext, false, false, GlideEngine.getInstance())
                                    .g(type).j(true)
                                    .e()
                                    .k(3600)
                                    .l(3)
                                    .n(callback);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Registered during construction, before the fragment is created, as registerForActivityResult
     * requires; it acts only on RESULT_OK with a non-empty videoPath extra.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String videoPath = intent.getStringExtra("videoPath");
                            if (!StringUtils.isEmpty(videoPath)) {
                                f.a("----------------------", "存储路径" + videoPath);
                            }
                        }
                    }
                }
            });

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Hands the activity and the container view to c.c().k, where the home tab uses c.c().m
        // with container5.
        c.c().k(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        // These ids belong to this tab's layout, so iv_02 here means montage while the same name
        // on the home tab opens RepairActivity; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.iv_04:
                start("rotate", 1);
                break;
            case R.id.iv_05:
                start("subtitle", 1);
                break;
            case R.id.iv_02:
                start("montage", 1);
                break;
            case R.id.iv_01:
                start("cropping_time", 1);
                break;
            case R.id.iv_03:
                start("shifting", 1);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes a_2.b on every resume.
        c.c().s(getActivity(), a_2.b);
    }

    @Override
    public int onSetLayoutId() {

        return R.layout.fra_main_two;
    }

}
