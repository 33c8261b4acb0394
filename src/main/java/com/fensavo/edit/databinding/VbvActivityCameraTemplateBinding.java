/*
 * Binds the camera template screen: the ViewPager2 and the TabLayout are looked up for the caller
 * to use, and no views are registered for the shared click listener.
 */
package com.fensavo.edit.databinding;

import android.view.View;

import androidx.databinding.PlainBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fensavo.edit.R;
import com.google.android.material.tabs.TabLayout;

public class VbvActivityCameraTemplateBinding extends PlainBinding {
    public final ViewPager2 viewpager;
    public final TabLayout tabLayout;

    public VbvActivityCameraTemplateBinding(View root) {
        super(root);
        viewpager = root.findViewById(R.id.viewpager);
        tabLayout = root.findViewById(R.id.tab_layout);
    }
}
