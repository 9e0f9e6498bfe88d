package com.lanrafen.ui.course.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;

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
        courseService.favorite(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Object>>) result -> {
                    if (result.getCode() == 0) {
                        mCallBack.favoriteSuccess();
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }
                });
    }

    public void unfavorite(long courseId) {
        courseService.unfavorite(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Object>>) result -> {
                    if (result.getCode() == 0) {
                        mCallBack.unfavoriteSuccess();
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
