/*
 * Drives single screens of the editing library under Robolectric, outside the main tab flow. Each
 * test opens its screen through start(), which runs the activity lifecycle and then drains the
 * paused main looper. Lists are forced through a layout pass by item() before a row is clicked.
 * The tests cover the album grid for photos and videos, video playback, the camera template tabs
 * with their permission request, and the capped image picker. setUp drops the database singleton
 * before each test, so album rows never carry over from an earlier test.
 */
package com.csmnf.photoqsygf;

import static com.csmnf.photoqsygf.TestSupport.app;
import static com.csmnf.photoqsygf.TestSupport.cache;
import static com.csmnf.photoqsygf.TestSupport.idle;
import static com.csmnf.photoqsygf.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fensavo.edit.entitys.CameraBgBean;
import com.fensavo.edit.entitys.VbvAlbumEntity;
import com.fensavo.edit.ui.adapter.CameraTemplateAdapter;
import com.fensavo.edit.ui.adapter.MediaAdapter;
import com.fensavo.edit.ui.mime.camera.AlbumActivity;
import com.fensavo.edit.ui.mime.camera.CameraTemplateActivity;
import com.fensavo.edit.ui.mime.camera.VideoShowActivity;
import com.fensavo.edit.ui.mime.filter.SImageListActivity;
import com.fensavo.edit.utils.VTBVvbStringUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import byc.imagewatcher.ImageWatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes the next getInstance open the database of this test's
        // fresh application rather than reuse the previous test's handle.
        TestSupport.forgetDatabase();
    }

    /**
     * setup() takes the activity through create, start and resume. The idle() that follows runs
     * whatever those callbacks posted, such as list loading, before the caller inspects views.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * RecyclerView creates view holders only during layout. Measuring with 0 (an UNSPECIFIED spec)
     * and laying out in 480x800 gives the visible rows holders. A position beyond that area would
     * still return null.
     */
    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void albumListsSavedFilesNewestFirstAndOpensThem() {
        // The four rows share one key and are inserted in this order, so each 2.* file is newer
        // than its 1.* counterpart.
        for (String name : new String[]{"1.mp4", "1.jpg", "2.mp4", "2.jpg"}) {
            VTBVvbStringUtils.insert(app(), "key", cache(name));
        }
        // Mode 1 lists only the two mp4 rows. Position 1 holding 1.mp4 shows that the newest row
        // comes first.
        AlbumActivity videos = start(AlbumActivity.class, new Intent().putExtra("mode", 1));
        RecyclerView grid = videos.findViewById(R.id.recycleview);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(cache("1.mp4"), ((MediaAdapter) grid.getAdapter()).getItem(1).getPath());
        // Clicking the newest video starts VideoShowActivity and passes it the path of 2.mp4.
        item(grid, 0).itemView.performClick();
        Intent show = nextStarted();
        assertEquals(VideoShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(cache("2.mp4"), show.getStringExtra("path"));

        // Without a mode extra the screen lists photos, again newest first.
        AlbumActivity photos = start(AlbumActivity.class, new Intent());
        grid = photos.findViewById(R.id.recycleview);
        VbvAlbumEntity newest = ((MediaAdapter) grid.getAdapter()).getItem(0);
        assertEquals(cache("2.jpg"), newest.getPath());
        // A photo opens as an ImageWatcher added on top of the content view instead of a new
        // activity. Back removes that overlay and leaves the activity open.
        item(grid, 0).itemView.performClick();
        ViewGroup content = photos.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageWatcher);
        photos.onBackPressed();
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof ImageWatcher);
        assertFalse(photos.isFinishing());
    }

    @Test
    public void videoShowPlaysItsPath() throws Exception {
        // Writes a one-second silent clip. waitFor then idles the main looper until the player
        // reports that it is playing.
        String path = TestSupport.video(cache("show.mp4"), 1, false);
        VideoShowActivity show = start(VideoShowActivity.class, new Intent().putExtra("path", path));
        Player player = ((PlayerView) show.findViewById(R.id.player_view)).getPlayer();
        assertEquals(Uri.parse(path), player.getCurrentMediaItem().playbackProperties.uri);
        TestSupport.waitFor(player::isPlaying);
    }

    @Test
    public void cameraTemplatesShowBothTabsAndAskForCameraAndMicrophone() {
        // Only the tab labels are compared here, as literal strings.
        CameraTemplateActivity templates = start(CameraTemplateActivity.class, new Intent());
        TabLayout tabs = templates.findViewById(R.id.tab_layout);
        assertEquals("热门", tabs.getTabAt(0).getText());
        assertEquals("精选", tabs.getTabAt(1).getText());
        ((ViewPager2) templates.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // setCurrentItem without smooth scroll followed by idle lets ViewPager2 attach the second
        // page's fragment under the tag "f1".
        idle();
        RecyclerView second = ((FragmentActivity) templates).getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.ry_tem);
        CameraBgBean bean = ((CameraTemplateAdapter) second.getAdapter()).getItem(0);
        assertEquals(6, second.getAdapter().getItemCount());
        assertEquals(R.mipmap.vbv_ic_camera_bg1_1, bean.getImg());
        // Tapping a template opens a dialog. Once it is confirmed, camera and microphone
        // permissions are requested. Comparing lists also checks their order.
        item(second, 0).itemView.performClick();
        TestSupport.confirm();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(templates).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void imageListCountsTheSelectionAgainstMaxAndReturnsThePaths() throws Exception {
        // The three image rows have no file content; media() only creates the parent directories.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            TestSupport.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, 0);
        }
        SImageListActivity list = start(SImageListActivity.class, new Intent().putExtra("max", 2));
        RecyclerView grid = list.findViewById(R.id.recycler_image);
        // The images load asynchronously, so the test waits until all three rows are present.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        TextView size = list.findViewById(R.id.tv_size);
        for (int i = 0; i < 3; i++) {
            item(grid, i).itemView.findViewById(R.id.iv_image).performClick();
        }
        // Three taps against a maximum of 2 leave the counter at the maximum.
        assertEquals("(2/2)", size.getText().toString());
        item(grid, 0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals("(1/2)", size.getText().toString());
        list.findViewById(R.id.tv_clear).performClick();
        assertEquals("(0/2)", size.getText().toString());
        // Next with nothing selected does not close the screen.
        list.findViewById(R.id.tv_next).performClick();
        assertFalse(list.isFinishing());
        // The result extra "image" carries one path, the one chosen at position 2.
        item(grid, 2).itemView.findViewById(R.id.iv_image).performClick();
        list.findViewById(R.id.tv_next).performClick();
        List<String> chosen = shadowOf(list).getResultIntent().getStringArrayListExtra("image");
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0).contains("/c"));
    }
}
