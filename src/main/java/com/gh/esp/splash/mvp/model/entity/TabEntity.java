/*
 * Tab item handed to the tab layout library, holding a title plus either drawable resource icons
 * or icon URLs, depending on which constructor built it.
 */
package com.gh.esp.splash.mvp.model.entity;

import androidx.annotation.DrawableRes;

import com.calvatra.tablayout.entity.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;
    /**
     * Set only from the constructor argument; neither constructor works it out from the kind of
     * icon it receives.
     */
    private boolean isFromNet;

    private String tabSelectedUrlIcon;
    private String tabUnselectedUrlIcon;

    /**
     * Leaves both URL fields null, so the URL getters return null for this entity.
     */
    public TabEntity(String tabTitle, @DrawableRes int tabSelectedIcon, @DrawableRes int tabUnselectedIcon, boolean isFromNet) {
        this.tabTitle = tabTitle;
        this.isFromNet = isFromNet;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
    }

    /**
     * Leaves both drawable ids at 0; the strings are stored as given, so a null string stays null.
     */
    public TabEntity(String tabTitle, String tabSelectedIcon, String tabUnselectedIcon, boolean isFromNet) {
        this.tabTitle = tabTitle;
        this.tabSelectedUrlIcon = tabSelectedIcon;
        this.tabUnselectedUrlIcon = tabUnselectedIcon;
        this.isFromNet = isFromNet;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public String getTabSelectedIconUrl() {
        return tabSelectedUrlIcon;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }

    @Override
    public String getTabUnselectedIconUrl() {
        return tabUnselectedUrlIcon;
    }

    @Override
    public boolean isFromNet() {
        return isFromNet;
    }
}
