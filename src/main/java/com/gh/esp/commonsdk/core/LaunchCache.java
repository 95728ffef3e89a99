/*
 * Stores two values in shared preferences as fastjson strings and reads them back: a list of home
 * icon strings under "homeIcons" and a SplashBean under "appLoadingUrl". Reads never return a null
 * list. A missing or unreadable icon value gives an empty list. A missing splash value falls back
 * to the bundled "tab_config.json" asset.
 */
package com.gh.esp.commonsdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.model.launch.SplashBean;

import java.util.ArrayList;
import java.util.List;

public class LaunchCache {

    /**
     * Builds a new list on each call. A missing, empty or unparsable stored value leaves it empty,
     * and parse errors are only printed.
     */
    public static List<String> getHomeIcons() {
        List<String> homeIcons = new ArrayList<>();
        String icons = SharedPrefUtils.getString(BaseApplication.getContext(), "homeIcons", null);
        if (!TextUtils.isEmpty(icons)) {
            try {
                homeIcons.addAll(JSON.parseObject(icons, new TypeReference<List<String>>() {
                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return homeIcons;
    }

    /**
     * A null list is stored as an empty JSON array, so a later getHomeIcons returns an empty list.
     */
    public static void saveHomeIcons(List<String> homeIcons) {
        if (homeIcons == null) {
            homeIcons = new ArrayList<>();
        }
        SharedPrefUtils.putString(BaseApplication.getContext(), "homeIcons", JSON.toJSONString(homeIcons));
    }

    /**
     * Parse errors are not caught here, unlike getHomeIcons, so stored text that fastjson cannot
     * read as a SplashBean throws to the caller.
     */
    public static SplashBean getSplashBean() {
        String json = SharedPrefUtils.getString(BaseApplication.getContext(), "appLoadingUrl", null);
        return JSON.parseObject(TextUtils.isEmpty(json) ? com.blankj.utilcode.util.ResourceUtils.readAssets2String("tab_config.json") : json, SplashBean.class);
    }

    public static void saveSplashBean(SplashBean splashBean) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "appLoadingUrl", JSON.toJSONString(splashBean));
    }
}
