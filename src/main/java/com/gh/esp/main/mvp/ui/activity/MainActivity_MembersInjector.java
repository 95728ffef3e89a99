package com.gh.esp.main.mvp.ui.activity;

import com.gh.esp.commonsdk.base.EbizBaseFragment;

import c.b_2;

import java.util.ArrayList;

/**
 * Member injector for MainActivity; only the fragment list is injected.
 */
public final class MainActivity_MembersInjector implements b_2<MainActivity> {

    public static void injectFragments(MainActivity instance,
                                       ArrayList<EbizBaseFragment> fragments) {
        // Assigns the list as given, so null or an empty list reaches the activity unchanged.
        instance.fragments = fragments;
    }

}
