/*
 * Constant ids for the style resources used by the loading dialog and LoadingLayout.
 */
package com.zenlenix;

public final class R$style {
  public static final int LoadingDialog = 0x7f110127;

  public static final int LoadingLayout = 0x7f110128;

  public static final int LoadingLayout_Style = 0x7f110129;

  private R$style() {
  }
}
