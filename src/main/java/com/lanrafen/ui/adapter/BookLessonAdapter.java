/*
 * Lists the lessons of a book with unit, title and a page hint, and greys out and locks every
 * lesson past the trial count while vipStatus is false. Data and VIP status arrive through
 * updateLessonList and setVipStatus, each of which redraws the whole list. Taps are passed back to
 * the listener as the row position.
 */
package com.lanrafen.ui.adapter;

import android.graphics.Color;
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

import com.lanrafen.R;
import com.lanrafen.bean.Lesson;

import java.util.List;

/**
 * 课程列表adapter
 */
public class BookLessonAdapter extends RecyclerView.Adapter<BookLessonAdapter.MyHolder> {
    /**
     * 普通用户可以试听的课数
     */
    public static final int TRY_LESSON_COUNT = 2;
    /**
     * Null until updateLessonList is called, and getItemCount reads its size, so the list must be
     * supplied before the adapter is laid out; it is kept by reference, not copied.
     */
    private List<Lesson> lessonList;
    private OnLessonItemClickListener itemClick;
    /**
     * 是否是vip ,用来确定是否加锁
     */
    private boolean vipStatus;

    public BookLessonAdapter(OnLessonItemClickListener itemClick) {
        this.itemClick = itemClick;
    }

    public void updateLessonList(List<Lesson> lessonList) {
        this.lessonList = lessonList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_lesson, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Lesson lesson = lessonList.get(position);
        // Rows without a unit collapse the unit label so no gap is left; the else branch must
        // restore visibility for recycled rows.
        if (TextUtils.isEmpty(lesson.getUnit())) {
            holder.tv_unit.setVisibility(View.GONE);
        } else {
            holder.tv_unit.setVisibility(View.VISIBLE);
            holder.tv_unit.setText(lesson.getUnit());
        }
        holder.tv_title.setText(lesson.getTitle());
        holder.tv_page_hint.setText("第" + lesson.getBeginPage() + "页");
        // The position is captured when the row is bound; every data change here goes through
        // notifyDataSetChanged, which rebinds the rows with fresh positions.
        holder.itemView.setOnClickListener(v -> {
            itemClick.onLessonItemClick(position);
        });
        // With TRY_LESSON_COUNT of 2 and vipStatus false, positions 0 and 1 stay white and
        // unlocked, while position 2 and later get the lock and the mask background.
        if (!vipStatus && position >= TRY_LESSON_COUNT) {
            holder.iv_vip_lock.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.mask_color));
        } else {
            holder.iv_vip_lock.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }


    public interface OnLessonItemClickListener {
        void onLessonItemClick(int position);
    }

    /**
     * 设置是否是vip
     *
     * @param vipStatus
     */
    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_page_hint)
        TextView tv_page_hint;
        @BindView(R.id.iv_vip_lock)
        ImageView iv_vip_lock;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
