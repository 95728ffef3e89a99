/*
 * Maps three names to the consecutive int values 2131755008 to 2131755010, alphabetically.
 */
package com.cytelor.esp;

public final class R$xml {
    public static final int network_security_config = 2131755008;
    public static final int provider_paths = 2131755009;
    public static final int util_code_provider_paths = 2131755010;

    private R$xml() {
    }
}
