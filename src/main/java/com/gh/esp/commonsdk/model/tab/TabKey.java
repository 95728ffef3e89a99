/*
 * Holds the five tab identifiers as constants, a list of tab keys, and a map from each key to its
 * unselected image string. Both getters return a new empty collection when nothing was set.
 */
package com.gh.esp.commonsdk.model.tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TabKey {

    //tab设定的组件标识
    public static final String HOME = "home";
    public static final String LEFT = "left";
    public static final String MID = "mid";
    public static final String RIGHT = "right";
    public static final String MINE = "mine";

    //底部tab的key值集合
    private ArrayList<String> tabKeyList;
    //key值和未选中图片地址的缓存
    private Map<String, String> tabKeyImgMap;

    public Map<String, String> getTabKeyImgMap() {
        // While the map is unset, each call returns a new HashMap, so entries put into it are
        // dropped. Call setTabKeyImgMap first for entries to be kept.
        return tabKeyImgMap == null ? new HashMap<>() : tabKeyImgMap;
    }

    public ArrayList<String> getTabKeyList() {
        // The same rule applies here: keys added to the fallback list are lost until setTabKeyList
        // stores a real list.
        return tabKeyList == null ? new ArrayList<>() : tabKeyList;
    }

    public void setTabKeyImgMap(Map<String, String> imgUrlMap) {
        this.tabKeyImgMap = imgUrlMap;
    }

    public void setTabKeyList(ArrayList<String> tabKeyList) {
        this.tabKeyList = tabKeyList;
    }
}
