/*
 * Base binding for the video tools: it looks up player_view and iv_play once in each tool layout,
 * while each subclass passes its own click views up to PlainBinding.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.PlainBinding;

import com.fensavo.edit.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoToolBinding extends PlainBinding {
    public final PlayerView playerView;
    public final ImageView ivPlay;

    protected VideoToolBinding(View root, View... clickViews) {
        super(root, clickViews);
        playerView = root.findViewById(R.id.player_view);
        ivPlay = root.findViewById(R.id.iv_play);
    }
}
