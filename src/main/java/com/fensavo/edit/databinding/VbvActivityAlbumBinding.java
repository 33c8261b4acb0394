/*
 * Binds the album screen and exposes only its RecyclerView; no click views are registered, so
 * setOnClickListener does nothing.
 */
package com.fensavo.edit.databinding;

import android.view.View;

import androidx.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.edit.R;

public class VbvActivityAlbumBinding extends PlainBinding {
    public final RecyclerView recycleview;

    public VbvActivityAlbumBinding(View root) {
        super(root);
        recycleview = root.findViewById(R.id.recycleview);
    }
}
