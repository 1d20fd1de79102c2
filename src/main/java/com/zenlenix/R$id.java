/*
 * Constant view ids for findViewById lookups. BaseActivity uses title_layout, title, right_layout,
 * right_iv, left and back_iv to wire the shared title bar. Each value is a compile-time constant
 * that callers inline.
 */
package com.zenlenix;

public final class R$id {
  public static final int back_iv = 0x7f08006e;

  public static final int empty_goto = 0x7f080110;

  public static final int empty_image = 0x7f080111;

  public static final int empty_text = 0x7f080112;

  public static final int error_image = 0x7f08011b;

  public static final int error_text = 0x7f08011c;

  public static final int left = 0x7f08019f;

  public static final int loadingTV = 0x7f0801c7;

  public static final int pager_title = 0x7f08023e;

  public static final int pb = 0x7f08024d;

  public static final int retry_button = 0x7f080284;

  public static final int right_iv = 0x7f08028a;

  public static final int right_layout = 0x7f08028b;

  public static final int right_tv = 0x7f08028d;

  public static final int statusbarutil_fake_status_bar_view = 0x7f080316;

  public static final int statusbarutil_translucent_view = 0x7f080317;

  public static final int subTitle = 0x7f08031a;

  public static final int tag_key_data = 0x7f08032c;

  public static final int tag_key_position = 0x7f08032d;

  public static final int title = 0x7f08034f;

  public static final int title_layout = 0x7f080355;

  /**
   * The private constructor keeps this constants holder from being instantiated from outside.
   */
  private R$id() {
  }
}
