/*
 * A RouteItemModel with a section flag that must be chosen at construction and can be changed
 * later.
 */
package com.gh.esp.mine.mvp.model.entity;

import com.gh.esp.commonsdk.model.RouteItemModel;

public class FunctionItem  extends RouteItemModel {
    private boolean isSection;

    public FunctionItem(boolean isSection){
        this.isSection = isSection;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

}
