package com.fensavo.edit.entitys;

/** A photo of the MediaStore and the name of its folder. */
public class ImageEntity {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
