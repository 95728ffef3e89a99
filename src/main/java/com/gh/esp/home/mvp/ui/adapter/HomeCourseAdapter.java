package com.gh.esp.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.home.mvp.model.entity.CourseBean;
import com.gh.esp.home.mvp.ui.holder.HomeCourseHolder;
import com.cytelor.esp.home.R;

import java.util.List;

/**
 * Course list adapter; every row uses the same course item layout, whatever the position.
 */
public class HomeCourseAdapter extends DefaultAdapter<CourseBean> {

    public HomeCourseAdapter(List<CourseBean> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_recycle_item_course;
    }

    @NonNull
    @Override
    public BaseHolder<CourseBean> getHolder(@NonNull View v, int viewType) {
        // mInfos is the field inherited from DefaultAdapter and is passed to the holder as it stands.
        return new HomeCourseHolder(v,mInfos);
    }
}
