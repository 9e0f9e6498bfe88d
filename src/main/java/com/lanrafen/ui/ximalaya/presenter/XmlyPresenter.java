/*
 * Loads all Ximalaya categories for XmlyHomeActivity, turning each SDK Category into the app's
 * XimalayaCategroy that holds only id and name, in the order the SDK returns them.
 */
package com.lanrafen.ui.ximalaya.presenter;

import android.support.annotation.Nullable;

import com.lanrafen.bean.XimalayaCategroy;
import com.lanrafen.ui.ximalaya.XmlyHomeActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 喜马拉雅首页：加载分类
 */
public class XmlyPresenter {
    private XmlyHomeActivity activity;

    public XmlyPresenter(XmlyHomeActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // An empty parameter map sends the request with no extra filters.
        CommonRequest.getCategories(new HashMap<>(), new IDataCallBack<CategoryList>() {
            @Override
            public void onSuccess(@Nullable CategoryList categories) {
                // A new list per response, so the activity receives the full category set in one
                // call.
                List<XimalayaCategroy> categroyList = new ArrayList<>();
                for (Category category : categories.getCategories()) {
                    categroyList.add(new XimalayaCategroy(category.getId(), category.getCategoryName()));
                }
                activity.renderCategoryList(categroyList);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
