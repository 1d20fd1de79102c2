/*
 * Constant ids for layout resources: the loading, empty and error layouts, a loading dialog layout
 * and a title bar layout.
 */
package com.zenlenix;

public final class R$layout {
  public static final int _loading_layout_empty = 0x7f0b0000;

  public static final int _loading_layout_error = 0x7f0b0001;

  public static final int _loading_layout_loading = 0x7f0b0002;

  public static final int layout_loading_dialog = 0x7f0b008a;

  public static final int title_layout = 0x7f0b00e8;

  private R$layout() {
  }
}
