/*
 * Lets the user pick a school grade from a fixed list of ten shown in a two-column grid. Each tap
 * saves the grade to shared preferences at once and highlights it through the adapter; the first
 * highlight comes from the grade saved earlier. Both exits open MainActivity and finish, but
 * go2Study needs a saved grade and skip does not, while back presses are ignored. onDestroy
 * records that the screen has been shown, whichever way it is left.
 */
package com.lanrafen.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.bean.Grade;
import com.lanrafen.ui.adapter.GradeSelectAdapter;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradeSelectActivity extends Activity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rcv_grade)
    RecyclerView rcv_grade;

    GradeSelectAdapter gradeSelectAdapter;
    /**
     * The list order defines the adapter positions that onItemClick indexes; ids run from "0" for
     * pre-school to "9".
     */
    List<Grade> gradeList = new ArrayList<>(Arrays.asList(new Grade("0", "学龄前"), new Grade("1", "一年级"),
            new Grade("2", "二年级"), new Grade("3", "三年级"), new Grade("4", "四年级"), new Grade("5", "五年级"), new Grade("6", "六年级"),
            new Grade("7", "初一"), new Grade("8", "初二"), new Grade("9", "初三")));


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select);
        ButterKnife.bind(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcv_grade.setLayoutManager(layoutManager);
        gradeSelectAdapter = new GradeSelectAdapter(R.layout.cell_grade_select_text, gradeList);
        rcv_grade.setAdapter(gradeSelectAdapter);
        gradeSelectAdapter.setOnItemClickListener(this);

        // The saved grade can be null when none has been chosen, which is the case go2Study checks
        // for.
        renderChosenGrade(SharePreferencesUtils.getCurrentGrade());
    }

    @OnClick(R.id.tv_skip)
    void skip() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.tv_go_study)
    void go2Study() {
        // This reads the saved preference rather than a field, so a grade saved on an earlier
        // visit also lets the user continue.
        if (SharePreferencesUtils.getCurrentGrade() == null){
            ToastUtils.showShort("您还没选择年级~");
        }else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void renderChosenGrade(Grade grade) {
        gradeSelectAdapter.setChosenGrade(grade);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the same list that was given to the adapter, so the two stay
        // aligned as long as neither is reordered.
        Grade grade = gradeList.get(position);
        SharePreferencesUtils.saveCurrentGrade(grade);
        renderChosenGrade(grade);
    }

    /**
     * Left empty so that back cannot leave this screen; only skip or go2Study can.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Written on every destroy, including after skip, so the flag does not depend on a grade
        // having been chosen.
        SharePreferencesUtils.setGradeSelectShown();
        super.onDestroy();
    }
}
