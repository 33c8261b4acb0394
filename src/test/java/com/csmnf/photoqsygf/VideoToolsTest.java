/*
 * Runs the first-tab tools that remove a watermark and put a picked sound under a video, on clips
 * made with ffmpeg, and checks the saved files with ffprobe and frame comparison. Tools open
 * either through openFromTab(0, tile, …) or directly with a videoPath and key intent. Saving and
 * the album checks then go through TestSupport. drag() feeds CropView a synthetic gesture to set
 * the rectangle, and setUp clears the database singleton so every album starts empty.
 */
package com.csmnf.photoqsygf;

import static com.csmnf.photoqsygf.TestSupport.album;
import static com.csmnf.photoqsygf.TestSupport.confirm;
import static com.csmnf.photoqsygf.TestSupport.probe;
import static com.csmnf.photoqsygf.TestSupport.run;
import static com.csmnf.photoqsygf.TestSupport.video;
import static com.csmnf.photoqsygf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensavo.edit.ui.mime.filter.RemoveWatermarkActivity;
import com.fensavo.edit.ui.mime.filter.VideoAudioSynthesisActivity;
import com.fensavo.edit.widget.view.CropView;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintWriter;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.forgetDatabase();
    }

    /**
     * One down, one move and one up share the same down time, 10 ms apart. The single move jumps
     * straight to the target, in view-local pixels.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void removeWatermarkFillsTheDraggedRectangle() throws Exception {
        String input = video(TestSupport.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "in.mp4", 3000), 3, true);
        RemoveWatermarkActivity tool = TestSupport.openFromTab(0, R.id.iv_03, RemoveWatermarkActivity.class);
        PlayerView player = tool.findViewById(R.id.player_view);
        ImageView play = tool.findViewById(R.id.iv_play);
        // Playback starts without a tap. Each tap on iv_play then flips playWhenReady, from on to
        // off and back again.
        waitFor(() -> player.getPlayer().isPlaying());
        play.performClick();
        assertFalse(player.getPlayer().getPlayWhenReady());
        play.performClick();
        assertTrue(player.getPlayer().getPlayWhenReady());

        CropView crop = tool.findViewById(R.id.crop_view);
        float w = crop.getWidth();
        float h = crop.getHeight();
        // The first drag starts at the centre and ends at a third of the size plus 10 px. The
        // second starts at half plus 10 px and ends at three quarters.
        drag(crop, w / 2, h / 2, w / 2 - w / 6 + 10, h / 2 - h / 6 + 10);
        drag(crop, w * 2 / 3 - w / 6 + 10, h * 2 / 3 - h / 6 + 10, w * 3 / 4, h * 3 / 4);
        // Integer arithmetic scales the crop from view pixels to the 160x120 clip, e.g. cropX 200
        // in a 480 px wide view gives 160*200/480 = 66.
        int[] box = {160 * crop.getCropX() / crop.getWidth(), 120 * crop.getCropY() / crop.getHeight(),
                160 * crop.getCropW() / crop.getWidth(), 120 * crop.getCropH() / crop.getHeight()};
        // The left edge must be past 26 (160/6) and the right edge before 122.
        assertTrue(box[0] > 160 / 6 && box[0] + box[2] < 160 * 3 / 4 + 2);

        TestSupport.save(tool);
        assertEquals("remove_watermark", album("video").get(0).getKey());
        String output = album("video").get(0).getPath();
        // Outputs are written under the app's external files directory in VideoEdit.
        assertTrue(output.startsWith(tool.getExternalFilesDir(null) + "/VideoEdit/"));
        double[] difference = TestSupport.frameDifference(input, output, box);
        // Inside the box the frame must change strongly; outside it must stay almost the same.
        assertTrue("inside " + difference[0], difference[0] > 20);
        assertTrue("outside " + difference[1], difference[1] < 3);
    }

    @Test
    public void aVideoThatCannotBeReadOrConvertedIsNotSaved() throws Exception {
        // A text file named .mp4 is opened directly, bypassing the tab picker.
        File notVideo = new File(TestSupport.cache("not.mp4"));
        try (PrintWriter out = new PrintWriter(notVideo)) {
            out.print("not a video");
        }
        Intent intent = new Intent().putExtra("videoPath", notVideo.getPath()).putExtra("key", "remove_watermark");
        Activity tool = Robolectric.buildActivity(RemoveWatermarkActivity.class, intent).setup().get();
        tool.findViewById(R.id.iv_title_right).performClick();
        confirm();
        // The file is refused before any processing: no dialog is left showing, the screen stays
        // open and no row is added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(tool.isFinishing());
        assertTrue(album("video").isEmpty());

        // ffprobe reads an odd-sized MJPEG clip, but the H.264 encoder refuses its size.
        String odd = TestSupport.cache("odd.avi");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=161x121:rate=10:duration=1", "-c:v", "mjpeg", "-pix_fmt", "yuvj420p", odd);
        tool = Robolectric.buildActivity(RemoveWatermarkActivity.class, intent.putExtra("videoPath", odd)).setup().get();
        tool.findViewById(R.id.iv_title_right).performClick();
        confirm();
        // After confirming, the latest dialog is the progress dialog. The failure toast is read
        // only once it has closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("视频去水印失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(tool.isFinishing());
        assertTrue(album("video").isEmpty());
    }

    @Test
    public void videoAndAudioPutsThePickedSoundUnderTheVideo() throws Exception {
        // Only the video row and then the audio row are added, so lastRow is the sound's row when
        // the picker result is returned.
        video(TestSupport.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "silent.mp4", 3000), 3, false);
        String sound = TestSupport.media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "tone.m4a", 1000);
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", sound);
        VideoAudioSynthesisActivity tool = TestSupport.openFromTab(0, R.id.iv_05, VideoAudioSynthesisActivity.class);
        tool.findViewById(R.id.iv_title_right).performClick();
        // Saving before music is chosen only shows a toast.
        assertEquals("请先选择音乐", ShadowToast.getTextOfLatestToast());

        tool.findViewById(R.id.tv_music).performClick();
        Intent pick = shadowOf(tool).getNextStartedActivityForResult().intent;
        assertEquals("audio/*", pick.getType());
        shadowOf(tool).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestSupport.lastRow));
        assertEquals(new File(sound).getName(), ((TextView) tool.findViewById(R.id.tv_music)).getText().toString());
        TestSupport.save(tool);
        String output = album("video").get(0).getPath();
        // The output must hold one video and one audio stream and keep the 3-second video length,
        // not the 1-second sound's.
        assertEquals("video\naudio", probe(output, "stream=codec_type"));
        assertEquals(3.0, Double.parseDouble(probe(output, "format=duration")), 0.2);
    }
}
