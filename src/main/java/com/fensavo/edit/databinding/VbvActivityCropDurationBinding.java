/*
 * Binds the crop-duration tool on top of VideoToolBinding: the play button receives the click
 * listener, and the RangeSlider is exposed.
 */
package com.fensavo.edit.databinding;

import android.view.View;

import com.fensavo.edit.R;
import com.google.android.material.slider.RangeSlider;

public class VbvActivityCropDurationBinding extends VideoToolBinding {
    public final RangeSlider rangeSlider;

    public VbvActivityCropDurationBinding(View root) {
        super(root, root.findViewById(R.id.iv_play));
        rangeSlider = root.findViewById(R.id.range_slider);
    }
}
