package com.huantansheng.easyphotos.models.album.entity;

/** Stand-in for the EasyPhotos media picker's chosen item. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
