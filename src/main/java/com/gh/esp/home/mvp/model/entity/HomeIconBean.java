/*
 * Carries the home icon section. total lists every available icon and selectedKey lists the keys
 * of the chosen ones. Both getters return a new empty list when the field is null.
 */
package com.gh.esp.home.mvp.model.entity;

import com.gh.esp.commonsdk.model.RouteItemModel;

import java.util.ArrayList;

public class HomeIconBean {

    private ArrayList<RouteItemModel> total;
    private ArrayList<String> selectedKey;

    public ArrayList<String> getSelectedKey() {
        return selectedKey==null?new ArrayList<>():selectedKey;
    }

    public ArrayList<RouteItemModel> getTotal() {
        return total==null?new ArrayList<>():total;
    }

    public void setSelectedKey(ArrayList<String> selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setTotal(ArrayList<RouteItemModel> total) {
        this.total = total;
    }
}
