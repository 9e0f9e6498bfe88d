/*
 * Loads the feedback history and sends new feedback messages through UserService. Each call runs
 * on an io thread, and its result is handed to FeedbackActivity on the main thread. Only responses
 * with code 0 reach the activity; other codes are dropped without any message to the user.
 */
package com.lanrafen.ui.feedback.presenter;

import com.lanrafen.bean.Feedback;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 加载和发送反馈消息，结果回调给 FeedbackActivity
 */
public class FeedbackPresenter {
    private FeedbackActivity mActivity;
    /**
     * Created when the presenter is constructed, so each presenter has one service.
     */
    private UserService userService = HttpServiceGenerator.createService(UserService.class);

    public FeedbackPresenter(FeedbackActivity activity) {
        mActivity = activity;
    }

    public void loadData() {
        userService.getFeedbackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Feedback>>>) result -> {
                    // The whole returned list goes to the activity in one call.
                    if (result.getCode() == 0) {
                        mActivity.initMessageList(result.getData());
                    }
                });
    }

    public void sendMessage(String message) {
        userService.sendFeedback(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Feedback>>) result -> {
                    // The activity receives the Feedback returned by the server, not the text that
                    // was sent, so the new message comes from the server's response.
                    if (result.getCode() == 0) {
                        mActivity.sendMessageSuccess(result.getData());
                    }
                });
    }
}
