/*
 * Builds the two camera template lists by wrapping six mipmap backgrounds in CameraBgBean objects
 * through the shared list helper; each call returns a new ArrayList.
 */
package com.fensavo.edit.b;

import com.fensavo.edit.R;
import com.fensavo.edit.entitys.CameraBgBean;

import java.util.ArrayList;
import java.util.List;

/** The camera templates of the first tab (hot) and of the other (featured). */
public class CameraTemplates {

    public static List<CameraBgBean> getFeaturedTemplates() {
        return list(R.mipmap.vbv_ic_camera_bg1_1, R.mipmap.vbv_ic_camera_bg2_1, R.mipmap.vbv_ic_camera_bg3_1,
                R.mipmap.vbv_ic_camera_bg4_1, R.mipmap.vbv_ic_camera_bg5_1, R.mipmap.vbv_ic_camera_bg6_1);
    }

    public static List<CameraBgBean> getHotTemplates() {
        return list(R.mipmap.vbv_ic_camera_bg1, R.mipmap.vbv_ic_camera_bg2, R.mipmap.vbv_ic_camera_bg3,
                R.mipmap.vbv_ic_camera_bg4, R.mipmap.vbv_ic_camera_bg5, R.mipmap.vbv_ic_camera_bg6);
    }

    /**
     * Keeps the order of the arguments; with no arguments it returns an empty list.
     */
    private static List<CameraBgBean> list(int... images) {
        List<CameraBgBean> list = new ArrayList<>();
        for (int image : images) {
            list.add(new CameraBgBean(image));
        }
        return list;
    }
}
