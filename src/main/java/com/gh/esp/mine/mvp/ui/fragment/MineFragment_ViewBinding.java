/*
 * Wires the "mine" fragment's layout to the fragment: the constructor finds each view by id in the
 * given root and stores it in a field of the fragment. For views that can be tapped, it also keeps
 * its own reference and attaches a listener that calls a handler on the fragment. unbind reverses
 * both steps. It must be called at most once, after the constructor, because the first call clears
 * the target reference and any later call throws.
 */
package com.gh.esp.mine.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.ObservableNestScrollView;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.esp.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handles the clicks. It is set to null by the first
   * unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * The ten private View fields below hold the tapped views only so that unbind can detach their
   * listeners. msgView has no matching field on the fragment.
   */
  private View avatarView;

  private View avatarHeadView;

  private View nameView;

  private View nameHeadView;

  private View departmentView;

  private View setView;

  private View setHeadView;

  private View letterView;

  private View msgHeadView;

  private View msgView;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException if the id is
   * missing from source, and the quoted string names the field or method in that error. So the
   * layout must contain every id used here.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the fragment's
    // field, kept in a private field, and then given its listener.
    View view;
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", ObservableNestScrollView.class);
    target.mClHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mClHeader'", ConstraintLayout.class);
    target.mIvTobBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTobBg'", ImageView.class);
    // Five views (the avatar, its head copy, the name, its head copy and the department) all route
    // to onMineAvatar, so tapping any of them does the same thing.
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvAvatar' and method 'onMineAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_mine_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a double tap runs onMineAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar_head, "field 'mIvAvatarHead' and method 'onMineAvatar'");
    target.mIvAvatarHead = Utils.castView(view, R.id.iv_mine_avatar_head, "field 'mIvAvatarHead'", ImageView.class);
    avatarHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvName' and method 'onMineAvatar'");
    target.mTvName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name_head, "field 'mTvNameHead' and method 'onMineAvatar'");
    target.mTvNameHead = Utils.castView(view, R.id.tv_mine_name_head, "field 'mTvNameHead'", TextView.class);
    nameHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_department, "field 'mTvDepartment' and method 'onMineAvatar'");
    target.mTvDepartment = Utils.castView(view, R.id.tv_mine_department, "field 'mTvDepartment'", TextView.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineAvatar();
      }
    });
    // Both settings icons, the body one and the head copy, route to onMineSet.
    view = Utils.findRequiredView(source, R.id.iv_mine_set, "field 'mIvSet' and method 'onMineSet'");
    target.mIvSet = Utils.castView(view, R.id.iv_mine_set, "field 'mIvSet'", ImageView.class);
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_set_head, "field 'mIvSetHead' and method 'onMineSet'");
    target.mIvSetHead = Utils.castView(view, R.id.iv_mine_set_head, "field 'mIvSetHead'", ImageView.class);
    setHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_letter, "field 'mIvLetter' and method 'onMineLetter'");
    target.mIvLetter = Utils.castView(view, R.id.iv_mine_letter, "field 'mIvLetter'", ImageView.class);
    letterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineLetter();
      }
    });
    // From here down, views without a "method" in their description get no listener and are only
    // assigned for the fragment to update. This includes the message count texts and the web view.
    target.ivDepartment = Utils.findRequiredViewAsType(source, R.id.iv_mine_department, "field 'ivDepartment'", ImageView.class);
    target.mRvStudio = Utils.findRequiredViewAsType(source, R.id.rl_mine_letter, "field 'mRvStudio'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", EbizWebView.class);
    target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
    target.mIvSetRound = Utils.findRequiredViewAsType(source, R.id.iv_mine_set_round, "field 'mIvSetRound'", ImageView.class);
    target.mIvSetHeadRound = Utils.findRequiredViewAsType(source, R.id.iv_mine_set_round_head, "field 'mIvSetHeadRound'", ImageView.class);
    target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg_num, "field 'mTvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_msg_head, "field 'mIvMsgHead' and method 'onMsgClick'");
    target.mIvMsgHead = Utils.castView(view, R.id.iv_mine_msg_head, "field 'mIvMsgHead'", ImageView.class);
    msgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClick();
      }
    });
    target.mTvMsgNumHead = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg_head_num, "field 'mTvMsgNumHead'", TextView.class);
    // This view is bound only for its click. No fragment field receives it, so msgView is the sole
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_mine_msg, "method 'onMsgClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClick();
      }
    });
  }

  /**
   * Copies target into a local and clears the field before doing anything else, so a repeated call
   * fails fast with IllegalStateException. It then nulls every fragment view field so the fragment
   * stops referencing the old view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestScrollView = null;
    target.mClHeader = null;
    target.mIvTobBg = null;
    target.mIvAvatar = null;
    target.mIvAvatarHead = null;
    target.mTvName = null;
    target.mTvNameHead = null;
    target.mTvDepartment = null;
    target.mIvSet = null;
    target.mIvSetHead = null;
    target.mIvLetter = null;
    target.ivDepartment = null;
    target.mRvStudio = null;
    target.mWebView = null;
    target.mClTop = null;
    target.mIvSetRound = null;
    target.mIvSetHeadRound = null;
    target.mTvMsgNum = null;
    target.mIvMsgHead = null;
    target.mTvMsgNumHead = null;

    // Each anonymous listener captures target. Clearing the listeners and dropping the view
    // references breaks the link between the old views and the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    avatarHeadView.setOnClickListener(null);
    avatarHeadView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    nameHeadView.setOnClickListener(null);
    nameHeadView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    setView.setOnClickListener(null);
    setView = null;
    setHeadView.setOnClickListener(null);
    setHeadView = null;
    letterView.setOnClickListener(null);
    letterView = null;
    msgHeadView.setOnClickListener(null);
    msgHeadView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
