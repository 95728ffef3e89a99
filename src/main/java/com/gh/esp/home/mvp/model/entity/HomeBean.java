/*
 * Home response wrapper that adds the homePageProperty section, a HomeData, to the common response
 * fields.
 */
package com.gh.esp.home.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

public class HomeBean extends BaseResp {
    private HomeData homePageProperty;

    public HomeData getHomePageProperty() {
        return homePageProperty;
    }

    public void setHomePageProperty(HomeData homePageProperty) {
        this.homePageProperty = homePageProperty;
    }
}
