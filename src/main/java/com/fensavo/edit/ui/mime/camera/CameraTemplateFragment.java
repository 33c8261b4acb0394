/*
 * Shows one page of camera templates in a two-column staggered grid. newInstance stores the tab
 * title in the arguments, onCreate reads it back into mParam1, and initView compares it with the
 * vbv_title_07 string to fill the adapter from one of the two CameraTemplates lists. Tapping any
 * template passes a prompt, the camera and audio permission names and a callback to p.i.
 */
package com.fensavo.edit.ui.mime.camera;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.p;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.fensavo.edit.R;
import com.fensavo.edit.b.CameraTemplates;
import com.fensavo.edit.databinding.VbvFragmentCameraTemplateBinding;
import com.fensavo.edit.entitys.CameraBgBean;
import com.fensavo.edit.ui.adapter.CameraTemplateAdapter;
import com.fensavo.edit.utils.VTBVvbStringUtils;

public class CameraTemplateFragment extends BaseFragment<VbvFragmentCameraTemplateBinding, b_2> {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Tab title taken from the arguments; it stays null if none were set, because onCreate only
     * reads it when arguments exist.
     */
    private String mParam1;
    private CameraTemplateAdapter adapter;

    /**
     * Keeps the title in the arguments Bundle rather than a field, so the framework restores it
     * when the fragment is recreated.
     */
    public static CameraTemplateFragment newInstance(String param1) {
        CameraTemplateFragment fragment = new CameraTemplateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    public int onSetLayoutId() {
        return  R.layout.vbv_fragment_camera_template;
    }

    @Override
    public void initView() {
        // Starts with no data; the list is supplied below once the title has been checked.
        adapter = new CameraTemplateAdapter(mContext, null, R.layout.vbv_item_camera_template);
        binding.ryTem.setAdapter(adapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.ryTem.setLayoutManager(staggeredGridLayoutManager);
        binding.ryTem.addItemDecoration(new ItemDecorationPading(10));
        // The vbv_title_07 tab shows CameraTemplates.getHotTemplates(), and every other title shows
        // CameraTemplates.getFeaturedTemplates(). mParam1 must be non-null here.
        if (mParam1.equals(getString(R.string.vbv_title_07))) {
            adapter.addAllAndClear(CameraTemplates.getHotTemplates());
        } else {
            adapter.addAllAndClear(CameraTemplates.getFeaturedTemplates());
        }

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.a_2<CameraBgBean>() {
            @Override
            public void a(View v, int pos, CameraBgBean data) {

                // Every tap goes through this same call whatever the position, passing CAMERA and
                // RECORD_AUDIO along with a prompt built by VTBVvbStringUtils.
                p.i(mContext,true, true,"", "当前功能需要使用部分权限,点击确定获取",true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new p.f() {
                    @Override
                    public void a(boolean granted) {

                    }
                }, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }
}
