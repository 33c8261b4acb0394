package com.fensavo.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.fensavo.edit.R;
import com.fensavo.edit.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos to choose from: a tap on a photo selects it, up to max, or unselects it. Taps go on to the
 * listener: iv_image with the photo's position, iv_delete with its index among the selected.
 */
public class SImageAdapter extends BaseRecylerAdapter<ImageEntity> {
    private final int max;
    private final com.viterbi.common.baseUi.baseAdapter.a_2 listener;
    private final List<String> listSe = new ArrayList<>();

    public SImageAdapter(Context mContext, List<ImageEntity> mDatas, int mLayoutId, int max,
                         com.viterbi.common.baseUi.baseAdapter.a_2 listener) {
        super(mContext, mDatas, mLayoutId);
        this.max = max;
        this.listener = listener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        String path = mDatas.get(position).getPath();
        Glide.with(mContext).load(path).into(holder.getImageView(R.id.iv_image));
        holder.getView(R.id.iv_delete).setVisibility(listSe.contains(path) ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_image).setOnClickListener(v -> {
            if (!listSe.remove(path) && listSe.size() < max) {
                listSe.add(path);
            }
            notifyItemChanged(position);
            listener.baseOnClick(v, position, mDatas.get(position));
        });
        holder.getView(R.id.iv_delete).setOnClickListener(v -> listener.baseOnClick(v, listSe.indexOf(path), path));
    }

    /** The selected paths, in the order chosen. */
    public List<String> getListSe() {
        return listSe;
    }

    /** Unselects the i-th selected photo. */
    public void remove(int i) {
        listSe.remove(i);
        notifyDataSetChanged();
    }

    public void clearList() {
        listSe.clear();
        notifyDataSetChanged();
    }
}
