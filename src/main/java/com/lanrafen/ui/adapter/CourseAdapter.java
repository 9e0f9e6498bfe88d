/*
 * Shows courses in a list with two row layouts, picked per item by whether the course has a
 * vertical cover URL. The view type from getItemViewType decides both the layout inflated in
 * onCreateViewHolder and the render method chosen in onBindViewHolder, which keeps the holder
 * casts there matched. Each render fills cover, name and play count and sets a click that reports
 * the bound course, and only the vertical layout also shows a description.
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

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list: setData copies into it, and getData hands out this same instance.
     */
    private List<Course> data = new ArrayList<>();
    private static final int cover_image_url_horizontal = 1;
    private static final int cover_image_url_vertical = 2;
    private OnItemClick onItemClickListener;

    public CourseAdapter(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Course> data) {
        if (data == null) {
            // This reassigns the parameter, not the field, so a null input simply empties the list
            // below.
            data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<Course> getData() {
        return this.data;
    }

    /**
     * Example: a course with an empty vertical URL gets type 1, the item_course layout and
     * MyHolder; any non-empty vertical URL gives type 2, item_cibn_course and MyHolderCibn.
     */
    @Override
    public int getItemViewType(int position) {
        String url = data.get(position).getCoverImageUrlVertical();
        if (!TextUtils.isEmpty(url)) {
            return cover_image_url_vertical;
        }
        return cover_image_url_horizontal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == cover_image_url_horizontal) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            return new MyHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cibn_course, parent, false);
            return new MyHolderCibn(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any type other than the horizontal one goes to the vertical renderer; the cast holds
        // because onCreateViewHolder built MyHolderCibn for that same type.
        if (getItemViewType(position) != cover_image_url_horizontal) {//cibn-view
            MyHolderCibn holderCibn = (MyHolderCibn) holder;
            renderCibnView(holderCibn, position);
        } else {//tbook-view
            MyHolder myHolder = (MyHolder) holder;
            renderTbookView(myHolder, position);
        }
    }

    private void renderCibnView(@NonNull MyHolderCibn holder, int position) {
        Course course = data.get(position);
        // The placeholder stands in only when the vertical URL, the image loaded, is empty.
        if (TextUtils.isEmpty(course.getCoverImageUrlVertical())) {
            // The fallback cover is a bitmap that BitmapUtil makes from the course name.
            holder.iv_cover_image.setImageBitmap(BitmapUtil.getCourseCover(course.getName()));
        } else {
            Glide.with(holder.iv_cover_image.getContext()).load(course.getCoverImageUrlVertical()).into(holder.iv_cover_image);
        }
        holder.tv_name.setText(course.getName());
        // The play count is abbreviated by NumberUtil and followed by a fixed suffix; the
        // horizontal layout shows the same text.
        holder.tv_read_count.setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
        holder.tv_description.setText(course.getDescription());

        // The listener is replaced on every bind and captures this course, so a recycled row
        // reports the course it currently shows.
        holder.itemView.setOnClickListener(v -> {
            onItemClickListener.onCourseClick(course);
        });
    }

    private void renderTbookView(@NonNull MyHolder holder, int position) {
        Course course = data.get(position);
        // Same rule as the vertical row, for the horizontal URL, the one loaded here.
        if (TextUtils.isEmpty(course.getCoverImageUrlHorizontal())) {
            holder.iv_cover_image.setImageBitmap(BitmapUtil.getCourseCover(course.getName()));
        } else {
            Glide.with(holder.iv_cover_image.getContext()).load(course.getCoverImageUrlHorizontal()).into(holder.iv_cover_image);
        }
        holder.tv_name.setText(course.getName());
        holder.itemView.setOnClickListener(v -> {
            onItemClickListener.onCourseClick(course);
        });
        holder.tv_read_count.setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the course of a tapped row from both layouts.
     */
    public interface OnItemClick {
        void onCourseClick(Course course);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover_image)
        ImageView iv_cover_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the vertical-cover layout; it adds the description view that the other holder
     * lacks.
     */
    public class MyHolderCibn extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover_image)
        ImageView iv_cover_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;
        @BindView(R.id.tv_description)
        TextView tv_description;

        public MyHolderCibn(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
