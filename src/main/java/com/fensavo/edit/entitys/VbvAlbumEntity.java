package com.fensavo.edit.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A file saved by one of the tools: its path, "video" or "photo", and the tool's key. */
@Entity
public class VbvAlbumEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    private final String path;
    private final String type;
    private final String key;

    public VbvAlbumEntity(String path, String type, String key) {
        this.path = path;
        this.type = type;
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
