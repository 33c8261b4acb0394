package com.viterbi.common.f;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's base library: whether the user agreed to the privacy terms. */
public class i {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("base_privacy", Context.MODE_PRIVATE);
    }

    public static boolean a(Context context) {
        return prefs(context).getBoolean("agree", false);
    }

    public static void d(Context context, boolean agree) {
        prefs(context).edit().putBoolean("agree", agree).apply();
    }
}
