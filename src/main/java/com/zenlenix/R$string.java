package com.zenlenix;

/**
 * String IDs. Like the other tables, they must match the packaged resources.
 */
public final class R$string {
  public static final int footer_no_more_data = 0x7f1001c1;

  private R$string() {
  }
}
