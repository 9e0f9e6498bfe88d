/*
 * Shows courses as cells with a cover, a name and an abbreviated play count, and passes the tapped
 * Course to the listener. setCourseList replaces the backing list and redraws all cells. Until it
 * is called the list is empty, so no cells appear.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.utils.BitmapUtil;
import com.lanrafen.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖版封面的课程格子（微课页每个分类下的三列网格）
 */
public class CourseVerticalAdapter extends RecyclerView.Adapter<CourseVerticalAdapter.MyHolder> {
    /**
     * Starts empty so getItemCount works before any data arrives.
     */
    private List<Course> courseList = new ArrayList<>();
    private OnItemClick onItemClick;

    /**
     * The caller's list is stored without copying, so later edits to it appear only after another
     * notify.
     */
    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_vertical, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Course course = courseList.get(position);
        // 没有竖版封面时用横版封面，都没有时生成一张
        String url = TextUtils.isEmpty(course.getCoverImageUrlVertical()) ? course.getCoverImageUrl() : course.getCoverImageUrlVertical();
        // url is empty only when both the vertical and the horizontal cover fields are empty.
        if (TextUtils.isEmpty(url)) {
            holder.iv_cover_image.setImageBitmap(BitmapUtil.getCourseCover(course.getName()));
        } else {
            Glide.with(holder.iv_cover_image.getContext()).load(url).into(holder.iv_cover_image);
        }
        holder.tv_name.setText(course.getName());
        // The raw read count is passed through NumberUtil.abbreviation before the play suffix is
        // appended.
        holder.tv_read_count.setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
        // The Course is captured at bind time, and setCourseList rebinds every cell, so it always
        // matches the row shown. setOnItemClick must be called before any cell is tapped.
        holder.itemView.setOnClickListener(v -> onItemClick.onCourseClick(course));
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public interface OnItemClick {
        void onCourseClick(Course course);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover_image)
        ImageView iv_cover_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
