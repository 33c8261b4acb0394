package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad core: shows no ads. Gates run their callback at once; the
 * personalised-recommendation setting is stored.
 */
public class c {
    private static final c INSTANCE = new c();

    public interface h {
        void a();
    }

    public interface i {
        void a();
    }

    public static c c() {
        return INSTANCE;
    }

    /** Start-up gate with the channel name. */
    public void d(Activity activity, String channel, i callback) {
        callback.a();
    }

    /** Splash screen in container. */
    public void r(Activity activity, ViewGroup container, h callback) {
        callback.a();
    }

    /** Gate before a saving job. */
    public void l(Activity activity, h callback) {
        callback.a();
    }

    /** Whether a splash ad holds the screen. */
    public boolean t() {
        return false;
    }

    public void j(Activity activity) {
    }

    public void k(Activity activity, ViewGroup container) {
    }

    public void m(Activity activity, ViewGroup container) {
    }

    public void n(Activity activity) {
    }

    public void s(Activity activity, a_2 page) {
    }

    /** Whether personalised recommendations are on. */
    public boolean q(Context context) {
        return context.getSharedPreferences("basecore", Context.MODE_PRIVATE).getBoolean("personal", true);
    }

    public void p(Context context, boolean on) {
        context.getSharedPreferences("basecore", Context.MODE_PRIVATE).edit().putBoolean("personal", on).apply();
    }
}
