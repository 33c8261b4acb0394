/*
 * Binds one bitmap and one filter name to each row, pairing mDatas and filters by the same
 * position, and highlights the row at selectedIndex. setFilters must be called before rows are
 * bound, because convert indexes filters by position. setSelectedIndex does not redraw by itself,
 * so the caller must refresh the adapter after it.
 */
package com.dallario.videoedit.ui.mime.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.csmnf.photoqsygf.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class FilterAdapter extends BaseRecylerAdapter<Bitmap> {


    private String[] filters;

    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    private int selectedIndex = 0;

    public FilterAdapter(Context mContext, List<Bitmap> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.getImageView(R.id.avater).setImageBitmap(mDatas.get(position));
        holder.setText(R.id.tv_filter_name,filters[position]);

        RoundedImageView img = (RoundedImageView) holder.getView(R.id.avater);
        TextView tv = (TextView) holder.getView(R.id.tv_filter_name);

        if(selectedIndex == position) {   //选中，高亮边框和文字
            img.setBorderColor(0xff63a2ff);
            tv.setTextColor(0xff69bdfe);
        }else {
            // The 0x00 alpha makes the border fully transparent on unselected rows, so only the
            // selected row shows a frame.
            img.setBorderColor(0x0069bdfe);
            tv.setTextColor(0xff313129);
        }
    }

    public String getFilters(int index) {
        return filters[index];
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setFilters(String[] filters) {
        this.filters = filters;
    }
}
