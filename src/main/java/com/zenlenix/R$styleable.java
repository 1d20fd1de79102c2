/*
 * Attribute table for LoadingLayout. The array holds attribute resource ids, and each
 * LoadingLayout_* int is an index into it. This is the shape passed to obtainStyledAttributes,
 * with the results read back through TypedArray getters.
 */
package com.zenlenix;

public final class R$styleable {
  public static final int[] LoadingLayout;

  public static final int LoadingLayout_llButtonBackground = 0x00000000;

  public static final int LoadingLayout_llButtonTextColor = 0x00000001;

  public static final int LoadingLayout_llButtonTextSize = 0x00000002;

  public static final int LoadingLayout_llEmptyGotoText = 0x00000003;

  public static final int LoadingLayout_llEmptyGotoTextVisible = 0x00000004;

  public static final int LoadingLayout_llEmptyImage = 0x00000005;

  public static final int LoadingLayout_llEmptyResId = 0x00000006;

  public static final int LoadingLayout_llEmptyText = 0x00000007;

  public static final int LoadingLayout_llErrorImage = 0x00000008;

  public static final int LoadingLayout_llErrorResId = 0x00000009;

  public static final int LoadingLayout_llErrorText = 0x0000000a;

  public static final int LoadingLayout_llLoadingResId = 0x0000000b;

  public static final int LoadingLayout_llRetryText = 0x0000000c;

  public static final int LoadingLayout_llTextColor = 0x0000000d;

  public static final int LoadingLayout_llTextSize = 0x0000000e;

  static {
    // Order matters here. Position i must hold the attribute whose index constant is i. For
    // example, index 0 holds 0x7f0302c1, which R$attr names llButtonBackground, and index 14
    // (0x0e) holds 0x7f0302cf, named llTextSize.
    LoadingLayout = new int[] {
      0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4,
      0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8,
      0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc,
      0x7f0302cd, 0x7f0302ce, 0x7f0302cf
    };
  }

  private R$styleable() {
  }
}
