/*
 * Binds the subtitle tool: the player parts come from VideoToolBinding, the play button is the
 * click view, and the subtitle EditText is exposed.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.EditText;

import com.fensavo.edit.R;

public class VbvActivitySubtitleBinding extends VideoToolBinding {
    public final EditText etSubtitle;

    public VbvActivitySubtitleBinding(View root) {
        super(root, root.findViewById(R.id.iv_play));
        etSubtitle = root.findViewById(R.id.et_subtitle);
    }
}
