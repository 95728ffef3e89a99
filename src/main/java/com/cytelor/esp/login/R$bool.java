/*
 * Holds int identifiers in the 0x7F03xxxx range for boolean resources, read through
 * Resources.getBoolean.
 */
package com.cytelor.esp.login;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2130903040;
    public static final int abc_allow_stacked_button_bar = 2130903041;
    public static final int abc_config_actionMenuItemAllCaps = 2130903042;

    private R$bool() {
    }
}
