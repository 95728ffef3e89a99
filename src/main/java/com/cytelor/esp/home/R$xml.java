/*
 * Holds two named int identifiers, 2131755009 and 2131755010, as compile-time constants.
 */
package com.cytelor.esp.home;

public final class R$xml {
  public static final int provider_paths = 2131755009;
  
  public static final int util_code_provider_paths = 2131755010;
  
  private R$xml() {}
}
