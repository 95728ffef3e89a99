/*
 * Holds int IDs for three raw resources, 0x7f0c0000 through 0x7f0c0002.
 */
package com.cytelor.esp;

public final class R$raw {
  public static final int beep = 0x7f0c0000;

  public static final int claim = 0x7f0c0001;

  public static final int claim1 = 0x7f0c0002;

  private R$raw() {}
}
