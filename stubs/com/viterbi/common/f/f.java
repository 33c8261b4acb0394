package com.viterbi.common.f;

import android.util.Log;

/** Stand-in for the maker's base library: logging. */
public class f {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
