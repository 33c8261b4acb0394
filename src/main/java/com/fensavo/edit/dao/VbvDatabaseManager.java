/*
 * Holds a single Room album database, built lazily by the first getInstance call and returned to
 * every later caller.
 */
package com.fensavo.edit.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fensavo.edit.entitys.VbvAlbumEntity;

/** The album database; AlbumActivity reads it on the main thread. */
@Database(entities = VbvAlbumEntity.class, version = 1, exportSchema = false)
public abstract class VbvDatabaseManager extends RoomDatabase {
    private static VbvDatabaseManager instance;

    /**
     * Synchronized so two threads cannot both build an instance; using the application context
     * keeps the singleton from holding on to an Activity.
     */
    public static synchronized VbvDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), VbvDatabaseManager.class, "vbv_album.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract VbvAlbumDao getAlbumDao();
}
