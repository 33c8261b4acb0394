/*
 * Binds the main screen: the ViewPager2 of pages and the three radio buttons are looked up by id
 * from the root in the constructor.
 */
package com.dallario.videoedit.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.PlainBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.csmnf.photoqsygf.R;

public class ActivityMainBinding extends PlainBinding {
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbMy;

    public ActivityMainBinding(View root) {
        // No click views are passed up, so setOnClickListener on this binding sets no listener on
        // these buttons.
        super(root);
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
