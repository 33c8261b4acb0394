package com.dallario.videoedit.ui.mime.launcher;

public class c implements LauncherPresenter {
    private final LauncherView view;

    public c(LauncherView view) {
        this.view = view;
    }

    @Override
    public void b() {
        view.toMain();
    }
}
