/*
 * Attaches a HomeCourseHolder to its row layout. The constructor finds the required views under
 * the source root, stores them in the holder's fields, and reads the two format strings from
 * resources. unbind clears the view fields and throws if called a second time.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.home.R;

public class HomeCourseHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null so that a repeated call is detected.
     */
    private HomeCourseHolder target;

    @UiThread
    public HomeCourseHolder_ViewBinding(HomeCourseHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error message.
        target.mTvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'mTvCourseTag'", TextView.class);
        target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseName'", TextView.class);
        target.mTvCourseComment = Utils.findRequiredViewAsType(source, R.id.tv_course_comment, "field 'mTvCourseComment'", TextView.class);
        target.mTvCourseStudy = Utils.findRequiredViewAsType(source, R.id.tv_course_study, "field 'mTvCourseStudy'", TextView.class);
        // The bar and divider are looked up as plain Views because setData only changes their
        // visibility.
        target.mViewBar = Utils.findRequiredView(source, R.id.view_vertical_bar, "field 'mViewBar'");
        target.mViewLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'mViewLine'");

        // The strings are read once here using the row's Context, so the holder keeps these
        // templates for as long as it exists.
        Resources res = source.getContext().getResources();
        target.mCourseComment = res.getString(R.string.home_course_comment);
        target.mCourseStudy = res.getString(R.string.home_course_study);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeCourseHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the views are cleared; the two format strings stay on the holder.
        target.mTvCourseTag = null;
        target.mIvCourse = null;
        target.mTvCourseName = null;
        target.mTvCourseComment = null;
        target.mTvCourseStudy = null;
        target.mViewBar = null;
        target.mViewLine = null;
    }
}
