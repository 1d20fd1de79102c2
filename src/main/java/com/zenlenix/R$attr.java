/*
 * Integer resource ids for the custom LoadingLayout attributes plus one style-reference attribute.
 * R$styleable.LoadingLayout lists the fifteen ll* values in the same order they appear here.
 */
package com.zenlenix;

public final class R$attr {
  public static final int llButtonBackground = 0x7f0302c1;

  public static final int llButtonTextColor = 0x7f0302c2;

  public static final int llButtonTextSize = 0x7f0302c3;

  public static final int llEmptyGotoText = 0x7f0302c4;

  public static final int llEmptyGotoTextVisible = 0x7f0302c5;

  public static final int llEmptyImage = 0x7f0302c6;

  public static final int llEmptyResId = 0x7f0302c7;

  public static final int llEmptyText = 0x7f0302c8;

  public static final int llErrorImage = 0x7f0302c9;

  public static final int llErrorResId = 0x7f0302ca;

  public static final int llErrorText = 0x7f0302cb;

  public static final int llLoadingResId = 0x7f0302cc;

  public static final int llRetryText = 0x7f0302cd;

  public static final int llTextColor = 0x7f0302ce;

  public static final int llTextSize = 0x7f0302cf;

  public static final int styleLoadingLayout = 0x7f030468;

  /**
   * The private constructor keeps this constants holder from being instantiated from outside.
   */
  private R$attr() {
  }
}
