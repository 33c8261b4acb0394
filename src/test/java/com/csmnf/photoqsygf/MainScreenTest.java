/*
 * Robolectric tests that click real views to drive the launcher's consent dialog, the main
 * screen's tabs, the rows of the tab at index 2, the feedback screen and a settings switch. A
 * screen started by a click is checked through the intent nextStarted returns, which is null when
 * nothing was started. Some checks rely on state carried between two activities built in the same
 * test, such as the agreement and the switch.
 */
package com.csmnf.photoqsygf;

import static com.csmnf.photoqsygf.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dallario.videoedit.ui.mime.launcher.LauncherActivity;
import com.dallario.videoedit.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Builds the policy page from the given intent and reads the text of the first child of the
     * first child of the content root, so it depends on that nesting in the page's layout.
     */
    private static String pageText(Intent intent) {
        UserPrivacyOrAgreementActivity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void consentLinksOpenTheirPagesAndAgreeingIsRemembered() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(com.viterbi.common.R.id.tv_agreement).performClick();
        // The agreement link and the privacy link each start the policy page, and the text shown
        // there proves which document the intent asked for.
        assertTrue(pageText(nextStarted()).contains("用户协议"));
        consent.findViewById(com.viterbi.common.R.id.tv_privacy).performClick();
        String privacy = pageText(nextStarted());
        assertTrue(privacy.contains("隐私政策") && privacy.contains("图片去水印处理工坊"));
        consent.findViewById(com.viterbi.common.R.id.tv_agree).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Clearing the dialog record lets the null check below prove that a second launch shows no
        // dialog at all, because the agreement was kept.
        ShadowDialog.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Refusing must finish the launcher and start nothing; the dialog shows again here because
     * Robolectric resets app state between tests.
     */
    @Test
    public void disagreeingLeaves() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.viterbi.common.R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void radioButtonsAndSwipingSwitchTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        // The tab buttons map rb_one, rb_two and rb_my to pages 0, 1 and 2.
        assertEquals(2, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_two)).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Changing the page in code must move the checked button too, so the link between buttons
        // and pages works in both directions.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_one)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
    }

    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        // Runs after the tab switch and before any row of that tab is looked up.
        TestSupport.idle();
        return main;
    }

    @Test
    public void myTabRowsOpenTheirPages() {
        MainActivity main = myTab();
        main.findViewById(R.id.ll_mine_message).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.ll_mine_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.ll_yinsi_setting).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        main.findViewById(R.id.ll_mine_yinsi).performClick();
        // The two policy rows are told apart by their type extra, either privacy or agreement.
        assertEquals("privacy", nextStarted().getStringExtra("type"));
        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", nextStarted().getStringExtra("type"));
    }

    @Test
    public void feedbackRefusesAnEmptyText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(com.viterbi.common.R.id.btn_send).performClick();
        // Sending empty feedback keeps the screen open and leaves the prompt in the latest toast;
        // once text is entered, sending finishes the screen.
        assertFalse(feedback.isFinishing());
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(com.viterbi.common.R.id.et_feedback)).setText("good");
        feedback.findViewById(com.viterbi.common.R.id.btn_send).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void recommendationSwitchIsKeptAcrossLaunches() {
        Switch gxh = myTab().findViewById(R.id.st_gxh);
        // The switch starts on; after one click, a fresh MainActivity shows it off, so its state
        // is stored outside the activity.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(((Switch) myTab().findViewById(R.id.st_gxh)).isChecked());
    }
}
