/*
 * Binds one camera template page and exposes its RecyclerView ryTem; no click views are
 * registered, so setOnClickListener does nothing.
 */
package com.fensavo.edit.databinding;

import android.view.View;

import androidx.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.edit.R;

public class VbvFragmentCameraTemplateBinding extends PlainBinding {
    public final RecyclerView ryTem;

    public VbvFragmentCameraTemplateBinding(View root) {
        super(root);
        ryTem = root.findViewById(R.id.ry_tem);
    }
}
