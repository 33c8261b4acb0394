/*
 * Shows two tabs of camera templates in a ViewPager2, with one CameraTemplateFragment per title
 * string. The same titles list feeds both the fragments and the tab labels in the same order, so
 * tab position i labels the fragment created from titles[i]. Each fragment uses its title to
 * choose which template set to show.
 */
package com.fensavo.edit.ui.mime.camera;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.b_2;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.fensavo.edit.R;
import com.fensavo.edit.databinding.VbvActivityCameraTemplateBinding;

import java.util.ArrayList;
import java.util.List;

public class CameraTemplateActivity extends WrapperBaseActivity<VbvActivityCameraTemplateBinding, b_2> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_camera_template);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_06));
        initTab();
    }

    @Override
    public void bindEvent() {

    }

    private void initTab() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.vbv_title_07));
        titles.add(getString(R.string.vbv_title_08));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        // With only two pages, a limit of 2 keeps the hidden tab's fragment alive while the other
        // tab is shown.
        binding.viewpager.setOffscreenPageLimit(2);
        for (String s : titles) {
            adapter.addFragment(CameraTemplateFragment.newInstance(s));
        }
        binding.viewpager.setAdapter(adapter);
        // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter, so this
        // must come after setAdapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(titles.get(position));
                    }
                });
        tabLayoutMediator.attach();
        // Runs after attach so the mediator, now listening to the adapter, rebuilds the tabs from
        // the two fragments.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClickCallback(View v) {

    }
}
