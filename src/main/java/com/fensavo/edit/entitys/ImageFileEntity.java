package com.fensavo.edit.entitys;

import java.util.List;

/** A folder of photos: its name, photos, their number and the cover's path. */
public class ImageFileEntity {
    private String name;
    private List<ImageEntity> list;
    private int size;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<ImageEntity> list) {
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
