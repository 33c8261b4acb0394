package com.viterbi.common.base;

/** Stand-in for the maker's base library: the view type that a presenter talks to. */
public interface c {
    void hideLoading();
}
