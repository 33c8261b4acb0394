package com.fensavo.edit.entitys;

/** A camera template: its background picture. */
public class CameraBgBean {
    private final int img;

    public CameraBgBean(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
