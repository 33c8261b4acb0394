/*
 * Robolectric tests with native graphics, so bitmaps hold real pixels, that check the picture
 * filter and repair screens end to end. Test pictures are written to MediaStore paths given by
 * media, either by running ffmpeg or by compressing a drawn bitmap. Screens are opened from the
 * first tab or built with a path extra. save clicks the title's right icon and confirms, then
 * reads the saved file back through the image extra of the result.
 */
package com.csmnf.photoqsygf;

import static com.csmnf.photoqsygf.TestSupport.confirm;
import static com.csmnf.photoqsygf.TestSupport.media;
import static com.csmnf.photoqsygf.TestSupport.openFromTab;
import static com.csmnf.photoqsygf.TestSupport.run;
import static com.csmnf.photoqsygf.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallario.videoedit.ui.mime.filter.FilterAdapter;
import com.dallario.videoedit.ui.mime.filter.PictureFilterActivity;
import com.dallario.videoedit.ui.mime.repair.RepairActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {

    /** A photo in the MediaStore: ffmpeg's test picture through the filter graph vf. */
    private static String photo(String name, String vf) throws Exception {
        String path = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, 0);
        // testsrc draws a coloured 64x48 pattern, and one frame of it is written after passing
        // through vf; the filter null writes it unchanged, and -y lets an existing file be
        // replaced.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48", "-vf", vf, "-frames:v", "1", path);
        return path;
    }

    private static Bitmap shown(Activity screen) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.main_image)).getDrawable();
        // Null until the screen has put a picture into main_image.
        return drawable == null ? null : drawable.getBitmap();
    }

    /** Saves through the permission and the confirm dialog, returns the saved picture. */
    private static Bitmap save(Activity screen) {
        screen.findViewById(R.id.iv_title_right).performClick();
        confirm();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // decodeFile yields null if the file at the returned path cannot be decoded.
        return BitmapFactory.decodeFile(shadowOf(screen).getResultIntent().getStringExtra("image"));
    }

    private static int maxColourfulness(Bitmap bitmap) {
        int max = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                // Takes the larger of the red-green and green-blue gaps, so any gray pixel scores
                // 0 and pure red (255,0,0) scores 255.
                max = Math.max(max, Math.max(Math.abs(Color.red(c) - Color.green(c)), Math.abs(Color.green(c) - Color.blue(c))));
            }
        }
        return max;
    }

    @Test
    public void pictureFilterPreviewsAndSavesTheChosenFilter() throws Exception {
        Bitmap original = BitmapFactory.decodeFile(photo("photo.jpg", "null"));
        PictureFilterActivity filter = openFromTab(0, R.id.iv_04, PictureFilterActivity.class);
        assertNotNull(((ImageView) filter.findViewById(R.id.main_image)).getDrawable());
        RecyclerView list = filter.findViewById(R.id.rv);
        // Waits for all eight filters and for at least three rows to be laid out, so that the row
        // at position 1 has a view holder to click.
        waitFor(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 2);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        assertEquals(1, adapter.getSelectedIndex());
        // The shown picture must be the very bitmap held for item 1, not just an equal one.
        assertSame(adapter.getItem(1), shown(filter));
        Bitmap saved = save(filter);
        assertTrue(maxColourfulness(original) > 100);
        // The pattern scores over 100 before saving; a score under 16 afterwards means the chosen
        // filter left almost no colour.
        assertTrue(maxColourfulness(saved) < 16);
    }

    @Test
    public void aRefusedPermissionLeavesTheScreenAsItIs() throws Exception {
        Intent intent = new Intent().putExtra("path", photo("photo.jpg", "null"));
        PictureFilterActivity filter = Robolectric.buildActivity(PictureFilterActivity.class, intent).setup().get();
        filter.findViewById(R.id.iv_title_right).performClick();
        confirm();
        ShadowActivity.PermissionsRequest request = shadowOf(filter).getLastRequestedPermission();
        // The request is answered with two denials, which must bring up the dialog whose message
        // starts with the expected prompt, leaving the screen open with no result.
        filter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestSupport.idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("当前功能需要使用存储权限"));
        assertFalse(filter.isFinishing());
        assertNull(shadowOf(filter).getResultIntent());
    }

    @Test
    public void repairSavesAClearerCopy() throws Exception {
        Bitmap old = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The picture is flat gray 100 on the left half and 140 on the right, with one white pixel
        // at 10,10 standing for dust.
        old.eraseColor(Color.rgb(100, 100, 100));
        for (int y = 0; y < 48; y++) {
            for (int x = 32; x < 64; x++) {
                old.setPixel(x, y, Color.rgb(140, 140, 140));
            }
        }
        old.setPixel(10, 10, Color.WHITE);
        String path = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "old.png", 0);
        try (FileOutputStream out = new FileOutputStream(path)) {
            old.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RepairActivity repair = openFromTab(0, R.id.iv_02, RepairActivity.class);
        // Saving waits until the screen shows its picture.
        waitFor(() -> shown(repair) != null);
        Bitmap saved = save(repair);
        assertEquals(64, saved.getWidth());
        // The dust pixel must end close to its gray neighbour at 20,20, and the two halves, which
        // start 40 apart, must end more than 120 apart.
        assertTrue("dust is gone", Math.abs(Color.green(saved.getPixel(10, 10)) - Color.green(saved.getPixel(20, 20))) < 8);
        assertTrue("contrast is stretched", Color.green(saved.getPixel(50, 20)) - Color.green(saved.getPixel(20, 20)) > 120);
    }
}
