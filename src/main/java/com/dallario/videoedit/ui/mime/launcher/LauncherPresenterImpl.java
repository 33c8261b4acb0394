/*
 * Launcher presenter that, each time proceed is called, asks its view to go to the main screen.
 */
package com.dallario.videoedit.ui.mime.launcher;

public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
