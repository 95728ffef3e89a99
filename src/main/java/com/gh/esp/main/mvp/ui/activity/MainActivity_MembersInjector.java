package com.gh.esp.main.mvp.ui.activity;

import com.gh.esp.commonsdk.base.EbizBaseFragment;

import dagger.MembersInjector;

import java.util.ArrayList;

/**
 * Member injector for MainActivity; only the fragment list is injected.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    public static void injectFragments(MainActivity instance,
                                       ArrayList<EbizBaseFragment> fragments) {
        // Assigns the list as given, so null or an empty list reaches the activity unchanged.
        instance.fragments = fragments;
    }

}
