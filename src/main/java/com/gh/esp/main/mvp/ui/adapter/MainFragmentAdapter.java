/*
 * Feeds a view pager from a fixed list of fragments, one page for each list entry, in list order.
 */
package com.gh.esp.main.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // A null list gives zero pages and getItem returns null for it, while an out-of-range
        // index throws from List.get.
        return fragments == null ? null : fragments.get(i);
    }

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
