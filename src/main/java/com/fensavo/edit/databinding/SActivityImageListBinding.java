/*
 * Binds the image list screen: the home icon, the name, the clear button and both next buttons
 * receive the shared click listener. The text views and both RecyclerViews are exposed as fields.
 */
package com.fensavo.edit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.PlainBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.edit.R;

public class SActivityImageListBinding extends PlainBinding {
    public final TextView textView4;
    public final TextView tvSize;
    public final RecyclerView recyclerImage;
    public final RecyclerView recycler;
    public final TextView tvNext;

    public SActivityImageListBinding(View root) {
        super(root, root.findViewById(R.id.ic_home), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_clear),
                root.findViewById(R.id.tv_next), root.findViewById(R.id.tv_next_right));
        textView4 = root.findViewById(R.id.text_view4);
        tvSize = root.findViewById(R.id.tv_size);
        recyclerImage = root.findViewById(R.id.recycler_image);
        recycler = root.findViewById(R.id.recycler);
        // tv_next is both a click view and a field, so callers can change its text while taps
        // still reach the listener.
        tvNext = root.findViewById(R.id.tv_next);
    }
}
