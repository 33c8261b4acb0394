/*
 * Binds the video-and-audio tool: the play button and the music label are both click views, and
 * the label is also kept as a field for its text.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.TextView;

import com.fensavo.edit.R;

public class VbvActivityVideoAudioSynthesisBinding extends VideoToolBinding {
    public final TextView tvMusic;

    public VbvActivityVideoAudioSynthesisBinding(View root) {
        super(root, root.findViewById(R.id.iv_play), root.findViewById(R.id.tv_music));
        tvMusic = root.findViewById(R.id.tv_music);
    }
}
