/*
 * Constant integer ids for the app's drawable resources, passed to calls that take a resource id,
 * such as background or image setters. Each field is a static final int set to a literal, so it is
 * a compile-time constant that the Java compiler inlines into callers.
 */
package com.zenlenix;

public final class R$drawable {
  public static final int _loading_layout_button = 0x7f070023;

  public static final int bg_common_top = 0x7f07007f;

  public static final int bg_login_top = 0x7f070084;

  public static final int common_top_corner_bg_white = 0x7f07009e;

  public static final int gradient_color_ff5c2f_cd0e0e = 0x7f0700a7;

  public static final int ic_common_back = 0x7f0700ba;

  public static final int ic_edit = 0x7f0700cc;

  public static final int ic_empty = 0x7f0700cd;

  public static final int ic_error = 0x7f0700d1;

  public static final int ic_net_error = 0x7f0700f5;

  public static final int ic_password = 0x7f0700f8;

  public static final int ic_user_name = 0x7f070113;

  public static final int icon_default_no_data = 0x7f070124;

  public static final int loading_dialog_bg = 0x7f070134;

  public static final int selector_rb_e5e5e5_to_white = 0x7f0701d1;

  public static final int shape_color_whte_corner15 = 0x7f0701ec;

  public static final int shape_corner27_4f86fb = 0x7f0701ed;

  public static final int shape_dfebff_corner15 = 0x7f0701ee;

  public static final int shape_e5e5e5_radius6 = 0x7f0701ef;

  public static final int shape_ffffff_bg_ffffff_corners_6dp = 0x7f0701f5;

  public static final int shape_login_edittext_corner15_eeeeee = 0x7f0701f6;

  public static final int stroke_corner18_color_cd0e0e = 0x7f070203;

  public static final int stroke_ebebec_corner13 = 0x7f070205;

  /**
   * The private constructor keeps this constants holder from being instantiated from outside.
   */
  private R$drawable() {
  }
}
