/*
 * Binds the rotate tool, which adds no fields: play, rotate left, rotate right and both flip
 * buttons are the click views.
 */
package com.fensavo.edit.databinding;

import android.view.View;

import com.fensavo.edit.R;

public class VbvActivityVideoRotateBinding extends VideoToolBinding {
    public VbvActivityVideoRotateBinding(View root) {
        super(root, root.findViewById(R.id.iv_play), root.findViewById(R.id.iv_rotate_left),
                root.findViewById(R.id.iv_rotate_right), root.findViewById(R.id.iv_hflip), root.findViewById(R.id.iv_vflip));
    }
}
