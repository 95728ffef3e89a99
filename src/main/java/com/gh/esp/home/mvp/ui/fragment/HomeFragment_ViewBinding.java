/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up every required view
 * under the source root, stores it in the fragment's package-visible fields, and attaches
 * debounced click listeners that call onAisle, onSearchClicked, onCustomerClicked and
 * onCourseMoreClicked. The clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind nulls the fragment's view fields and removes those
 * listeners; it may run only once per binding, and a second call throws.
 */
package com.gh.esp.home.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.ObservableNestScrollView;
import com.gh.esp.commonsdk.wdiget.EbizBanner;
import com.cytelor.esp.home.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private HomeFragment target;
    /**
     * Views that carry click listeners, held only so unbind can remove those listeners;
     * searchView, msgView and courseMoreView have no matching fragment field.
     */
    private View aisleView;

    private View searchView;
    private View msgView;
    private View courseMoreView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing or the view has another
        // type; the quoted text names the field in that error message.
        target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", ObservableNestScrollView.class);
        target.mClHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mClHeader'", ConstraintLayout.class);

        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
        target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
        target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'mBannerTop'", EbizBanner.class);
        target.mFlNotice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'mFlNotice'", FrameLayout.class);
        target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title , "field 'mTvNoticeTitle'", TextView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
        target.mRvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'mRvFunctions'", RecyclerView.class);
        target.mClProduct = Utils.findRequiredViewAsType(source, R.id.cl_product, "field 'mClProduct'", ConstraintLayout.class);
        target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
        target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_product_indicator, "field 'mTvIndicator'", TextView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
        target.mClCourse = Utils.findRequiredViewAsType(source, R.id.cl_course, "field 'mClCourse'", ConstraintLayout.class);
        target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
        // One lookup serves both the mIvAisle field and the onAisle click, so the view is fetched
        // untyped, cast for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_home_aisle, "field 'mIvAisle' and method 'onAisle'");
        target.mIvAisle = Utils.castView(view, R.id.iv_home_aisle, "field 'mIvAisle'", ImageView.class);
        aisleView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // re-enabled on the main thread, so a quick double tap reaches onAisle only once.
        aisleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAisle();
            }
        });
        target.mLlAisle = Utils.findRequiredViewAsType(source, R.id.ll_home_aisle, "field 'mLlAisle'", LinearLayout.class);

        // The search row is needed only for its click, so no fragment field is set for it.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSearchClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onCustomerClicked'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCustomerClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_course_more, "method 'onCourseMoreClicked'");
        courseMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCourseMoreClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the other fields means any later unbind hits the guard above.
        this.target = null;

        target.mNestScrollView = null;
        target.mClHeader = null;
        target.mTvSearch = null;
        target.mIvTopBg = null;
        target.mTvMsgNum = null;
        target.mBannerTop = null;
        target.mFlNotice = null;
        target.mTvNoticeTitle = null;
        target.mMarqueeView = null;
        target.mRvFunctions = null;
        target.mClProduct = null;
        target.mTvProduct = null;
        target.mTvIndicator = null;
        target.mRvProduct = null;
        target.mClCourse = null;
        target.mTvCourse = null;
        target.mRvCourse = null;
        target.mIvAisle = null;
        target.mLlAisle = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        aisleView.setOnClickListener(null);
        aisleView = null;
        searchView.setOnClickListener(null);
        msgView.setOnClickListener(null);
        // The chained assignment clears both fields in one statement.
        searchView = msgView = null;
        courseMoreView.setOnClickListener(null);
        courseMoreView = null;
    }
}
