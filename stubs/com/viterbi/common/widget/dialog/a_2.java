package com.viterbi.common.widget.dialog;

/** Stand-in for the maker's base library: dialog callbacks. */
public class a_2 {

    public interface c {
        void a();

        void cancel();
    }
}
