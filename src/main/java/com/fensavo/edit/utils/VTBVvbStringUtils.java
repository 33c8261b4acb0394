package com.fensavo.edit.utils;

import android.content.Context;

import com.fensavo.edit.R;
import com.fensavo.edit.dao.VbvDatabaseManager;
import com.fensavo.edit.entitys.VbvAlbumEntity;

import java.util.Arrays;
import java.util.Locale;

public class VTBVvbStringUtils {

    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.vbv_permissions_prompt);
    }

    /** Start of a saved file's name, from the tool's title. */
    public static String getSaveFileName(String title) {
        return title.replaceAll("\\s", "") + "_";
    }

    /** Splits the command into its words and formats each, so that each argument stays one word. */
    public static String[] getFFmpegCmd(String format, Object... args) {
        String[] words = format.split(" ");
        int next = 0;
        for (int i = 0; i < words.length; i++) {
            int count = words[i].replace("%%", "").split("%", -1).length - 1;
            words[i] = String.format(Locale.US, words[i], Arrays.copyOfRange(args, next, next += count));
        }
        return words;
    }

    /** Records a saved file in the album, as "video" or "photo" by its extension. */
    public static void insert(Context context, String key, String path) {
        String type = path.matches("(?i).*\\.(mp4|mov|3gp|mkv|avi)") ? "video" : "photo";
        VbvDatabaseManager.getInstance(context).getAlbumDao().insert(new VbvAlbumEntity(path, type, key));
    }
}
