/*
 * Room access to the album table: reads the rows of one type in id order and adds new rows.
 */
package com.fensavo.edit.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fensavo.edit.entitys.VbvAlbumEntity;

import java.util.List;

@Dao
public interface VbvAlbumDao {

    /** Saved files of the type, oldest first. */
    @Query("SELECT * FROM VbvAlbumEntity WHERE type = :type ORDER BY id")
    List<VbvAlbumEntity> getByType(String type);

    /**
     * With id left at 0, Room assigns a new, rising id, so getByType lists rows in the order they
     * were inserted.
     */
    @Insert
    void insert(VbvAlbumEntity entity);
}
