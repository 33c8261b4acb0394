/*
 * Binds the repair screen and exposes only its main image view; with no click views,
 * setOnClickListener does nothing here.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.PlainBinding;

import com.csmnf.photoqsygf.R;

public class VbpActivityRepairBinding extends PlainBinding {
    public final ImageView mainImage;

    public VbpActivityRepairBinding(View root) {
        super(root);
        mainImage = root.findViewById(R.id.main_image);
    }
}
