/*
 * Shows recently watched courses as a cover and a name, and on tap hands the course's type and id
 * to Navigator.go2CourseDetailPlay. The list and context are fixed at construction. Covers come
 * from the course's cover URL, or from a bitmap built from the course name when that URL is empty.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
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
import com.lanrafen.ui.Navigator;
import com.lanrafen.utils.BitmapUtil;

import java.util.List;

/**
 * 最近观看的课程，点击继续观看
 */
public class GalleryCourseAdapter extends RecyclerView.Adapter<GalleryCourseAdapter.MyHolder> {
    private Context context;
    private List<Course> courseList;

    public GalleryCourseAdapter(Context context, List<Course> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_course, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Course course = courseList.get(position);
        // Only the horizontal cover URL is checked here; null and empty both lead to the generated
        // cover.
        if (TextUtils.isEmpty(course.getCoverImageUrl())) {
            holder.iv_cover_image.setImageBitmap(BitmapUtil.getCourseCover(course.getName()));
        } else {
            Glide.with(holder.iv_cover_image.getContext()).load(course.getCoverImageUrl()).into(holder.iv_cover_image);
        }
        holder.tv_name.setText(course.getName());
        // Only the course type and id are passed on, not the Course object, using the context
        // given at construction.
        holder.itemView.setOnClickListener(v -> Navigator.go2CourseDetailPlay(context, course.getCourseType(), course.getCourseId()));
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover_image)
        ImageView iv_cover_image;
        @BindView(R.id.tv_name)
        TextView tv_name;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
