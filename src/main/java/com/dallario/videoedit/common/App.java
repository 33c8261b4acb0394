package com.dallario.videoedit.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** Channel name. */
    public static String channel = "official";
    /** What the privacy page gets as "app_privacy". */
    public static String appPrivacy = "本应用申请的存储、相机和麦克风权限只用于选择、编辑和保存您的图片与视频。";
}
