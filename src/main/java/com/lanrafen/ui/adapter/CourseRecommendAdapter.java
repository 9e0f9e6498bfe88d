/*
 * Shows recommendation groups, each row a title with the group's classify name above a nested
 * three-column grid of its courses. Every row holder builds its own grid adapter once, and
 * rebinding only swaps the course list inside it. Taps on the title go to the classify listener
 * and taps on a course go to the course listener; both fields are read when the tap happens, so
 * the setters may be called after rows exist.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;
import com.lanrafen.http.data.CourseHome;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendAdapter extends RecyclerView.Adapter<CourseRecommendAdapter.MyViewHolder> {
    /**
     * Starts empty, so no rows show before setRecommend; the list passed in is kept by reference
     * and must not be null, because getItemCount reads its size.
     */
    List<CourseHome.RecommendBean> recommendList = new ArrayList<>();
    OnClassifyClickListener onClassifyClickListener;
    OnCourseClickListener onCourseClickListener;

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener;
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }

    public void setRecommend(List<CourseHome.RecommendBean> recommend) {
        this.recommendList = recommend;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_recommend, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CourseHome.RecommendBean item = recommendList.get(position);

        holder.tv_classify_name.setText(item.getClassify().getName());

        // The grid adapter belongs to the holder and is reused across positions, so each bind must
        // hand it this group's courses.
        holder.courseVerticalAdapter.setCourseList(item.getCourseList());

        holder.ll_title.setOnClickListener(view -> onClassifyClickListener.onClassifyClick(item.getClassify()));

    }

    @Override
    public int getItemCount() {
        return recommendList.size();
    }

    public interface OnClassifyClickListener {
        void onClassifyClick(Classify classify);
    }

    public interface OnCourseClickListener {
        void onCourseClick(Course course);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        TextView tv_classify_name;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        @BindView(R.id.rcy_course)
        RecyclerView rcy_course;

        CourseVerticalAdapter courseVerticalAdapter;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //设置网格排列，每行3个
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            rcy_course.setLayoutManager(gridLayoutManager);
            courseVerticalAdapter = new CourseVerticalAdapter();
            // The lambda reads onCourseClickListener on each tap, not at construction, so a
            // listener set later still receives course taps.
            courseVerticalAdapter.setOnItemClick(course -> onCourseClickListener.onCourseClick(course));
            rcy_course.setAdapter(courseVerticalAdapter);

            //禁用嵌套滚动
            rcy_course.setNestedScrollingEnabled(false);
        }
    }
}
