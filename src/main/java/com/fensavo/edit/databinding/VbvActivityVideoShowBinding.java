/*
 * Binds the video show screen with a PlayerView and an image view; it extends PlainBinding
 * directly rather than VideoToolBinding and registers no click views.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.PlainBinding;

import com.fensavo.edit.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VbvActivityVideoShowBinding extends PlainBinding {
    public final PlayerView playerView;
    public final ImageView iv;

    public VbvActivityVideoShowBinding(View root) {
        super(root);
        playerView = root.findViewById(R.id.player_view);
        iv = root.findViewById(R.id.iv);
    }
}
