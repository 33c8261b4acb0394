/*
 * Binds the launcher layout: the masker view and the container frame are looked up once from the
 * root, and no click views are registered.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.PlainBinding;

import com.csmnf.photoqsygf.R;

public class ActivityLauncherBinding extends PlainBinding {
    public final View masker;
    public final FrameLayout container;

    public ActivityLauncherBinding(View root) {
        super(root);
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }
}
