/*
 * Holds a flat table of named int identifiers, one per public static final field, with no behavior
 * of its own. Most fields are compile-time constants set at their declaration, so the compiler
 * copies their values into every class that reads them, and changing one means recompiling those
 * readers. The rest are blank finals assigned once in the static initializer, so readers fetch
 * them from this class at run time, after it is initialized. Every value starts with 0x7f0e and
 * the values rise strictly in declaration order, including those set in the static block, so no
 * two fields share an identifier.
 */
package com.fensavo.edit;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so its static fields are its whole use.
 */
public final class R$mipmap {
  /**
   * This is the lowest value in the class; the next one, 0x7f0e0003, belongs to error_picture,
   * which is declared below but assigned in the static block.
   */
  public static final int bg_base_transparent = 0x7f0e0002;

  /**
   * With no initializer this is not a constant expression, so it cannot serve as a switch case
   * label, and the static block must assign it exactly once or the class does not compile.
   */
  public static final int error_picture;

  /**
   * The low half jumps here from 0x0003 to 0x000e, so values are not contiguous across the class
   * and cannot be derived from a neighbor by adding one.
   */
  public static final int ic_base_title_back = 0x7f0e000e;

  public static final int ic_btn_bg_01 = 0x7f0e0010;

  public static final int ic_controller_easy_photos = 0x7f0e0011;

  public static final int ic_delete_easy_photos = 0x7f0e0012;

  public static final int ic_editor_easy_photos = 0x7f0e0013;

  public static final int ic_ffmepg_delete = 0x7f0e0015;

  public static final int ic_gezh_bj_01 = 0x7f0e0016;

  public static final int ic_gezh_bj_02 = 0x7f0e0017;

  public static final int ic_mirror_easy_photos = 0x7f0e001e;

  public static final int ic_position_icon = 0x7f0e0021;

  public static final int ic_rotate_easy_photos = 0x7f0e0022;

  public static final int ic_watermark_image = 0x7f0e0023;

  public static final int ic_watermark_text = 0x7f0e0024;

  public static final int icon_bg_translucency = 0x7f0e0025;

  public static final int icon_duration_seekbar_bg = 0x7f0e0026;

  public static final int icon_hflip = 0x7f0e0027;

  public static final int icon_rotate_left = 0x7f0e0028;

  public static final int icon_rotate_right = 0x7f0e0029;

  public static final int icon_vflip = 0x7f0e002a;

  /**
   * Set in the static block to 0x7f0e0034, with s_bg_next_02 at 0x7f0e0035, which keeps both just
   * below s_ic_se at 0x7f0e0036.
   */
  public static final int s_bg_next;

  public static final int s_bg_next_02;

  public static final int s_ic_se = 0x7f0e0036;

  public static final int s_ic_set = 0x7f0e0037;

  /**
   * The 22 filter fields run without gaps from 0x7f0e0038 to 0x7f0e004d, so in the shown values
   * filter n equals 0x7f0e0037 + n; for example, _10 is 0x7f0e0041.
   */
  public static final int vbv_aa_filter_01 = 0x7f0e0038;

  public static final int vbv_aa_filter_02 = 0x7f0e0039;

  public static final int vbv_aa_filter_03 = 0x7f0e003a;

  public static final int vbv_aa_filter_04 = 0x7f0e003b;

  public static final int vbv_aa_filter_05 = 0x7f0e003c;

  public static final int vbv_aa_filter_06 = 0x7f0e003d;

  public static final int vbv_aa_filter_07 = 0x7f0e003e;

  public static final int vbv_aa_filter_08 = 0x7f0e003f;

  public static final int vbv_aa_filter_09 = 0x7f0e0040;

  public static final int vbv_aa_filter_10 = 0x7f0e0041;

  public static final int vbv_aa_filter_11 = 0x7f0e0042;

  public static final int vbv_aa_filter_12 = 0x7f0e0043;

  public static final int vbv_aa_filter_13 = 0x7f0e0044;

  public static final int vbv_aa_filter_14 = 0x7f0e0045;

  public static final int vbv_aa_filter_15 = 0x7f0e0046;

  public static final int vbv_aa_filter_16 = 0x7f0e0047;

  public static final int vbv_aa_filter_17 = 0x7f0e0048;

  public static final int vbv_aa_filter_18 = 0x7f0e0049;

  public static final int vbv_aa_filter_19 = 0x7f0e004a;

  public static final int vbv_aa_filter_20 = 0x7f0e004b;

  public static final int vbv_aa_filter_21 = 0x7f0e004c;

  public static final int vbv_aa_filter_22 = 0x7f0e004d;

  public static final int vbv_ic_add = 0x7f0e004e;

  public static final int vbv_ic_add_music = 0x7f0e004f;

  /**
   * Starts a run of blank finals, where each camera_bgN and its _1 variant hold consecutive
   * values: bgN is 0x7f0e0051 + 2(N-1), so bg3 is 0x7f0e0055 and bg3_1 is 0x7f0e0056.
   */
  public static final int vbv_ic_back_02;

  public static final int vbv_ic_camera_bg1;

  public static final int vbv_ic_camera_bg1_1;

  public static final int vbv_ic_camera_bg2;

  public static final int vbv_ic_camera_bg2_1;

  public static final int vbv_ic_camera_bg3;

  public static final int vbv_ic_camera_bg3_1;

  public static final int vbv_ic_camera_bg4;

  public static final int vbv_ic_camera_bg4_1;

  public static final int vbv_ic_camera_bg5;

  public static final int vbv_ic_camera_bg5_1;

  public static final int vbv_ic_camera_bg6;

  public static final int vbv_ic_camera_bg6_1;

  public static final int vbv_ic_camera_delete;

  /**
   * This inline constant, 0x7f0e005e, falls between the blank finals camera_delete (0x5d) and
   * camera_flip (0x5f), so whether a field is inline or static has no bearing on its place in the
   * value order.
   */
  public static final int vbv_ic_camera_filter = 0x7f0e005e;

  public static final int vbv_ic_camera_flip;

  public static final int vbv_ic_camera_light_auto = 0x7f0e0060;

  public static final int vbv_ic_camera_light_off = 0x7f0e0061;

  public static final int vbv_ic_camera_light_on = 0x7f0e0062;

  public static final int vbv_ic_camera_resize;

  public static final int vbv_ic_camera_reversal = 0x7f0e0064;

  public static final int vbv_ic_camera_take = 0x7f0e0065;

  public static final int vbv_ic_camera_top_enable;

  public static final int vbv_ic_camera_xt = 0x7f0e0067;

  public static final int vbv_ic_close = 0x7f0e0068;

  public static final int vbv_ic_close_small = 0x7f0e0069;

  public static final int vbv_ic_delete = 0x7f0e006a;

  /**
   * The emoji pairs follow the same two-step pattern from 0x7f0e006b: emojiN is 0x7f0e006b +
   * 2(N-1), so emoji7 is 0x7f0e0077 and emoji7_1 is 0x7f0e0078.
   */
  public static final int vbv_ic_emoji1;

  public static final int vbv_ic_emoji1_1;

  public static final int vbv_ic_emoji2;

  public static final int vbv_ic_emoji2_1;

  public static final int vbv_ic_emoji3;

  public static final int vbv_ic_emoji3_1;

  public static final int vbv_ic_emoji4;

  public static final int vbv_ic_emoji4_1;

  public static final int vbv_ic_emoji5;

  public static final int vbv_ic_emoji5_1;

  public static final int vbv_ic_emoji6;

  public static final int vbv_ic_emoji6_1;

  public static final int vbv_ic_emoji7;

  public static final int vbv_ic_emoji7_1;

  public static final int vbv_ic_exchange = 0x7f0e0079;

  public static final int vbv_ic_more = 0x7f0e007a;

  public static final int vbv_ic_off;

  public static final int vbv_ic_on;

  /**
   * The photo names skip 3, but their values stay contiguous from 0x7f0e007d to 0x7f0e0082, so
   * photo4 sits at 0x81 and not 0x83, and the suffix number cannot be used as an offset.
   */
  public static final int vbv_ic_photo1 = 0x7f0e007d;

  public static final int vbv_ic_photo1_1 = 0x7f0e007e;

  public static final int vbv_ic_photo2 = 0x7f0e007f;

  public static final int vbv_ic_photo2_1 = 0x7f0e0080;

  public static final int vbv_ic_photo4 = 0x7f0e0081;

  public static final int vbv_ic_photo4_1 = 0x7f0e0082;

  public static final int vbv_ic_rotate = 0x7f0e0083;

  public static final int vbv_ic_save;

  /**
   * The sixteen sticker fields are contiguous, and sticker_n equals 0x7f0e0084 + n; for example,
   * _01 is 0x7f0e0085 and _16 is 0x7f0e0094.
   */
  public static final int vbv_ic_sticker_01;

  public static final int vbv_ic_sticker_02;

  public static final int vbv_ic_sticker_03;

  public static final int vbv_ic_sticker_04;

  public static final int vbv_ic_sticker_05;

  public static final int vbv_ic_sticker_06;

  public static final int vbv_ic_sticker_07;

  public static final int vbv_ic_sticker_08;

  public static final int vbv_ic_sticker_09;

  public static final int vbv_ic_sticker_10;

  public static final int vbv_ic_sticker_11;

  public static final int vbv_ic_sticker_12;

  public static final int vbv_ic_sticker_13;

  public static final int vbv_ic_sticker_14;

  public static final int vbv_ic_sticker_15;

  public static final int vbv_ic_sticker_16;

  public static final int vbv_ic_upend_01 = 0x7f0e0095;

  public static final int vbv_ic_upend_02 = 0x7f0e0096;

  public static final int vbv_ic_upend_03 = 0x7f0e0097;

  public static final int vbv_ic_upend_04 = 0x7f0e0098;

  public static final int vbv_ic_upend_05 = 0x7f0e0099;

  public static final int vbv_ic_upend_06 = 0x7f0e009a;

  /**
   * Each cropN and its _un variant are adjacent: cropN is 0x7f0e009b + 2(N-1), so crop6 is
   * 0x7f0e00a5 and crop6_un is 0x7f0e00a6.
   */
  public static final int vbv_icon_crop1 = 0x7f0e009b;

  public static final int vbv_icon_crop1_un = 0x7f0e009c;

  public static final int vbv_icon_crop2 = 0x7f0e009d;

  public static final int vbv_icon_crop2_un = 0x7f0e009e;

  public static final int vbv_icon_crop3 = 0x7f0e009f;

  public static final int vbv_icon_crop3_un = 0x7f0e00a0;

  public static final int vbv_icon_crop4 = 0x7f0e00a1;

  public static final int vbv_icon_crop4_un = 0x7f0e00a2;

  public static final int vbv_icon_crop5 = 0x7f0e00a3;

  public static final int vbv_icon_crop5_un = 0x7f0e00a4;

  public static final int vbv_icon_crop6 = 0x7f0e00a5;

  public static final int vbv_icon_crop6_un = 0x7f0e00a6;

  public static final int vbv_icon_delete = 0x7f0e00a7;

  public static final int vbv_icon_font = 0x7f0e00a8;

  public static final int vbv_icon_play_pause;

  public static final int vbv_icon_play_play;

  public static final int vbv_icon_return = 0x7f0e00ab;

  public static final int vbv_sticker_rotate = 0x7f0e00ac;

  public static final int ve_color_click = 0x7f0e00ad;

  public static final int ve_edit_delete = 0x7f0e00ae;

  public static final int ve_expression1 = 0x7f0e00af;

  public static final int ve_expression2 = 0x7f0e00b0;

  public static final int ve_expression3 = 0x7f0e00b1;

  public static final int ve_expression4 = 0x7f0e00b2;

  public static final int ve_expression5 = 0x7f0e00b3;

  public static final int ve_expression6 = 0x7f0e00b4;

  public static final int ve_expression7 = 0x7f0e00b5;

  public static final int ve_expression8 = 0x7f0e00b6;

  public static final int ve_icon_back = 0x7f0e00b7;

  public static final int ve_icon_play = 0x7f0e00b8;

  public static final int ve_icon_stop = 0x7f0e00b9;

  /**
   * The tab series is uneven: tab1 has no _1 variant, and tabs 8 and 9 exist only as _1, so
   * pairing by suffix fails at both ends.
   */
  public static final int ve_icon_tab1 = 0x7f0e00ba;

  public static final int ve_icon_tab2 = 0x7f0e00bb;

  public static final int ve_icon_tab2_1 = 0x7f0e00bc;

  public static final int ve_icon_tab3 = 0x7f0e00bd;

  public static final int ve_icon_tab3_1 = 0x7f0e00be;

  public static final int ve_icon_tab4 = 0x7f0e00bf;

  public static final int ve_icon_tab4_1 = 0x7f0e00c0;

  public static final int ve_icon_tab5 = 0x7f0e00c1;

  public static final int ve_icon_tab5_1 = 0x7f0e00c2;

  public static final int ve_icon_tab6 = 0x7f0e00c3;

  public static final int ve_icon_tab6_1 = 0x7f0e00c4;

  public static final int ve_icon_tab7 = 0x7f0e00c5;

  public static final int ve_icon_tab7_1 = 0x7f0e00c6;

  public static final int ve_icon_tab8_1 = 0x7f0e00c7;

  /**
   * This is the highest value in the class; a new field placed after it would continue the rising
   * order only with a value above 0x7f0e00c8.
   */
  public static final int ve_icon_tab9_1 = 0x7f0e00c8;

  static {
    // Runs once, when the class is first initialized, for example on the first read of any blank
    // final; every value assigned here fills a slot left free between the inline constants, which
    // keeps all values in the class unique.
    error_picture = 0x7f0e0003;
    s_bg_next = 0x7f0e0034;
    s_bg_next_02 = 0x7f0e0035;
    vbv_ic_back_02 = 0x7f0e0050;
    vbv_ic_camera_bg1 = 0x7f0e0051;
    vbv_ic_camera_bg1_1 = 0x7f0e0052;
    vbv_ic_camera_bg2 = 0x7f0e0053;
    vbv_ic_camera_bg2_1 = 0x7f0e0054;
    vbv_ic_camera_bg3 = 0x7f0e0055;
    vbv_ic_camera_bg3_1 = 0x7f0e0056;
    vbv_ic_camera_bg4 = 0x7f0e0057;
    vbv_ic_camera_bg4_1 = 0x7f0e0058;
    vbv_ic_camera_bg5 = 0x7f0e0059;
    vbv_ic_camera_bg5_1 = 0x7f0e005a;
    vbv_ic_camera_bg6 = 0x7f0e005b;
    vbv_ic_camera_bg6_1 = 0x7f0e005c;
    vbv_ic_camera_delete = 0x7f0e005d;
    vbv_ic_camera_flip = 0x7f0e005f;
    vbv_ic_camera_resize = 0x7f0e0063;
    vbv_ic_camera_top_enable = 0x7f0e0066;
    vbv_ic_emoji1 = 0x7f0e006b;
    vbv_ic_emoji1_1 = 0x7f0e006c;
    vbv_ic_emoji2 = 0x7f0e006d;
    vbv_ic_emoji2_1 = 0x7f0e006e;
    vbv_ic_emoji3 = 0x7f0e006f;
    vbv_ic_emoji3_1 = 0x7f0e0070;
    vbv_ic_emoji4 = 0x7f0e0071;
    vbv_ic_emoji4_1 = 0x7f0e0072;
    vbv_ic_emoji5 = 0x7f0e0073;
    vbv_ic_emoji5_1 = 0x7f0e0074;
    vbv_ic_emoji6 = 0x7f0e0075;
    vbv_ic_emoji6_1 = 0x7f0e0076;
    vbv_ic_emoji7 = 0x7f0e0077;
    vbv_ic_emoji7_1 = 0x7f0e0078;
    vbv_ic_off = 0x7f0e007b;
    vbv_ic_on = 0x7f0e007c;
    vbv_ic_save = 0x7f0e0084;
    vbv_ic_sticker_01 = 0x7f0e0085;
    vbv_ic_sticker_02 = 0x7f0e0086;
    vbv_ic_sticker_03 = 0x7f0e0087;
    vbv_ic_sticker_04 = 0x7f0e0088;
    vbv_ic_sticker_05 = 0x7f0e0089;
    vbv_ic_sticker_06 = 0x7f0e008a;
    vbv_ic_sticker_07 = 0x7f0e008b;
    vbv_ic_sticker_08 = 0x7f0e008c;
    vbv_ic_sticker_09 = 0x7f0e008d;
    vbv_ic_sticker_10 = 0x7f0e008e;
    vbv_ic_sticker_11 = 0x7f0e008f;
    vbv_ic_sticker_12 = 0x7f0e0090;
    vbv_ic_sticker_13 = 0x7f0e0091;
    vbv_ic_sticker_14 = 0x7f0e0092;
    vbv_ic_sticker_15 = 0x7f0e0093;
    vbv_ic_sticker_16 = 0x7f0e0094;
    // These two fill 0x7f0e00a9 and 0x7f0e00aa, between icon_font at 0xa8 and icon_return at 0xab.
    vbv_icon_play_pause = 0x7f0e00a9;
    vbv_icon_play_play = 0x7f0e00aa;
  }

  private R$mipmap() {}
}
