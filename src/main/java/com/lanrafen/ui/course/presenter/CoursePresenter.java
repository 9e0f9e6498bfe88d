/*
 * Sends favorite and unfavorite requests for a course id through one shared helper. The helper
 * runs the call on an io thread and handles the result on the main thread, where it either calls
 * the matching ICourseCallBack method or toasts the server's message. The service is created once
 * per presenter, in the constructor.
 */
package com.lanrafen.ui.course.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程收藏与取消收藏
 */
public class CoursePresenter {
    private ICourseCallBack mCallBack;
    private CourseService courseService;

    public CoursePresenter(ICourseCallBack callBack) {
        mCallBack = callBack;
        courseService = HttpServiceGenerator.createService(CourseService.class);
    }

    public void favorite(long courseId) {
        request(courseService.favorite(courseId), mCallBack::favoriteSuccess);
    }

    public void unfavorite(long courseId) {
        request(courseService.unfavorite(courseId), mCallBack::unfavoriteSuccess);
    }

    /**
     * 请求成功时回调 onSuccess，失败时提示服务器的消息
     */
    private void request(Observable<ApiResult<Object>> observable, Runnable onSuccess) {
        // Only the network call runs on Schedulers.io; the handling moves to the main thread
        // because it shows toasts and calls back into UI code.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Object>>) result -> {
                    // A code of 0 is the only success; for example, code 1 with a msg set just
                    // toasts that msg, and the callback is not run.
                    if (result.getCode() == 0) {
                        onSuccess.run();
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }
                });
    }

    public interface ICourseCallBack {
        void favoriteSuccess();

        void unfavoriteSuccess();
    }
}
