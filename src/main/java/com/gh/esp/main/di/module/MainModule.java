package com.gh.esp.main.di.module;

import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.main.di.dependency.MainDependency;

import java.util.ArrayList;

public abstract class MainModule {

    /**
     * Returns a new empty ArrayList on each call; the dependency argument is not read.
     */
    static ArrayList<EbizBaseFragment> provideFragmentList(MainDependency mainDependency) {
        return new ArrayList<>();
    }
}
