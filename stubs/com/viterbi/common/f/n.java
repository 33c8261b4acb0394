package com.viterbi.common.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the maker's base library: output folders and saved pictures. */
public class n {

    /** Returns the output folder named dir, made if missing. */
    public static String b(Context context, String dir) {
        File folder = new File(context.getExternalFilesDir(null), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** Saves bitmap as a JPEG named name in the output folder dir and returns its path, or null. */
    public static String f(Context context, Bitmap bitmap, String dir, String name, boolean scan) {
        File file = new File(b(context, dir), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        if (scan) {
            g(context, file.getAbsolutePath());
        }
        return file.getAbsolutePath();
    }

    /** Has the media scanner index the file at path. */
    public static void g(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
