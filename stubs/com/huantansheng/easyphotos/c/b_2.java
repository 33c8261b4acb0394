package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Stand-in for the EasyPhotos media picker's result callback. */
public interface b_2 {
    void b(ArrayList<Photo> resultPhotos, boolean isOriginal);

    /** Cancelled. */
    void a();
}
