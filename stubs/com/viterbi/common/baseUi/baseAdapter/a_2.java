package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/** Stand-in for the maker's base library: click on a part of a list item. */
public interface a_2 {
    void baseOnClick(View view, int pos, Object data);
}
