/*
 * Shows camera templates in a RecyclerView through the base adapter; for each position, convert
 * sets the iv image to that template's mipmap resource id.
 */
package com.fensavo.edit.ui.adapter;

import android.content.Context;

import com.fensavo.edit.R;
import com.fensavo.edit.entitys.CameraBgBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class CameraTemplateAdapter extends BaseRecylerAdapter<CameraBgBean> {

    public CameraTemplateAdapter(Context mContext, List<CameraBgBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getImageView(R.id.iv).setImageResource(mDatas.get(position).getImg());
    }
}
