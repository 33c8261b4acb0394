package com.viterbi.common.baseUi.baseAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Stand-in for the maker's base library: pages of the main screen, one fragment each. */
public class MainPager2Adapter extends ViewPager2Adapter {

    public MainPager2Adapter(Context context, List<Fragment> fragments) {
        super((FragmentActivity) context);
        for (Fragment fragment : fragments) {
            addFragment(fragment);
        }
    }
}
