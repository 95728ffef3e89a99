/*
 * Hands a MainActivity its list of fragments: injectMembers asks the provider for a list and
 * passes it to injectFragments, which writes it straight into the activity's fragments field.
 */
package com.gh.esp.main.mvp.ui.activity;

import javax.inject.Provider;

import com.gh.esp.commonsdk.base.EbizBaseFragment;

import dagger.MembersInjector;

import java.util.ArrayList;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<ArrayList<EbizBaseFragment>> fragmentsProvider;

    public MainActivity_MembersInjector(Provider<ArrayList<EbizBaseFragment>> fragmentsProvider) {
        this.fragmentsProvider = fragmentsProvider;
    }

    public static MainActivity_MembersInjector create(Provider<ArrayList<EbizBaseFragment>> fragmentsProvider) {
        return new MainActivity_MembersInjector(fragmentsProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The provider is asked again on every call, so whether a second injection assigns the
        // same list depends on the provider.
        injectFragments(instance, fragmentsProvider.get());
    }


    public static void injectFragments(MainActivity instance,
                                       ArrayList<EbizBaseFragment> fragments) {
        // This is a direct field write, so the field must be visible within this package; a null
        // list is stored as given.
        instance.fragments = fragments;
    }

}
