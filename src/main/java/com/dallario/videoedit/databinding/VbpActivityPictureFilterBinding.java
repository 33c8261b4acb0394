/*
 * Binds the picture filter screen: the image preview and the RecyclerView are looked up from the
 * root, and with no click views setOnClickListener does nothing.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.csmnf.photoqsygf.R;

public class VbpActivityPictureFilterBinding extends PlainBinding {
    public final ImageView mainImage;
    public final RecyclerView rv;

    public VbpActivityPictureFilterBinding(View root) {
        super(root);
        mainImage = root.findViewById(R.id.main_image);
        rv = root.findViewById(R.id.rv);
    }
}
