/*
 * Serializable model for one list row, holding a title, a text color int, two image resource ids
 * and an observable selected flag that starts false. The view type defaults to 111, and
 * getItemType returns the same field as getmViewType, so changing it through setmViewType changes
 * both.
 */
package com.dallario.videoedit.entitys;

import androidx.databinding.ObservableField;

import java.io.Serializable;

public class SimpleRecycleItemModel implements Serializable {

    private static final long serialVersionUID = -6417199744943022500L;
    private int mViewType = 111;
    private String mTitle;
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    private int textColorInt;
    private int imgRes;
    private int imgBgRes;

    public int getImgBgRes() {
        return imgBgRes;
    }

    public void setImgBgRes(int imgBgRes) {
        this.imgBgRes = imgBgRes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getTextColorInt() {
        return textColorInt;
    }

    public void setTextColorInt(int textColorInt) {
        this.textColorInt = textColorInt;
    }

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getItemType() {
        return mViewType;
    }
}
