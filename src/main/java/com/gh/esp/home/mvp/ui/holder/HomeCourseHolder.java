/*
 * Binds one CourseBean into a course row: tag, rounded cover image, title, an optional comment
 * count, a study count, and a divider that is hidden on the last row. HomeCourseHolder_ViewBinding
 * fills the view and string fields before setData runs.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import java.util.List;

public class HomeCourseHolder extends BaseHolder<CourseBean> {

    @BindView(4068)
    TextView mTvCourseTag;
    @BindView(3835)
    ImageView mIvCourse;
    @BindView(4069)
    TextView mTvCourseName;
    @BindView(4067)
    TextView mTvCourseStudy;
    @BindView(4065)
    TextView mTvCourseComment;
    @BindView(4121)
    View mViewBar;
    @BindView(3774)
    View mViewLine;
    /**
     * Format templates loaded from string resources; setData fills them with the comment and study
     * counts.
     */
    @BindString(4338)
    String mCourseComment;
    @BindString(4339)
    String mCourseStudy;

    /**
     * The list argument is not kept, because setData receives the list on every bind.
     */
    public HomeCourseHolder(View itemView, List<CourseBean> list) {
        super(itemView);
    }

    @Override
    protected void onRelease() {
        mTvCourseTag = null;
        mIvCourse = null;
        mTvCourseName = null;
        mTvCourseComment = null;
        mTvCourseStudy = null;
        mViewBar = null;
        mViewLine = null;
    }

    @Override
    public void setData(@NonNull List<CourseBean> data, @NonNull CourseBean bean, int position) {
        mTvCourseTag.setText(bean.getTag());
        ImageLoader2.loadRoundImage(itemView.getContext(), mIvCourse, bean.getImg(), true, 5);
        mTvCourseName.setText(bean.getTitle());
        // With no comments, the whole bar is hidden and the comment text is not set. Otherwise the
        // bar is shown and the count is formatted into the template.
        if (TextUtils.isEmpty(bean.getComments())) mViewBar.setVisibility(View.GONE);
        else {
            mViewBar.setVisibility(View.VISIBLE);
            mTvCourseComment.setText(String.format(mCourseComment, bean.getComments()));
        }
        // An empty study count is shown as 0 rather than leaving the slot blank.
        mTvCourseStudy.setText(TextUtils.isEmpty(bean.getStudys()) ? String.format(mCourseStudy, 0) : String.format(mCourseStudy, bean.getStudys()));
        // INVISIBLE keeps the divider's space in the layout; in a list of 3 items, only position 2
        // hides it.
        mViewLine.setVisibility(position == (data.size() - 1) ? View.INVISIBLE : View.VISIBLE);
    }
}
