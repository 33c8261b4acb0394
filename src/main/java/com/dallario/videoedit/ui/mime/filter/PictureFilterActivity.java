/*
 * Shows the image named by the "path" extra, builds a horizontal strip of filtered thumbnails, and
 * saves the one the user picks. initView reads the path and displays it. It then calls
 * initFilterAdapter, which loads a small bitmap with Glide. setFilterPreviewBitmap runs one
 * PhotoProcessing filter per entry of the filters array on an io thread and hands the list to
 * FilterAdapter on the main thread. Tapping a thumbnail stores it in filterBit and shows it in the
 * main image. The save button asks for storage permission, then for confirmation, writes the
 * bitmap as a jpg, and returns its path as the "image" result.
 */
package com.dallario.videoedit.ui.mime.filter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.csmnf.photoqsygf.R;
import com.dallario.videoedit.databinding.VbpActivityPictureFilterBinding;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.f;
import com.viterbi.common.f.k;
import com.viterbi.common.f.n;
import com.viterbi.common.f.p;
import com.viterbi.common.widget.dialog.a_2;
import com.fensavo.edit.utils.VTBTimeUtils;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片滤镜工具
 */

public class PictureFilterActivity extends WrapperBaseActivity<VbpActivityPictureFilterBinding, b_2> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_picture_filter);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.title_04));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.base_text_color));
        getToolBar().setBackground(null);
        // mPath must be set here, before onShow and initFilterAdapter, because both of them read
        // it.
        mPath = getIntent().getStringExtra("path");
        onShow();
        initFilterAdapter();
        com.viterbi.basecore.c.c().j(this);
    }

    FilterAdapter filterAdapter;
    /**
     * Holds the bitmap of the last tapped thumbnail. It stays null until the first tap, and in
     * that case saving falls back to capturing mainImage.
     */
    private Bitmap filterBit;
    /**
     * Kept so that onDestroy can cancel the filter job if it is still running.
     */
    private Disposable filterDisposable;

    private void initFilterAdapter() {
        //初始化列表
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Puts 15dp of space to the right of each thumbnail.
                outRect.right = SizeUtils.dp2px(15);
            }
        });
        // Starts with no data. The rows arrive later, in onNext, once every filter has run.
        filterAdapter = new FilterAdapter(mContext, null, R.layout.vbp_item_image_filter);
        filterAdapter.setOnItemClickLitener(new BaseRecylerAdapter.a_2() {
            @Override
            public void a(View view, int position, Object item) {
                filterAdapter.setSelectedIndex(position);
                filterAdapter.notifyDataSetChanged();

                // The bitmap shown here, and later saved, is the thumbnail itself, built from the
                // Glide load sized by the 80dp override.
                filterBit = filterAdapter.getItem(position);
                binding.mainImage.setImageBitmap(filterBit);
            }
        });
        binding.rv.setAdapter(filterAdapter);
        // Glide decodes mPath bounded by 80x80dp, so every filter in the loop below works on that
        // small bitmap rather than on the full image.
        com.bumptech.glide.Glide.with(mContext)
                .asBitmap()
                .load(mPath)
                .override(SizeUtils.dp2px(80), SizeUtils.dp2px(80))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        setFilterPreviewBitmap(resource);
                    }

                    // Nothing is released here, because each filter works on its own copy of the
                    // resource.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                });
    }

    //通过View 获取Bitmap
    private Bitmap loadBitmapFromView(View v) {
        // Renders the view at its current size into a new ARGB_8888 bitmap. If the view has not
        // been laid out yet, its width or height is 0, and Bitmap.createBitmap throws
        // IllegalArgumentException.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Laying the view out at (0,0) makes drawing start at the bitmap's origin.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void setFilterPreviewBitmap(Bitmap sourceBitmap) {
        //添加滤镜
        String[] filters = getResources().getStringArray(R.array.filters);
        filterAdapter.setFilters(filters);
        // With a null or empty array no job is started and the strip stays empty.
        if (filters != null && filters.length > 0) {
            Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<Bitmap>> emitter) throws Throwable {
                    List<Bitmap> list = new ArrayList<>();
                    for (int i = 0; i < filters.length; i++) {
                        // Each filter gets its own mutable ARGB_8888 copy, so filtering one
                        // thumbnail changes neither the source nor the other thumbnails.
                        Bitmap filtered = PhotoProcessing.a(Bitmap.createBitmap(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)), i);
                        list.add(filtered);
                    }
                    // A single emission carries the whole list, one bitmap per filter name and in
                    // array order. For example, 10 names give 10 bitmaps in one call.
                    emitter.onNext(list);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Bitmap>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    filterDisposable = d;
                }

                @Override
                public void onNext(@NonNull List<Bitmap> bitmaps) {
                    // After this call, position k holds the bitmap for filters[k], which keeps the
                    // pairing that convert relies on.
                    filterAdapter.addAllAndClear(bitmaps);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // On failure the list stays empty and the error toast is shown.
                    e.printStackTrace();
                    k.a(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.title_04)));
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // Routes clicks from the bound layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                // The save runs only after two steps: the user grants storage permission, and then
                // confirms the dialog. A cancel at either step leaves the screen unchanged.
                p.i(PictureFilterActivity.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new p.f() {
                    @Override
                    public void a(boolean isAgree) {
                        if (isAgree) {
                            com.viterbi.common.widget.dialog.c.a(mContext, "", getString(R.string.hint_01), new a_2.c() {
                                @Override
                                public void a() {
                                    Bitmap b;
                                    // Uses the tapped thumbnail if there is one; otherwise it
                                    // captures whatever mainImage is currently drawing.
                                    if (filterBit != null) {
                                        b = filterBit;
                                    } else {
                                        b = loadBitmapFromView(binding.mainImage);
                                    }
                                    if (b != null) {
                                        // The file name is the current time value followed by
                                        // ".jpg". The returned path goes back to the caller as the
                                        // "image" extra before the screen finishes.
                                        String pathn = n.f(mContext, b, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                                        f.a("-------------", "" + pathn);
                                        k.a(getString(R.string.toast_hint_01));
                                        Intent intent = new Intent();
                                        intent.putExtra("image", pathn);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
        }
    }

    private String mPath;

    public void onShow() {
        // Shows the image straight from the path, parsed as a Uri, independently of the thumbnail
        // pipeline.
        binding.mainImage.setImageURI(Uri.parse(mPath));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is null if the filter job never subscribed, for example when Glide never delivered
        // a bitmap.
        if (filterDisposable != null) {
            filterDisposable.dispose();
        }
    }
}
