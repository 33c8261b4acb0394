package com.huantansheng.easyphotos;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyPhotos media picker (not served): queries the MediaStore for photos, or
 * videos within a duration, and lets the user choose in a plain list dialog.
 */
public class b_2 {
    private final Context context;
    private final ImageEngine engine;
    private int count = 1;
    private boolean video;
    private boolean onlyVideo;
    private long maxSeconds = Integer.MAX_VALUE;
    private long minSeconds;

    private b_2(Context context, ImageEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    /**
     * This stub ignores showCamera and useWidth, so no camera entry is offered, unlike EasyPhotos,
     * whose album shows a camera entry when showCamera is true.
     */
    public static b_2 a(Context context, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new b_2(context, engine);
    }

    /** How many items may be chosen. */
    public b_2 g(int count) {
        this.count = count;
        return this;
    }

    /** Videos too. */
    public b_2 j(boolean video) {
        this.video = video;
        return this;
    }

    /** Videos only. */
    public b_2 e() {
        onlyVideo = true;
        return this;
    }

    public b_2 k(int maxSeconds) {
        this.maxSeconds = maxSeconds;
        return this;
    }

    public b_2 l(int minSeconds) {
        this.minSeconds = minSeconds;
        return this;
    }

    /** Shows the choice; the chosen items go to callback.b, a cancel to callback.a. */
    public void n(com.huantansheng.easyphotos.c.b_2 callback) {
        List<Photo> items = new ArrayList<>();
        if (!onlyVideo) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, items);
        }
        if (video || onlyVideo) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION + " BETWEEN ? AND ?",
                    new String[]{String.valueOf(minSeconds * 1000), String.valueOf(maxSeconds * 1000)}, items);
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(items.get(i).path).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> callback.a());
        if (count == 1) {
            builder.setAdapter(new ArrayAdapter<String>(context, android.R.layout.activity_list_item, android.R.id.text1, names) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    engine.loadPhoto(context, Uri.fromFile(new File(items.get(position).path)), row.findViewById(android.R.id.icon));
                    return row;
                }
            }, (dialog, which) -> callback.b(new ArrayList<>(items.subList(which, which + 1)), false));
        } else {
            boolean[] checked = new boolean[names.length];
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        ArrayList<Photo> chosen = new ArrayList<>();
                        for (int i = 0; i < checked.length && chosen.size() < count; i++) {
                            if (checked[i]) {
                                chosen.add(items.get(i));
                            }
                        }
                        callback.b(chosen, false);
                    });
        }
        builder.show();
    }

    private void query(Uri uri, String selection, String[] args, List<Photo> items) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Photo(cursor.getString(0)));
            }
        }
    }
}
