package com.viterbi.common.f;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Stand-in for the maker's base library: privacy settings of the app. */
public class e {
    private final Activity activity;

    public e(Activity activity) {
        this.activity = activity;
    }

    /** Opens the system page of this app's permissions. */
    public void m() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
