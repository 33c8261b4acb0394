/*
 * Runs the second-tab video tools end to end on a real clip and checks their output with ffprobe,
 * which needs ffmpeg and ffprobe installed on the machine. setUp registers a 3-second 160x120 clip
 * with sound in the MediaStore before each test. Each test opens its tool through openFromTab(1,
 * tile, …), sets the tool's control and saves. It then reads the new album row: the key shows
 * which tool saved it, and the file's duration, size or pixels show what the tool did. The failure
 * and empty-input tests check instead that nothing reaches the album.
 */
package com.csmnf.photoqsygf;

import static com.csmnf.photoqsygf.TestSupport.album;
import static com.csmnf.photoqsygf.TestSupport.media;
import static com.csmnf.photoqsygf.TestSupport.probe;
import static com.csmnf.photoqsygf.TestSupport.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fensavo.edit.ui.mime.crop.CropDurationActivity;
import com.fensavo.edit.ui.mime.doodle.SubtitleActivity;
import com.fensavo.edit.ui.mime.filter.VideoMontage2Activity;
import com.fensavo.edit.ui.mime.filter.VideoRotateActivity;
import com.fensavo.edit.ui.mime.filter.VideoSpeed2Activity;
import com.google.android.material.slider.RangeSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SecondTabToolsTest {
    /**
     * Path of the clip written in setUp. It is the only video row when a tool opens, except where
     * a test adds another later.
     */
    private String input;

    @Before
    public void setUp() throws Exception {
        TestSupport.forgetDatabase();
        // The declared 3000 ms duration matches the 3-second file written by video(). The sound
        // track lets the speed test measure an audio stream too.
        input = video(media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "my clip.mp4", 3000), 3, true);
    }

    /** Saves and returns the new video, checking that the album has it under key. */
    private static String save(Activity tool, String key) throws Exception {
        TestSupport.save(tool);
        // album() is oldest first, and the database starts empty, so index 0 is the row this save
        // just added.
        assertEquals(key, album("video").get(0).getKey());
        return album("video").get(0).getPath();
    }

    /**
     * ffprobe prints the container duration in seconds, e.g. "1.500000".
     */
    private static double duration(String video) throws Exception {
        return Double.parseDouble(probe(video, "format=duration"));
    }

    @Test
    public void cropDurationKeepsThePartBetweenTheMarks() throws Exception {
        CropDurationActivity tool = TestSupport.openFromTab(1, R.id.iv_01, CropDurationActivity.class);
        RangeSlider range = tool.findViewById(R.id.range_slider);
        // The slider's range ends at the clip length, 3 s. Marks at 1 and 2.5 should leave 1.5 s.
        assertEquals(3f, range.getValueTo(), 0.1f);
        range.setValues(1f, 2.5f);
        assertEquals(1.5, duration(save(tool, "cropping_time")), 0.15);
    }

    @Test
    public void speedDividesTheDurationOfPictureAndSound() throws Exception {
        VideoSpeed2Activity tool = TestSupport.openFromTab(1, R.id.iv_03, VideoSpeed2Activity.class);
        RadioGroup speeds = tool.findViewById(R.id.rg_speed);
        // Every stream must last about 1.5 s, so the chosen speed halves the 3-second clip for
        // both picture and sound.
        speeds.getChildAt(3).performClick();
        // With stream=duration, ffprobe prints one line per stream, so the video and audio
        // durations are checked separately.
        for (String stream : probe(save(tool, "shifting"), "stream=duration").split("\n")) {
            assertEquals(1.5, Double.parseDouble(stream), 0.25);
        }
    }

    @Test
    public void rotateTurnsTheVideoAsThePreviewShows() throws Exception {
        VideoRotateActivity tool = TestSupport.openFromTab(1, R.id.iv_04, VideoRotateActivity.class);
        // Right, right, left is one net right turn, so the preview shows 90°. The saved file swaps
        // 160x120 to 120x160.
        tool.findViewById(R.id.iv_rotate_right).performClick();
        tool.findViewById(R.id.iv_rotate_right).performClick();
        tool.findViewById(R.id.iv_rotate_left).performClick();
        assertEquals(90f, tool.findViewById(R.id.player_view).getRotation(), 0f);
        assertEquals("120\n160", probe(save(tool, "rotate"), "stream=width,height"));
    }

    @Test
    public void montageJoinsTheSecondVideoAfterTheFirst() throws Exception {
        VideoMontage2Activity tool = TestSupport.openFromTab(1, R.id.iv_02, VideoMontage2Activity.class);
        // Saving before a second clip is picked only shows a toast.
        tool.findViewById(R.id.iv_title_right).performClick();
        assertEquals("请先选择第二段视频", ShadowToast.getTextOfLatestToast());
        // The row is registered first to get a MediaStore path; ffmpeg then writes a 4-second
        // 320x240 clip there.
        String second = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "second.mp4", 4000);
        TestSupport.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30:duration=4",
                "-f", "lavfi", "-i", "sine=duration=4", "-pix_fmt", "yuv420p", second);
        tool.findViewById(R.id.tv_add).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's order is not assumed: the item whose text ends the second path is clicked.
        shadowOf(picker).clickOnItem(second.endsWith(picker.getListView().getAdapter().getItem(0).toString()) ? 0 : 1);
        String output = save(tool, "montage");
        // 3 s + 4 s joined gives 7 s. The frame size stays at the first clip's 160x120, and blank
        // lines from the audio stream are collapsed before comparing.
        assertEquals(7.0, duration(output), 0.2);
        assertEquals("160\n120", probe(output, "stream=width,height").replace("\n\n", "\n").trim());
    }

    @Test
    public void aFailingCommandToastsAndRecordsNothing() throws Exception {
        VideoRotateActivity tool = TestSupport.openFromTab(1, R.id.iv_04, VideoRotateActivity.class);
        // Deleting the input after the tool has opened makes its command fail on save.
        new File(input).delete();
        tool.findViewById(R.id.iv_title_right).performClick();
        TestSupport.confirm();
        // The failure toast appears asynchronously, so the test waits for it before checking that
        // the screen stays open and no row was added.
        TestSupport.waitFor(() -> "视频旋转失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tool.isFinishing());
        assertTrue(album("video").isEmpty());
    }

    @Test
    public void subtitleDrawsTheChineseTextNearTheBottom() throws Exception {
        // Two different texts are rendered. Each output is moved into the cache as 0.mp4 or 1.mp4,
        // and album row i is the i-th save because rows are oldest first.
        String[] texts = {"你好世界", "谢谢大家"};
        String[] outputs = new String[2];
        for (int i = 0; i < 2; i++) {
            SubtitleActivity tool = TestSupport.openFromTab(1, R.id.iv_05, SubtitleActivity.class);
            ((EditText) tool.findViewById(R.id.et_subtitle)).setText(texts[i]);
            TestSupport.save(tool);
            outputs[i] = TestSupport.cache(i + ".mp4");
            Files.move(Paths.get(album("video").get(i).getPath()), Paths.get(outputs[i]));
        }
        // The box (x 0, y 90, 160 wide, 30 high) covers the bottom rows 90 to 119 of the 160x120
        // frame.
        int[] bottom = {0, 90, 160, 30};
        double[] difference = TestSupport.frameDifference(input, outputs[0], bottom);
        // frameDifference returns the mean grey difference inside and then outside the box. The
        // text must change the bottom strip and leave the rest nearly equal.
        assertTrue("text " + difference[0], difference[0] > 10);
        assertTrue("above " + difference[1], difference[1] < 3);
        // The two texts must differ inside the box, so the drawing depends on the text itself.
        assertTrue("same glyphs", TestSupport.frameDifference(outputs[0], outputs[1], bottom)[0] > 3);
    }

    @Test
    public void anEmptySubtitleIsRefused() throws Exception {
        SubtitleActivity tool = TestSupport.openFromTab(1, R.id.iv_05, SubtitleActivity.class);
        // An empty field is refused with a toast. No confirm dialog is left showing and no row is
        // added.
        tool.findViewById(R.id.iv_title_right).performClick();
        assertEquals("请输入字幕", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(album("video").isEmpty());
    }
}
