package com.viterbi.basecore;

/** Stand-in for the maker's ad core: the main screen's tabs. */
public enum a_2 {
    a, b, c
}
