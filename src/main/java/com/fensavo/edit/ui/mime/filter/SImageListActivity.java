/*
 * Lists the device's images from MediaStore in a three-column grid and lets the user select up to
 * max of them. The chosen paths are returned to the caller as a string list named "image".
 * showImage runs the query on an io thread. It builds the flat list shown in the grid, plus
 * fileList: an all-images entry followed by one entry per parent folder name. The adapter owns the
 * selection. listSe is refreshed from it or edited on each tap and drives the counter and the next
 * button's background.
 */
package com.fensavo.edit.ui.mime.filter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.baseUi.baseAdapter.a_2;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.SActivityImageListBinding;
import com.fensavo.edit.entitys.ImageEntity;
import com.fensavo.edit.entitys.ImageFileEntity;
import com.fensavo.edit.ui.adapter.SImageAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SImageListActivity extends BaseActivity<SActivityImageListBinding, b_2> implements a_2 {


    /**
     * Read from the "max" extra, 9 when absent; passed to the adapter and shown in the counter.
     */
    private int max;
    private SImageAdapter adapter;
    private List<ImageEntity> listAda;
    private List<ImageFileEntity> fileList;

    /**
     * Mirror of the adapter's selection, kept for the counter and for the result intent.
     */
    private ArrayList<String> listSe;
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.s_activity_image_list);
    }

    @Override
    public void initView() {
        max = getIntent().getIntExtra("max", 9);
        key = getIntent().getStringExtra("key");
        binding.textView4.setText(String.format(getString(R.string.sl_01_hint_01), max));
        binding.tvSize.setText("(0/" + max + ")");
        listAda = new ArrayList<>();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerImage.setLayoutManager(mLayoutManager);
        binding.recyclerImage.addItemDecoration(new ItemDecorationPading(10));
        adapter = new SImageAdapter(mContext, listAda, R.layout.s_item_image,
                max, this);
        binding.recyclerImage.setAdapter(adapter);
        listSe = new ArrayList<>();

        // The horizontal list gets a decoration that spaces items as if they sat three to a row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spanCount = 3; // 每行显示的Item数量
            int spacing = SizeUtils.dp2px(12);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // 左右间距
                outRect.left = (pos % spanCount) * spacing / spanCount;
                outRect.right = spacing - (pos % spanCount + 1) * spacing / spanCount;
                // 上方间距
                if (pos >= spanCount) {
                    outRect.top = spacing;
                }
            }
        });

        showImage();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void baseOnClick(View view, int pos, Object data) {
        if (view.getId() == R.id.iv_image) {
            listSe.clear();
            // The whole selection is copied from the adapter, rather than toggled here, so listSe
            // always matches what the grid shows as selected.
            listSe.addAll(adapter.getListSe());
            binding.tvSize.setText("(" + listSe.size() + "/" + max + ")");
            if (listSe.size() > 0) {
                binding.tvNext.setBackgroundResource(R.mipmap.s_bg_next);
            } else {
                binding.tvNext.setBackgroundResource(R.mipmap.s_bg_next_02);
            }
        } else if (view.getId() == R.id.iv_delete) {
            // The same pos removes from both listSe and the adapter, so the two lists must stay in
            // the same order and length. An out-of-range pos throws.
            listSe.remove(pos);
            adapter.remove(pos);
            binding.tvSize.setText("(" + listSe.size() + "/" + max + ")");
            if (listSe.size() > 0) {
                binding.tvNext.setBackgroundResource(R.mipmap.s_bg_next);
            } else {
                binding.tvNext.setBackgroundResource(R.mipmap.s_bg_next_02);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ic_home) {
            finish();
        } else if (view.getId() == R.id.tv_name) {

        } else if (view.getId() == R.id.tv_clear) {
            adapter.clearList();
            listSe.clear();
            binding.tvSize.setText("(0/" + max + ")");
            binding.tvNext.setBackgroundResource(R.mipmap.s_bg_next_02);
        } else if (view.getId() == R.id.tv_next || view.getId() == R.id.tv_next_right) {
            // Nothing happens with an empty selection. When key is non-empty, this branch also
            // does nothing further.
            if (listSe.size() == 0) return;
            if (StringUtils.isEmpty(key)) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("image", listSe);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @SuppressLint("Range")
    private void showImage() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ImageEntity>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<ImageEntity>> emitter) throws Exception {
                        List<ImageEntity> list=new ArrayList<>();
                        Map<String,List<ImageEntity>> map=new HashMap<>();
                        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        ContentResolver cr = mContext.getContentResolver();
                        String[] projImage = {MediaStore.Images.Media.DATA};
                        // The projection is null, so every column is returned; projImage only
                        // names the DATA column read below. The rows are filtered to five image
                        // MIME types and sorted newest DATE_TAKEN first.
                        Cursor cursor = cr.query(uri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

                        // A null cursor emits an empty list and returns before fileList is
                        // reassigned, so fileList keeps its previous value.
                        if (cursor == null) {

                            emitter.onNext(list);
                            return;
                        }
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndex(projImage[0]));
                            File parentFile = new File(path).getParentFile();
                            // A path with no parent is skipped entirely, so it appears neither in
                            // the grid nor in any folder entry.
                            if (parentFile == null) {
                                continue;
                            }
                            // Images are grouped by folder name only, so two folders with the same
                            // name in different locations merge into one entry.
                            String dirPath = parentFile.getName();
                            ImageEntity entity=new ImageEntity();
                            entity.setPath(path);
                            entity.setName(dirPath);
                            list.add(entity);
                            if (map.get(dirPath)==null){
                                List<ImageEntity> list1=new ArrayList<>();
                                list1.add(entity);
                                map.put(dirPath,list1);
                            }else {
                                List<ImageEntity> list1=map.get(dirPath);
                                list1.add(entity);
                                map.put(dirPath,list1);
                            }
                        }
                        cursor.close();
                        fileList=new ArrayList<>();
                        // The all-images entry comes first and uses the newest image as its cover,
                        // because of the DESC sort. The folder entries follow in HashMap order,
                        // which is unspecified. With no images at all, fileList is left empty.
                        if (list.size()>0){
                            ImageFileEntity imageFileEntity=new ImageFileEntity();
                            imageFileEntity.setName(getString(R.string.sl_01_menu_01));
                            imageFileEntity.setList(list);
                            imageFileEntity.setSize(list.size());
                            imageFileEntity.setPath(list.get(0).getPath());
                            fileList.add(imageFileEntity);
                            for (Map.Entry<String,List<ImageEntity>> entry:map.entrySet()){
                                ImageFileEntity imageFileEntity1=new ImageFileEntity();
                                imageFileEntity1.setName(entry.getKey());
                                imageFileEntity1.setList(entry.getValue());
                                imageFileEntity1.setSize(entry.getValue().size());
                                imageFileEntity1.setPath(entry.getValue().get(0).getPath());
                                fileList.add(imageFileEntity1);
                            }
                        }
                        // Only the flat list is emitted; the folder grouping is handed over
                        // through the fileList field instead.
                        emitter.onNext(list);
                    }})
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<List<ImageEntity>>() {
                    @Override
                    public void accept(List<ImageEntity> entities) throws Exception {
                        hideLoadingDialog();
                        // The grid's data is replaced wholesale with the query result.
                        listAda.clear();
                        listAda.addAll(entities);
                        adapter.addAllAndClear(listAda);
                    }
                });
    }

    private ActivityResultLauncher launcherBg = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (null != result.getData()) {
                    // A single "image" path from the launched screen is wrapped in a one-element
                    // list. It is returned under the same extra name and type as the next button
                    // uses, so callers read both results the same way. An empty or missing path
                    // leaves this screen open.
                    String image = result.getData().getStringExtra("image");
                    if (!StringUtils.isEmpty(image)) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(image);
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("image", list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    });

}
