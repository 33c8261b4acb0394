package com.csmnf.photoqsygf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.viewpager2.widget.ViewPager2;

import com.dallario.videoedit.ui.mime.main.MainActivity;
import com.fensavo.edit.dao.VbvDatabaseManager;
import com.fensavo.edit.entitys.VbvAlbumEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the main looper, media made with ffmpeg in the MediaStore, dialogs. */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the paused main looper, moving its clock, until cond holds; other threads go on. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a program of the machine (ffmpeg, ffprobe) and returns its output. */
    static String run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    static String cache(String name) {
        return new File(app().getCacheDir(), name).getPath();
    }

    /** Writes at path a 160x120 test picture of seconds, with a 440 Hz tone when sound. */
    static String video(String path, int seconds, boolean sound) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=" + seconds));
        if (sound) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        }
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", path));
        run(cmd.toArray(new String[0]));
        return path;
    }

    /** Mean difference of the first frames of two videos inside and outside a rectangle (x, y, w, h). */
    static double[] frameDifference(String a, String b, int[] box) throws Exception {
        byte[][] frames = new byte[2][];
        for (int i = 0; i < 2; i++) {
            File raw = new File(a + i + ".gray");
            run("ffmpeg", "-v", "error", "-y", "-i", i == 0 ? a : b, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
            frames[i] = Files.readAllBytes(raw.toPath());
        }
        double[] sums = new double[4];
        for (int p = 0; p < frames[0].length; p++) {
            int x = p % 160;
            int y = p / 160;
            int in = x >= box[0] && x < box[0] + box[2] && y >= box[1] && y < box[1] + box[3] ? 0 : 2;
            sums[in] += Math.abs((frames[0][p] & 0xff) - (frames[1][p] & 0xff));
            sums[in + 1]++;
        }
        return new double[]{sums[0] / sums[1], sums[2] / sums[3]};
    }

    /** What ffprobe says of the entries of the file, one value a line. */
    static String probe(String path, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path);
    }

    /** The Uri of the row that media added last. */
    static Uri lastRow;

    /** Adds a row named name to the MediaStore's collection and returns the path of its new file. */
    static String media(Uri collection, String name, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        Uri row = lastRow = app().getContentResolver().insert(collection, values);
        try (Cursor cursor = app().getContentResolver().query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            new File(cursor.getString(0)).getParentFile().mkdirs();
            return cursor.getString(0);
        }
    }

    static void grantAll() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Presses OK on the newest dialog. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps a tile of MainActivity's tab, picks the first item and returns the screen that opened. */
    static <T extends Activity> T openFromTab(int tab, int tile, Class<T> screen) {
        grantAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(R.id.main_page)).setCurrentItem(tab, false);
        idle();
        main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(tile).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the save icon, confirms and waits until the screen closes. */
    static void save(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.iv_title_right).performClick();
        confirm();
        waitFor(screen::isFinishing);
    }

    /** The album's files of type, oldest first. */
    static List<VbvAlbumEntity> album(String type) {
        return VbvDatabaseManager.getInstance(app()).getAlbumDao().getByType(type);
    }

    /** Each test has its own app and files: forget the database of the one before. */
    static void forgetDatabase() throws Exception {
        Field instance = VbvDatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
