/*
 * Holds three int identifiers, 0x7f100000 to 0x7f100002; kuaimen alone is assigned in the static
 * block.
 */
package com.fensavo.edit;

public final class R$raw {
  public static final int keep = 0x7f100000;

  public static final int kuaimen;

  public static final int zeus_keep_res_live = 0x7f100002;

  static {
    kuaimen = 0x7f100001;
  }

  private R$raw() {}
}
