/*
 * Binds the montage tool: the play button and the add label both receive the shared click
 * listener, and tvAdd is also exposed.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.TextView;

import com.fensavo.edit.R;

public class VbvActivityVideoMontageBinding extends VideoToolBinding {
    public final TextView tvAdd;

    public VbvActivityVideoMontageBinding(View root) {
        super(root, root.findViewById(R.id.iv_play), root.findViewById(R.id.tv_add));
        tvAdd = root.findViewById(R.id.tv_add);
    }
}
