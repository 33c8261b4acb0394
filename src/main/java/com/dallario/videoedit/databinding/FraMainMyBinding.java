/*
 * Binds the mine page: five row views go to the shared click list, so one setOnClickListener call
 * covers them all, and the switch is kept as a field.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.PlainBinding;

import com.csmnf.photoqsygf.R;

public class FraMainMyBinding extends PlainBinding {
    public final Switch stGxh;

    public FraMainMyBinding(View root) {
        super(root, root.findViewById(R.id.ll_mine_message), root.findViewById(R.id.ll_mine_about_us),
                root.findViewById(R.id.ll_yinsi_setting), root.findViewById(R.id.ll_mine_yinsi),
                root.findViewById(R.id.ll_mine_tiaokuan));
        stGxh = root.findViewById(R.id.st_gxh);
    }
}
