/*
 * Loads the photo named by the path extra, repairs it on an io thread and shows it, and the save
 * icon then stores the result and returns its path. Glide downsamples the photo to fit MAX_SIDE,
 * and repair cleans each colour channel with neighbourhood and clamp. The bitmap is kept in
 * repaired for saving. Saving needs the storage permission and a confirming dialog, and it ends
 * the activity with RESULT_OK and an image extra.
 */
package com.dallario.videoedit.ui.mime.repair;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.csmnf.photoqsygf.R;
import com.dallario.videoedit.databinding.VbpActivityRepairBinding;
import com.fensavo.edit.utils.VTBTimeUtils;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.f.k;
import com.viterbi.common.f.n;
import com.viterbi.common.f.p;
import com.viterbi.common.widget.dialog.a_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;

/**
 * 照片修复: reduces noise, sharpens and stretches the contrast of the photo, on the device.
 */
public class RepairActivity extends WrapperBaseActivity<VbpActivityRepairBinding, b_2> {
    /** Larger photos are scaled down to this side. */
    private static final int MAX_SIDE = 1600;

    /**
     * Stays null until the background repair finishes; onClickCallback ignores the save icon while
     * it is null, so an early tap does nothing.
     */
    private Bitmap repaired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbp_activity_repair);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.title_02));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.base_text_color));
        getToolBar().setBackground(null);
        String path = getIntent().getStringExtra("path");
        // Glide's submit().get() blocks, so the load and the repair both run on Schedulers.io and
        // only the result comes back on the main thread. Errors are just printed, and repaired
        // stays null.
        Observable.fromCallable(() -> repair(Glide.with(mContext).asBitmap().load(path)
                        .downsample(DownsampleStrategy.AT_MOST).submit(MAX_SIDE, MAX_SIDE).get()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    repaired = bitmap;
                    binding.mainImage.setImageBitmap(bitmap);
                }, Throwable::printStackTrace);
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the save icon acts, and only once a repaired bitmap exists.
        if (view.getId() != R.id.iv_title_right || repaired == null) {
            return;
        }
        p.i(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBVvbStringUtils.getPersmissionsPrompt(mContext),
                isAgree -> {
                    if (isAgree) {
                        com.viterbi.common.widget.dialog.c.a(mContext, "", getString(R.string.hint_01), new a_2.c() {
                            @Override
                            public void a() {
                                // The file name is VTBTimeUtils.currentDateParserLong followed by
                                // .jpg; the path that n.f returns goes back to the caller as the
                                // image extra.
                                String path = n.f(mContext, repaired, "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                                k.a(getString(R.string.toast_hint_01));
                                setResult(RESULT_OK, new Intent().putExtra("image", path));
                                finish();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Per colour channel: 3x3 median against noise, unsharp mask, then 1%..99% levels. */
    static Bitmap repair(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Pixels come out as packed ARGB ints, row by row, with stride w.
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[px.length];
        // Alpha is copied unchanged; each colour channel is OR-ed in below at its own shift.
        for (int i = 0; i < px.length; i++) {
            out[i] = px[i] & 0xff000000;
        }
        // Shifts 0, 8 and 16 pick blue, green and red in turn.
        for (int shift = 0; shift <= 16; shift += 8) {
            int[] channel = new int[px.length];
            for (int i = 0; i < px.length; i++) {
                // Shifting before masking with 0xff yields the 0..255 channel value, whatever the
                // sign of the int.
                channel[i] = px[i] >> shift & 0xff;
            }
            int[] denoised = neighbourhood(channel, w, h, true);
            // The 3x3 mean of the denoised channel is the blur that the unsharp mask subtracts.
            int[] blurred = neighbourhood(denoised, w, h, false);
            int[] histogram = new int[256];
            for (int i = 0; i < px.length; i++) {
                // The unsharp mask 2d - b equals d + (d - b) and adds back the detail the blur
                // removed; for example d=120 and b=100 give 140, and clamping keeps the result a
                // valid histogram index.
                channel[i] = clamp(2 * denoised[i] - blurred[i]);
                histogram[channel[i]]++;
            }
            // lo climbs until at least 1% of the pixels (px.length / 100, integer division) lie at
            // or below it; for example 10000 pixels need 100. With fewer than 100 pixels the
            // threshold is 0 and lo stays 0.
            int lo = 0;
            int sum = histogram[lo];
            while (lo < 255 && sum < px.length / 100) {
                sum += histogram[++lo];
            }
            // hi falls from 255 in the same way but never below lo, so hi >= lo holds afterwards.
            int hi = 255;
            sum = histogram[hi];
            while (hi > lo && sum < px.length / 100) {
                sum += histogram[--hi];
            }
            for (int i = 0; i < px.length; i++) {
                // Stretches lo..hi to 0..255; for example lo=20, hi=220 and value 120 give
                // 100*255/200 = 127, and values outside the range clamp to 0 or 255. When hi
                // equals lo the value is kept, so nothing is divided by zero.
                out[i] |= (hi > lo ? clamp((channel[i] - lo) * 255 / (hi - lo)) : channel[i]) << shift;
            }
        }
        // The output is ARGB_8888 whatever the source's config.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The 3x3 median, or mean, around each pixel; edges repeat. */
    private static int[] neighbourhood(int[] channel, int w, int h, boolean median) {
        int[] out = new int[channel.length];
        int[] window = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0;
                for (int k = 0; k < 9; k++) {
                    // k / 3 - 1 and k % 3 - 1 give row and column offsets of -1..1, and clamping
                    // to the image repeats edge pixels; at x = 0, for example, the left column
                    // reads x = 0 again.
                    int yy = Math.max(0, Math.min(h - 1, y + k / 3 - 1));
                    int xx = Math.max(0, Math.min(w - 1, x + k % 3 - 1));
                    window[k] = channel[yy * w + xx];
                    sum += window[k];
                }
                if (median) {
                    // Sorting the nine values puts the median at index 4; the window is refilled
                    // for every pixel, so the reordering does not carry over.
                    Arrays.sort(window);
                }
                // The mean truncates by integer division, so a sum of 904 gives 100.
                out[y * w + x] = median ? window[4] : sum / 9;
            }
        }
        return out;
    }

    /**
     * Keeps a value in a channel's byte range 0..255.
     */
    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
