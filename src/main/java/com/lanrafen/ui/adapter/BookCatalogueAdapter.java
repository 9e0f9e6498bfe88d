/*
 * Binds each lesson of a catalogue list to a row showing its unit, title and starting page, marks
 * rows past the free allowance with a lock for non-VIP users, and highlights the row at
 * currentPage. The highlight moves only through setCurrentPage, which redraws every row, and row
 * taps are reported through the base adapter's child-click mechanism on the row container.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Lesson;
import com.lanrafen.data.UserData;
import com.lanrafen.utils.Utils;

import java.util.List;

public class BookCatalogueAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {
    /**
     * Number of leading rows a non-VIP user may open, taken from the lesson list's trial count of
     * 2, so rows 0 and 1 stay unlocked and row 2 onward shows the lock.
     */
    private int freeCount = BookLessonAdapter.TRY_LESSON_COUNT;
    private int currentPage;

    public BookCatalogueAdapter(@Nullable List<Lesson> data) {
        super(R.layout.item_book_catalog, data);
        mContext = Utils.getContext();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Lesson item) {
        helper.setText(R.id.tv_unitName, item.getUnit());
        helper.setText(R.id.tv_unitSynopsis, item.getTitle());
        helper.setText(R.id.tv_unitPage, String.valueOf(item.getBeginPage()));

        // VIP status is read on every bind, so a change in it shows only after the rows are bound
        // again.
        if (!UserData.isVip() && helper.getAdapterPosition() >= freeCount) {
            helper.setGone(R.id.iv_lock, true);
        } else {
            helper.setGone(R.id.iv_lock, false);
        }

        RelativeLayout catalogueItem = helper.getView(R.id.rl_catalogue);
        // Both branches set all three colours because holders are recycled: a row that was
        // highlighted must be reset when it is rebound for another position.
        if (helper.getAdapterPosition() == currentPage) {
            catalogueItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_item_catalogue));
            helper.setTextColor(R.id.tv_unitName, ContextCompat.getColor(mContext, R.color.common_red));
            helper.setTextColor(R.id.tv_unitSynopsis, ContextCompat.getColor(mContext, R.color.common_red));
        } else {
            catalogueItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_white));
            helper.setTextColor(R.id.tv_unitName, ContextCompat.getColor(mContext, R.color.text_color_black));
            helper.setTextColor(R.id.tv_unitSynopsis, ContextCompat.getColor(mContext, R.color.text_color_black));
        }
        helper.addOnClickListener(R.id.rl_catalogue);
    }

    public int getFreeCount() {
        return freeCount;
    }

    /**
     * 当前播放课的下标
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }
}
