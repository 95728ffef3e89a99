/*
 * Declares a refresh-capable view that exposes its hosting activity and renders home data and a
 * single pop item.
 */
package com.gh.esp.home.contract;

import androidx.fragment.app.FragmentActivity;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.home.mvp.model.entity.HomeData;
import com.gh.esp.home.mvp.model.entity.PopBean;

public interface HomeView extends RefreshView {

    FragmentActivity getActivity();

    void showHome(HomeData mHomeData);
    void showPop(PopBean.Pop mPop);

}
