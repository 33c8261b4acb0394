/*
 * Lists saved album files in a RecyclerView through the base adapter; each row loads the entity's
 * path with Glide into its iv image view, whatever the entity's type.
 */
package com.fensavo.edit.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.fensavo.edit.R;
import com.fensavo.edit.entitys.VbvAlbumEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/** The album's files, each showing its picture. */
public class MediaAdapter extends BaseRecylerAdapter<VbvAlbumEntity> {

    public MediaAdapter(Context mContext, List<VbvAlbumEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Glide.with(mContext).load(mDatas.get(position).getPath()).into(holder.getImageView(R.id.iv));
    }
}
