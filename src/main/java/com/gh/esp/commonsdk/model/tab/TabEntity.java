/*
 * Tab item with two constructors that fill separate field sets. The String one sets the title and
 * two icon URLs, and the int one sets the title and two local icon ids. Both store isFromNet as
 * given.
 */
package com.gh.esp.commonsdk.model.tab;

import com.calvatra.tablayout.entity.CustomTabEntity;

/**
 * Tab item for the CustomTabEntity interface; it uses either the URL icons or the local icon IDs,
 * depending on isFromNet.
 */
public class TabEntity implements CustomTabEntity {

    //选中的url
    private String tabSelectedUrlIcon;
    //未选中的url
    private String tabUnselectedUrlIcon;
    //标题
    private String tabTitle;
    //是否从网络来
    private boolean isFromNet;
    //本地选中的图标
    private int tabSelectedIcon;
    //本地未选中图标
    private int tabUnselectedIcon;

    /**
     * The int icon fields stay 0 here, so getTabSelectedIcon and getTabUnselectedIcon return 0 for
     * a tab built from URLs.
     */
    public TabEntity(String title, String selectIcon, String unselectIcon, boolean isFromNet) {
        this.tabTitle = title;
        this.tabSelectedUrlIcon = selectIcon;
        this.tabUnselectedUrlIcon = unselectIcon;
        this.isFromNet = isFromNet;
    }

    /**
     * The URL fields stay null here, so the URL getters return null. isFromNet is not derived from
     * the constructor used, so it has to agree with the kind of icons passed for the right set of
     * fields to be read.
     */
    public TabEntity(String tabTitle, int tabSelectedIcon, int tabUnselectedIcon, boolean isFromNet) {
        this.tabTitle = tabTitle;
        this.isFromNet = isFromNet;
        this.tabSelectedIcon = tabSelectedIcon;
        this.tabUnselectedIcon = tabUnselectedIcon;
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
