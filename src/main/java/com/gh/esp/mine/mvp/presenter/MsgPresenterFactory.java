package com.gh.esp.mine.mvp.presenter;

import com.gh.esp.mine.mvp.contract.MsgApi;
import com.gh.esp.mine.mvp.contract.MsgView;

import dagger.internal.Factory;

public final class MsgPresenterFactory implements Factory<MsgPresenter> {
  /**
   * Builds the presenter without injecting errorHandler; that is done separately through
   * MsgPresenterMembersInjector.
   */
  public static MsgPresenter newInstance(MsgApi arg0, MsgView arg1) {
    return new MsgPresenter(arg0, arg1);
  }
}
