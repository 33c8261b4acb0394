/*
 * Binds the first main page: iv_02 to iv_05 receive the shared click listener, and container5 is
 * kept as a field for the caller.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.PlainBinding;

import com.csmnf.photoqsygf.R;

public class FraMainOneBinding extends PlainBinding {
    public final FrameLayout container5;

    public FraMainOneBinding(View root) {
        super(root, root.findViewById(R.id.iv_02), root.findViewById(R.id.iv_03),
                root.findViewById(R.id.iv_04), root.findViewById(R.id.iv_05));
        container5 = root.findViewById(R.id.container5);
    }
}
