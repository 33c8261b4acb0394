/*
 * Checks the cold start path: the launcher shows a consent dialog, agreeing starts MainActivity,
 * and MainActivity opens on tab 0 with that page's fragment attached.
 */
package com.csmnf.photoqsygf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dallario.videoedit.ui.mime.launcher.LauncherActivity;
import com.dallario.videoedit.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android would: LauncherActivity, the consent dialog, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog is found as the latest shown one. Agree is clicked on it.
        consent.findViewById(com.viterbi.common.R.id.tv_agree).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built with the launcher's own intent, as Android would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling lets ViewPager2 attach the first page under tag "f0".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("f0"));
        System.out.println("MainActivity opened on its first tab");
    }
}
