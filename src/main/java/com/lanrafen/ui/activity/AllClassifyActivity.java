/*
 * Screen listing every course classify in a vertical list; tapping a row opens the course list
 * filtered by that classify. onCreate builds the list empty, then asks the server and fills the
 * adapter with the reply on the main thread.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Classify;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 全部分类，点击打开该分类的课程列表
 */
public class AllClassifyActivity extends BaseActivity {

    @BindView(R.id.rcv_classify)
    RecyclerView rcv_classify;

    private BaseQuickAdapter<Classify, BaseViewHolder> classifyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_classify);
        // Binding and the header calls need the layout from setContentView first, since they find
        // views inside it.
        ButterKnife.bind(this);
        setBack();
        setTitle("全部分类");

        classifyAdapter = new BaseQuickAdapter<Classify, BaseViewHolder>(R.layout.item_classify) {
            @Override
            protected void convert(BaseViewHolder helper, Classify classify) {
                helper.setText(R.id.tv_name, classify.getName());
            }
        };
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter at the tapped position, so it matches the data
            // last set by setNewData.
            Classify classify = classifyAdapter.getItem(position);
            Navigator.go2CourseListByClassify(this, classify.getClassifyId(), classify.getName());
        });
        rcv_classify.setLayoutManager(new LinearLayoutManager(this));
        rcv_classify.setAdapter(classifyAdapter);

        // The cast makes the lambda an onNext-only observer; a failed request is printed by
        // SimpleObserver2's onError and the list stays empty.
        HttpServiceGenerator.createService(CourseService.class)
                .getClassifyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Classify>>>) result -> classifyAdapter.setNewData(result.getData()));
    }
}
