/*
 * Holds one constant integer resource identifier; the private constructor prevents instances.
 */
package com.calvatra.zxing;

public final class R$xml {
    private R$xml() {
    }

    public static final int util_code_provider_paths = 2131755010;
}
