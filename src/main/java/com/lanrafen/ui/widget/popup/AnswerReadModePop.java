/*
 * Pages through answer-read mode guides with a ViewPager, using a row of radio buttons as the page
 * indicator. The adapter takes its page count from the indicator's child count, so the buttons in
 * the layout decide how many pages exist. Skip marks the first-time guide as seen in the stored
 * play setting and then closes the popup.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lanrafen.R;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.ui.adapter.AnswerReadModeAdapter;
import com.lanrafen.utils.SharePreferencesUtils;

public class AnswerReadModePop extends BasePopupWindow {

    @BindView(R.id.indicatorView)
    RadioGroup indicatorView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    public AnswerReadModePop(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void initListener() {
    }

    @Override
    public int layoutId() {
        return R.layout.pop_mode_answer_read;
    }

    @Override
    protected void initData() {
        super.initData();
        // The pager gets one page per indicator button, so adding a button in the layout adds a
        // page.
        AnswerReadModeAdapter adapter = new AnswerReadModeAdapter(getBaseContext(), indicatorView.getChildCount());
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.skip)
    public void skip() {
        // Read, change, save: only the first-read flag changes, and every other stored setting is
        // written back as it was read.
        SomeReadSetting someReadSetting = SharePreferencesUtils.getPlaySetting();
        someReadSetting.setFirstSomeRead(false);
        SharePreferencesUtils.savePlaySetting(someReadSetting);
        dissmiss();
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        int childCount = indicatorView.getChildCount();
        // Checks only the button whose index equals the page and unchecks the rest. For example,
        // position 2 with three buttons checks index 2 and unchecks 0 and 1. Every child must be a
        // RadioButton, or the cast throws.
        for (int i = 0; i < childCount; i++) {
            RadioButton radioButton = (RadioButton) indicatorView.getChildAt(i);
            radioButton.setChecked(position == i);
        }

    }

}
