/*
 * Static setters write the two permission arrays directly into a SplashActivity; injectMembers
 * does nothing, so the arrays are set only when the setters are called.
 */
package com.gh.esp.splash.mvp.ui.activity;

import dagger.MembersInjector;

public final class SplashActivityFieldInjector implements MembersInjector<SplashActivity>{
    public static void setOptionalPermissions(SplashActivity instance, String[] permissions) {
        instance.optionalPermissions = permissions;
    }

    public static void setPermissions(SplashActivity instance, String[] permissions) {
        instance.permissions = permissions;
    }

    @Override
    public void injectMembers(SplashActivity instance){}
}
