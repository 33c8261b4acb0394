/*
 * Hosts three tab pages in a ViewPager2 and keeps them in step with three radio buttons. initView
 * builds the fragment list and the button list in the same order, so index i names both a page and
 * its button. Swiping fires onPageSelected, which checks the matching button while its listener is
 * detached. Checking a button fires onCheckedChangeListener, which moves the pager to that
 * button's fixed index, so the two paths meet without feeding back into each other.
 */
package com.dallario.videoedit.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.csmnf.photoqsygf.R;
import com.dallario.videoedit.databinding.ActivityMainBinding;
import com.dallario.videoedit.ui.mime.main.fra.MyMainFragment;
import com.dallario.videoedit.ui.mime.main.fra.OneMainFragment;
import com.dallario.videoedit.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.base.c;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 主界面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, b_2> implements c {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;
    /**
     * Indexed by page position, so its order must stay rbOne, rbTwo, rbMy to match mFragmentList;
     * a mismatch would check the wrong tab after a swipe.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        //一级界面
        oneFra = OneMainFragment.newInstance();
        //二级界面
        twoFra = TwoMainFragment.newInstance();
        //我的界面
        myFra = MyMainFragment.newInstance();
        //将三个界面对象存入集合中
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        //将RadioButton对象存入集合中
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        //创建适配器
        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);

        // With three pages, a limit of 3 keeps every page alive beside the current one, so
        // switching tabs does not recreate fragment views.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);

        //ViewPager滑动事件
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The position comes from the adapter over mFragmentList, so swiping to page 2
                // gives rbMy.
                RadioButton radioButton = radiobuttons.get(position);
                //取消radio监听事件
                radioButton.setOnCheckedChangeListener(null);
                //设置radio选中状态
                radioButton.setChecked(true);
                //添加radio监听事件
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        // This field is set when the activity is constructed, before initView runs, so it is not
        // null here.
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        com.viterbi.basecore.c.c().n(this);
    }

    @Override
    public void bindEvent() {

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Calls with isChecked false are ignored, so only the button being checked moves the
            // pager; the indexes 0, 1 and 2 must follow mFragmentList order.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };

    @Override
    public void networkstateChange(boolean connected) {

    }

    @Override
    public void onClickCallback(View view) {
    }

    /**
     * Delegates to the base class dialog handling.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
