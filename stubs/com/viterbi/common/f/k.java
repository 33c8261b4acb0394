package com.viterbi.common.f;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

/** Stand-in for the maker's base library: toasts. */
public class k {
    public static void a(String msg) {
        Toast.makeText(VTBApplication.b(), msg, Toast.LENGTH_SHORT).show();
    }
}
