/*
 * Holds two string lists, one for selected icons and one for unselected icons. Unlike TabKey and
 * SplashBean, both getters here return null when a list was never set.
 */
package com.gh.esp.commonsdk.model.tab;

import java.util.List;

public class IconConfig {

    private List<String> selectedIcons;
    private List<String> unselectedIcons;

    public List<String> getSelectedIcons() {
        return selectedIcons;
    }

    public List<String> getUnselectedIcons() {
        return unselectedIcons;
    }

    public void setSelectedIcons(List<String> selectedIcons) {
        this.selectedIcons = selectedIcons;
    }

    public void setUnselectedIcons(List<String> unselectedIcons) {
        this.unselectedIcons = unselectedIcons;
    }
}
