/*
 * Shows a feedback conversation as a scrolling list and lets the user send new messages. The
 * activity sets up the list, the input box and swipe-to-refresh, then hands loading and sending to
 * FeedbackPresenter. The public methods initMessageList and sendMessageSuccess take results back
 * and update the adapter. The first load and every refresh go through the same loadData call.
 */
package com.lanrafen.ui.feedback.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.Feedback;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.feedback.adapter.FeedbackAdapter;
import com.lanrafen.ui.feedback.presenter.FeedbackPresenter;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_feedback)
    RecyclerView rv_feedback;

    @BindView(R.id.et_message)
    EditText et_message;

    @BindView(R.id.iv_send)
    ImageView iv_send;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    FeedbackAdapter feedbackAdapter;
    FeedbackPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Panning instead of resizing keeps the focused input box visible above the soft keyboard
        // without laying out the list again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // The list and its adapter are set up before the presenter starts loading, so they already
        // exist by the time any data comes back.
        initView();

        mPresenter = new FeedbackPresenter(this);
        mPresenter.loadData();
    }

    private void initView() {
        setBack();
        setTitle(getString(R.string.feedback));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_feedback.setLayoutManager(layoutManager);
        feedbackAdapter = new FeedbackAdapter();
        rv_feedback.setAdapter(feedbackAdapter);

        refresh_layout.setOnRefreshListener(this);
    }

    @OnClick(R.id.iv_send)
    void sendMessage() {
        String message = et_message.getText().toString();
        // Only null or zero-length text is skipped. The box is cleared in sendMessageSuccess, not
        // here.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        mPresenter.sendMessage(message);
    }

    /**
     * Stops the refresh spinner, replaces the list and scrolls to the newest item. An empty list
     * only skips the scroll, and the list must not be null because size() is read directly.
     */
    public void initMessageList(List<Feedback> feedbackList) {
        refresh_layout.setRefreshing(false);
        feedbackAdapter.setData(feedbackList);
        if (feedbackList.size() > 0) {
            rv_feedback.smoothScrollToPosition(feedbackAdapter.getItemCount() - 1);
        }
    }

    public void sendMessageSuccess(Feedback feedback) {
        feedbackAdapter.insertData(feedback);
        et_message.setText("");
        rv_feedback.smoothScrollToPosition(feedbackAdapter.getItemCount() - 1);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }

    @Override
    public void onBackPressed() {
        // 消息为空或已显示第一条时直接退出，否则先滚动到顶部
        if (feedbackAdapter.getItemCount() == 0) {
            super.onBackPressed();
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)rv_feedback.getLayoutManager();
        // Once the list is scrolled down, leaving takes two back presses: the first returns to the
        // top and the second exits.
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            super.onBackPressed();
        } else {
            rv_feedback.smoothScrollToPosition(0);
        }
    }
}
