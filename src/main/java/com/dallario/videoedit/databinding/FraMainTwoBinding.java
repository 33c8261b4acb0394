/*
 * Binds the second main page: the five image views iv_01 to iv_05 receive the shared click
 * listener, and the container frame is exposed as a field.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.PlainBinding;

import com.csmnf.photoqsygf.R;

public class FraMainTwoBinding extends PlainBinding {
    public final FrameLayout container;

    public FraMainTwoBinding(View root) {
        super(root, root.findViewById(R.id.iv_01), root.findViewById(R.id.iv_02), root.findViewById(R.id.iv_03),
                root.findViewById(R.id.iv_04), root.findViewById(R.id.iv_05));
        container = root.findViewById(R.id.container);
    }
}
