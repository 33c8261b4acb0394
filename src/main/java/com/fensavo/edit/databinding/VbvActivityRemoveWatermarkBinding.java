/*
 * Binds the watermark removal tool: VideoToolBinding supplies the player and the play button,
 * which is registered for clicks, and the crop view and thumbnail strip are added here.
 */
package com.fensavo.edit.databinding;

import android.view.View;

import com.fensavo.edit.R;
import com.fensavo.edit.widget.view.CropView;
import com.fensavo.edit.widget.view.VideoThumbListView;

public class VbvActivityRemoveWatermarkBinding extends VideoToolBinding {
    public final CropView cropView;
    public final VideoThumbListView viewThumbs;

    public VbvActivityRemoveWatermarkBinding(View root) {
        super(root, root.findViewById(R.id.iv_play));
        cropView = root.findViewById(R.id.crop_view);
        viewThumbs = root.findViewById(R.id.view_thumbs);
    }
}
