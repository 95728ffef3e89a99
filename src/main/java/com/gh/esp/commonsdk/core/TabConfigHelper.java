/*
 * Reads and writes tab-bar settings in shared preferences: a TabConfig JSON under "tabConfig", an
 * IconConfig JSON under "icon_config", a version string and the selected tab tag. getTabConfig
 * falls back to the bundled "tab_config.json" asset when nothing is stored. Both getTabKey and
 * getTabUrl build on it. getTabKey lists which of five fixed tab slots are configured, and
 * getTabUrl picks a base URL by the current app environment.
 */
package com.gh.esp.commonsdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.model.tab.IconConfig;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.commonsdk.model.tab.TabKey;
import com.gh.esp.commonsdk.route.RouteManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tab配置帮助类
 */
public class TabConfigHelper {

    /**
     * Parses again on every call, with no caching, so a saveTabConfig takes effect on the next
     * read.
     */
    public static TabConfig getTabConfig() {
        String tabConfig = SharedPrefUtils.getString(BaseApplication.getContext(), "tabConfig", null);
        return JSON.parseObject(TextUtils.isEmpty(tabConfig) ? com.blankj.utilcode.util.ResourceUtils.readAssets2String("tab_config.json") : tabConfig, TabConfig.class);
    }
    /**
     * Unlike getTabConfig, there is no asset fallback: an unset value returns null, so callers
     * must check for it.
     */
    public static IconConfig getIconConfig() {
        String iconConfig = SharedPrefUtils.getString(BaseApplication.getContext(), "icon_config", null);
        return TextUtils.isEmpty(iconConfig)?null: JSON.parseObject(iconConfig, IconConfig.class);
    }

    /**
     * Slots are added in a fixed order (home, left, mid, right, mine), and null slots are skipped.
     * For example, with only home and mine set, the list is ["home", "mine"] and the map holds
     * those two keys with their default images. A null tab bar gives an empty list and map.
     */
    public static TabKey getTabKey() {
        TabConfig.TabBar tabBar = getTabConfig().getTabBar();
        ArrayList<String> tabKeyList = new ArrayList<>();
        Map<String, String> tabKeyImgMap = new HashMap<>();
        if (tabBar != null) {
            if (tabBar.getHome() != null) {
                tabKeyList.add("home");
                tabKeyImgMap.put("home", tabBar.getHome().getDefaultImage());
            }
            if (tabBar.getLeft() != null) {
                tabKeyList.add("left");
                tabKeyImgMap.put("left", tabBar.getLeft().getDefaultImage());
            }
            if (tabBar.getMid() != null) {
                tabKeyList.add("mid");
                tabKeyImgMap.put("mid", tabBar.getMid().getDefaultImage());
            }
            if (tabBar.getRight() != null) {
                tabKeyList.add("right");
                tabKeyImgMap.put("right", tabBar.getRight().getDefaultImage());
            }
            if (tabBar.getMine() != null) {
                tabKeyList.add("mine");
                tabKeyImgMap.put("mine", tabBar.getMine().getDefaultImage());
            }
        }
        TabKey tabKey = new TabKey();
        tabKey.setTabKeyList(tabKeyList);
        tabKey.setTabKeyImgMap(tabKeyImgMap);
        return tabKey;
    }

    /**
     * Returns "1.0.0" until saveTabVersion has stored a value.
     */
    public static String getTabVersion() {
        return SharedPrefUtils.getString(BaseApplication.getContext(), "tab_version", "1.0.0");
    }

    public static void saveTabConfig(TabConfig tabConfig) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "tabConfig", JSON.toJSONString(tabConfig));
    }
    public static void saveIconConfig(IconConfig iconConfig) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "icon_config", JSON.toJSONString(iconConfig));
    }

    public static void saveTabVersion(String tabVersion) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "tab_version", tabVersion);
    }


    /**
     * Returns "mid" until saveTabTag has stored a value.
     */
    public static String getTabTag() {
        return SharedPrefUtils.getString(BaseApplication.getContext(), "tabTag", "mid");
    }

    public static void saveTabTag(String targetTag) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "tabTag", targetTag);
    }

    /**
     * Appends the page to the base URL for the environment. For example, env "STG" with page
     * "index" gives getStgUrl() + "index". "PRD" and any unrecognised environment use the
     * production URL.
     */
    public static String getTabUrl(String page) {
        TabConfig config = TabConfigHelper.getTabConfig();
        String env =RouteManager.getInstance().getAppConfigService().getAppEnv();
        String url;
        // A switch on a null String throws a NullPointerException, so getAppEnv() must return a
        // non-null value.
        switch (env) {
            case "DAT":
                url = config.getDatUrl() + page;
                break;
            case "STG":
                url = config.getStgUrl() + page;
                break;
            case "UAT":
                url = config.getUatUrl() + page;
                break;
            case "PRD":
            default:
                url = config.getPrdUrl() + page;
                break;
        }

        return url;
    }

    /**
     * The same as {@link #getTabUrl(String)}.
     */
    public static String getUrl(String page) {
        return getTabUrl(page);
    }
}
