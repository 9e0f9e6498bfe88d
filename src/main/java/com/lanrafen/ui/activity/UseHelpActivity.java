/*
 * Shows help pages in a ViewPager where each tap advances one page and a tap on the last page
 * closes the screen. Swipes also work and keep the tap position in step.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.OnTouch;

import com.lanrafen.R;
import com.lanrafen.ui.adapter.UseHelpAdapter;

import java.util.List;

public class UseHelpActivity extends BaseActivity {
    @BindView(R.id.viewPager) ViewPager viewPager;
    private List<Integer> datas;
    /**
     * Index of the page shown; onPageSelected keeps it in step after swipes.
     */
    private int curPosition = 0;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_use_help);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        UseHelpAdapter adapter = new UseHelpAdapter(this);
        // The adapter's list sets how many taps it takes to close the screen.
        datas = adapter.getDatas();
        viewPager.setAdapter(adapter);
    }

    @OnTouch(R.id.viewPager)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {// each tap moves to the next page, closing after the last one
            // With three pages, taps move curPosition from 0 to 1 and then 2, and the third tap
            // makes it 3, equal to the size, which finishes.
            curPosition++;
            if (curPosition == datas.size()) {
                finish();
            } else {
                viewPager.setCurrentItem(curPosition);
            }
            // Returning true consumes the release, while other events return false so the
            // ViewPager still handles swipes.
            return true;
        }
        return false;
    }

    @OnPageChange(R.id.viewPager) public void onPageSelected(int position) {
        // Syncing here makes the next tap continue from the page the user swiped to.
        curPosition = position;
        if (curPosition == datas.size()) {
            finish();
        }
    }
}
