/*
 * Presenter contract for the launch screen, with one action, proceed.
 */
package com.dallario.videoedit.ui.mime.launcher;

public interface LauncherPresenter extends com.viterbi.common.base.b_2 {

    void proceed();

}
