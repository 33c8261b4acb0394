/*
 * View contract for the launch screen; toMain starts the path to MainActivity.
 */
package com.dallario.videoedit.ui.mime.launcher;

public interface LauncherView extends com.viterbi.common.base.c {
    void toMain();
}
