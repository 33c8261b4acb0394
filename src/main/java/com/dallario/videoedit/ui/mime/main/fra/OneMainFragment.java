/*
 * Home tab that turns a button tap into a media pick and then a target screen. onClickCallback
 * maps each image id either to start with an action key or to selectImage with the clicked view.
 * Both paths first ask for storage read and write permissions through p.j and open the EasyPhotos
 * picker only when they are granted. start sends the first picked path and the action key to a
 * screen, while selectImage packs the picked paths into a Bundle and picks the screen from the
 * view id.
 */
package com.dallario.videoedit.ui.mime.main.fra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.csmnf.photoqsygf.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dallario.videoedit.databinding.FraMainOneBinding;
import com.dallario.videoedit.ui.mime.filter.PictureFilterActivity;
import com.dallario.videoedit.ui.mime.repair.RepairActivity;
import com.dallario.videoedit.utils.VTBStringUtils;
import com.viterbi.basecore.a_2;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.f;
import com.viterbi.common.f.p;
import com.fensavo.edit.ui.mime.filter.RemoveWatermarkActivity;
import com.fensavo.edit.ui.mime.filter.VideoAudioSynthesisActivity;
import com.fensavo.edit.utils.GlideEngine;
import com.fensavo.edit.utils.VTBVvbStringUtils;

import java.util.ArrayList;

/**
 * <p>
 * 首页
 */

public class OneMainFragment extends BaseFragment<FraMainOneBinding, b_2> {

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * The action key both chooses the destination and is passed on to it; a key that matches no
     * case starts nothing. For example, start("remove_watermark", 1) ends in
     * RemoveWatermarkActivity.startActivity(mContext, path, "remove_watermark").
     */
    private void start(String ac, int type) {
        start(type, new com.huantansheng.easyphotos.c.b_2() {
            @Override
            public void b(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                // Only the first selected photo's path is used.
                String path  = resultPhotos.get(0).path;
                switch (ac) {
                    case "videoAudioSynthesis":
                        VideoAudioSynthesisActivity.startActivity(mContext,path,ac);
                        break;
                    case "remove_watermark":
                        RemoveWatermarkActivity.startActivity(mContext,path,ac);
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
        // The picker opens only inside this callback when granted is true; on denial nothing
        // further runs and callback is never invoked. The picker is built with type and fixed
        // settings, and its result goes straight to callback.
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
     * Unlike start, the destination depends on the clicked view and the prompt text comes from
     * VTBStringUtils; the picker is set up with only the selection count.
     */
    private void selectImage(View v, int maxSelect){
        p.j(this, true, true, "", "当前功能需要使用部分权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new p.f() {
                    @Override
                    public void a(boolean granted) {
                        if (granted) {
                            com.huantansheng.easyphotos.b_2.a(mContext, false, false, GlideEngine.getInstance())
                                    .g(maxSelect)
                                    .n(new com.huantansheng.easyphotos.c.b_2() {
                                        @Override
                                        public void b(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            // All picked paths go into pathList, while path
                                            // repeats the first one, so a single pick of a.jpg
                                            // gives path "a.jpg" and pathList ["a.jpg"].
                                            ArrayList<String> stringArrayList = new ArrayList<>();
                                            for (Photo resultPhoto : resultPhotos) {
                                                stringArrayList.add(resultPhoto.path);
                                            }

                                            Bundle args = new Bundle();
                                            String path = resultPhotos.get(0).path;
                                            args.putString("path", path);
                                            args.putStringArrayList("pathList", stringArrayList);
                                            // v is the view tapped before the permission prompt,
                                            // held by the callbacks, so its id still decides the
                                            // screen after the picker returns; ids other than
                                            // iv_02 and iv_04 start nothing.
                                            if (v.getId() ==R.id.iv_02){
                                                skipAct(RepairActivity.class, args);
                                            } else if (v.getId() ==R.id.iv_04){
                                                skipAct(PictureFilterActivity.class, args);
                                            }

                                        }

                                        @Override
                                        public void a() {

                                        }
                                    });

                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Registered in a field initializer, which runs while the fragment is constructed and before
     * it is created, as registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A result goes on only when it is RESULT_OK, carries an intent and has a
                    // non-empty videoPath extra; anything else is dropped without a message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String videoPath = intent.getStringExtra("videoPath");
                            if (!StringUtils.isEmpty(videoPath)) {
                                f.a("----------------------","存储路径"+videoPath);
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
        // Hands the activity and the container5 view to c.c().m.
        c.c().m(getActivity(),binding.container5);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        // iv_02 and iv_04 share selectImage, which tells them apart by v.getId(); the other two go
        // through start with type 1.
        switch (v.getId()) {
            case R.id.iv_03:
                start("remove_watermark", 1);
                break;
            case R.id.iv_05:
                start("videoAudioSynthesis", 1);
                break;
            case R.id.iv_04:
                selectImage(v, 1);
                break;
            case R.id.iv_02:
                selectImage(v, 1);
                break;

            default:
                break;

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, passing a_2.a.
        c.c().s(getActivity(), a_2.a);
    }

    @Override
    public int onSetLayoutId() {

        return R.layout.fra_main_one;
    }

}
