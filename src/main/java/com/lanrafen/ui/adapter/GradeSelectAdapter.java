/*
 * Lists grades and highlights the chosen one with the primary background, white text and the
 * selected state; every other grade gets the plain colors. setChosenGrade stores the grade and
 * rebinds every row. A null choice leaves all rows plain.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Grade;

import java.util.List;

/**
 * 年级列表，选中的年级高亮
 */
public class GradeSelectAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {
    private Grade chosenGrade;

    public GradeSelectAdapter(int layoutResId, @Nullable List<Grade> data) {
        super(layoutResId, data);
    }

    public void setChosenGrade(Grade chosenGrade) {
        this.chosenGrade = chosenGrade;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Grade item) {
        helper.setText(R.id.tv_grade, item.getGradeName());
        // 保存的年级是另一个对象，按 gradeId 比较
        boolean chosen = chosenGrade != null && chosenGrade.getGradeId().equals(item.getGradeId());
        // The selected state and both colors are set on every bind, so recycled rows never carry
        // another row's highlight.
        helper.getView(R.id.tv_grade).setSelected(chosen);
        helper.getView(R.id.tv_grade).setBackgroundColor(ContextCompat.getColor(mContext, chosen ? R.color.colorPrimary : R.color.md_blue_grey_50));
        helper.setTextColor(R.id.tv_grade, ContextCompat.getColor(mContext, chosen ? R.color.md_white : R.color.text_color_black));
    }
}
