/*
 * Response wrapper whose only content is the splash bean held in data.
 */
package com.gh.esp.splash.mvp.model.entity;

import com.gh.esp.commonsdk.model.launch.SplashBean;

public class LaunchConfig {

    private SplashBean data;

    public SplashBean getData() {
        return data;
    }

    public void setData(SplashBean data) {
        this.data = data;
    }
}
