/*
 * Base for ViewPager page-change listeners: all three callbacks are empty, so a subclass overrides
 * only the ones it needs.
 */
package com.gh.esp.commonsdk.wdiget.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
