/*
 * Binds the speed tool: the player parts come from VideoToolBinding, the play button is the click
 * view, and the RadioGroup rgSpeed is exposed.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.RadioGroup;

import com.fensavo.edit.R;

public class VbvActivityVideoSpeedBinding extends VideoToolBinding {
    public final RadioGroup rgSpeed;

    public VbvActivityVideoSpeedBinding(View root) {
        super(root, root.findViewById(R.id.iv_play));
        rgSpeed = root.findViewById(R.id.rg_speed);
    }
}
