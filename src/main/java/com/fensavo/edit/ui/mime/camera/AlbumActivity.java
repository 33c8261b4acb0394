/*
 * Lists saved album entries of one media kind in a three-column grid, showing the newest first by
 * reversing the stored order. initView reads the "mode" extra to choose videos (1) or photos (any
 * other value), builds one file Uri per photo, and creates the adapter and the image watcher
 * helper. bindEvent then attaches the tap listener, so it relies on both objects already existing.
 * Tapping a video opens VideoShowActivity with the entry's path; tapping a photo passes the Uri
 * list and the tapped position to the helper.
 */
package com.fensavo.edit.ui.mime.camera;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.a_2;

import com.blankj.utilcode.util.UriUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.fensavo.edit.R;
import com.fensavo.edit.dao.VbvDatabaseManager;
import com.fensavo.edit.databinding.VbvActivityAlbumBinding;
import com.fensavo.edit.entitys.VbvAlbumEntity;
import com.fensavo.edit.ui.adapter.MediaAdapter;
import com.fensavo.edit.utils.GlideSimpleLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumActivity extends WrapperBaseActivity<VbvActivityAlbumBinding, b_2> {
    private List<VbvAlbumEntity> list;
    private MediaAdapter adapter;
    /**
     * Built once in initImageShow with a Glide loader and an error image; photo taps pass uriList
     * to it.
     */
    private a_2 iwHelper;
    /**
     * Holds one Uri per photo entry, in the same index order as list. It stays empty in video
     * mode, where taps never read it.
     */
    private List<Uri> uriList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_album);
    }

    private void initImageShow() {
        iwHelper = a_2.f(mContext, new GlideSimpleLoader())
                .c(R.mipmap.error_picture)
                .d(new ImageWatcher.n() {

                    @Override
                    public void a(ImageWatcher watcher, int position, Uri uri, int state) {

                    }

                    @Override
                    public void b(ImageWatcher watcher, ImageView view, int position, Uri uri, float progress, int state) {
                        Log.e("IW", "onStateChangeUpdate [" + position + "][" + uri + "][" + progress + "][" + state + "]");
                    }
                })
        ;
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.a_2<VbvAlbumEntity>() {
            @Override
            public void a(View v, int pos, VbvAlbumEntity data) {
                // Only the exact string "video" takes this branch; any other type, including
                // photos, goes to the helper with the tapped position.
                if (data.getType().equals("video")) {
                    Bundle bundle= new Bundle();
                    // The "path" and "type" keys match what VideoShowActivity.initView reads back;
                    // type is sent as an empty string.
                    bundle.putString("path",data.getPath());
                    bundle.putString("type","");
                    skipAct(VideoShowActivity.class,bundle);
                }else{
                    // pos indexes uriList directly. This works because in photo mode uriList has
                    // one entry per list item and both lists are reversed together. For example,
                    // stored [A,B,C] is shown as [C,B,A] with Uris [C,B,A], so tapping pos 0
                    // passes C's Uri at index 0.
                    iwHelper.e(uriList, pos);
                }

            }
        });
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so anything other than 1 opens the photo album.
        int mode = getIntent().getIntExtra("mode", 0);
        uriList = new ArrayList<>();
        if (mode == 1) {
            initToolBar(getString(R.string.vbv_title_01));
            list = VbvDatabaseManager.getInstance(mContext).getAlbumDao().getByType("video");
        } else {
            initToolBar(getString(R.string.vbv_title_02));
            list = VbvDatabaseManager.getInstance(mContext).getAlbumDao().getByType("photo");
            if (list != null && list.size() > 0) {
                for (VbvAlbumEntity e : list) {
                    uriList.add(UriUtils.file2Uri(new File(e.getPath())));
                }
            }
        }
        initImageShow();
        Collections.reverse(list);
        // keep the preview order in step with the reversed item list
        Collections.reverse(uriList);
        adapter = new MediaAdapter(mContext, list, R.layout.vbv_item_media);
        binding.recycleview.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        binding.recycleview.setAdapter(adapter);
        binding.recycleview.addItemDecoration(new ItemDecorationPading(12));
    }

    @Override
    public void onClickCallback(View v) {

    }
}
