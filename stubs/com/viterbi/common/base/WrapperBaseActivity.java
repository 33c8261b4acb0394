package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/**
 * Stand-in for the maker's base library: a BaseActivity whose content sits below a title bar
 * (back image, title, right image).
 */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends b_2> extends BaseActivity<VB, P> {
    private View toolBar;

    @Override
    public void setDataBindingLayout(int layoutId) {
        LinearLayout page = (LinearLayout) getLayoutInflater().inflate(R.layout.base_wrapper, null);
        toolBar = page.findViewById(R.id.base_toolbar);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, page, false);
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        getImageViewLeft().setOnClickListener(v -> finish());
        initView();
        bindEvent();
    }

    public void initToolBar(String title) {
        getTopicTitle().setText(title);
    }

    public ImageView getImageViewLeft() {
        return toolBar.findViewById(R.id.iv_title_left);
    }

    public TextView getTopicTitle() {
        return toolBar.findViewById(R.id.tv_title);
    }

    public View getToolBar() {
        return toolBar;
    }

    public void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    public void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
    }

    public ImageView getRightImageRight() {
        return toolBar.findViewById(R.id.iv_title_right);
    }

    public void setRightImageOnClickListener() {
        getRightImageRight().setOnClickListener(this::onClickCallback);
    }
}
