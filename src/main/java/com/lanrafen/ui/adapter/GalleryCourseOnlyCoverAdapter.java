/*
 * Lists courses by cover only through BaseQuickAdapter and opens the tapped course through
 * Navigator using its type and id. It starts with an empty list. setCourseList passes new data to
 * setNewData, which replaces the adapter's data and redraws.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.ui.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 只显示封面的课程列表，点击打开课程
 */
public class GalleryCourseOnlyCoverAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public GalleryCourseOnlyCoverAdapter(Context context) {
        super(R.layout.item_gallery_course_only_cover, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> {
            // The course is looked up by position at tap time, from the adapter's current data.
            Course course = getItem(position);
            Navigator.go2CourseDetailPlay(context, course.getCourseType(), course.getCourseId());
        });
    }

    public void setCourseList(List<Course> courseList) {
        // Replaces the whole list rather than appending to it.
        setNewData(courseList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        ImageView iv_cover_image = helper.getView(R.id.iv_cover_image);
        Glide.with(mContext).load(item.getCoverImageUrl()).into(iv_cover_image);
    }
}
