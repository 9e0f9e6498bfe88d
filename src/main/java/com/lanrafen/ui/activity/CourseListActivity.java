/*
 * Shows one paged list of courses from CourseService. The list is chosen by the listType, keyword
 * and classifyId extras written by getInitIntent. loadData(1) replaces the list, and a higher page
 * appends to it. pageNo holds the last page that loaded, and the adapter's load-more callback asks
 * for the page after it. A search re-reads the keyword and starts again at page 1. The favorite
 * list needs a logged-in user: without one a login dialog is shown instead of loading, onResume
 * loads once the user has logged in, and closing the dialog finishes the activity.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.CoursePullUpMoreAdapter;
import com.lanrafen.ui.widget.dialog.Go2LoginDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 课程列表：搜索、全部课程、分类、收藏、课本同步和系列课程共用，上拉加载更多
 */
public class CourseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, Go2LoginDialog.ILoginHintDialogCallBack {
    // 与服务器的 listType 一致
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_ALL = "all";
    public static final String TYPE_CLASSIFY = "classify";
    public static final String TYPE_FAVORITE = "favorite";
    public static final String TYPE_TEXTBOOK = "textbook";
    public static final String TYPE_SERIES = "series";

    /**
     * Used both as the page size sent to the server and as the threshold for detecting the last
     * page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rcv_course)
    RecyclerView rcv_course;

    private CourseService courseService;
    private CoursePullUpMoreAdapter courseAdapter;
    private Go2LoginDialog loginDialog;
    private String listType;
    private String keyword;
    private long classifyId;
    /**
     * The last page shown, starting at 1. It changes only when a reply with code 0 arrives, so
     * after a failed load the next load-more asks for the same page again.
     */
    private int pageNo = 1;

    /**
     * Every extra is sent to the server on each request, even though the keyword box is shown only
     * for search lists. Read back, classifyId defaults to 0.
     */
    public static Intent getInitIntent(Context context, String title, String listType, String keyword, long classifyId) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("listType", listType);
        intent.putExtra("keyword", keyword);
        intent.putExtra("classifyId", classifyId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        setBack();
        setTitle(getIntent().getStringExtra("title"));

        listType = getIntent().getStringExtra("listType");
        keyword = getIntent().getStringExtra("keyword");
        // A missing classifyId extra is read as 0.
        classifyId = getIntent().getLongExtra("classifyId", 0);
        courseService = HttpServiceGenerator.createService(CourseService.class);

        initView();

        // 收藏需要登录，关闭登录提示时关闭本页
        if (TYPE_FAVORITE.equals(listType) && !UserData.isLogin()) {
            loginDialog = new Go2LoginDialog(this, this);
            loginDialog.show();
            // Returning here skips the first load. The later onResume does not load either,
            // because the user is still logged out; loading waits until a login is detected.
            return;
        }
        loadData(1);
    }

    private void initView() {
        // Only search lists show the search bar, filled in with the keyword from the intent.
        if (TYPE_SEARCH.equals(listType)) {
            ll_search.setVisibility(View.VISIBLE);
            et_keyword.setText(keyword);
        }

        courseAdapter = new CoursePullUpMoreAdapter();
        rcv_course.setLayoutManager(new LinearLayoutManager(this));
        rcv_course.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Course course = courseAdapter.getItem(position);
            // The detail screen is chosen by the tapped row's course type and id.
            Navigator.go2CourseDetailPlay(this, course.getCourseType(), course.getCourseId());
        });
        // Load-more requests from the adapter arrive at onLoadMoreRequested.
        courseAdapter.setOnLoadMoreListener(this, rcv_course);
    }

    @OnClick(R.id.tv_search)
    void search() {
        // The trimmed text replaces the keyword for all later pages as well; an empty box gives an
        // empty keyword.
        keyword = et_keyword.getText().toString().trim();
        loadData(1);
    }

    private void loadData(int page) {
        // The request runs on the io scheduler, and the reply is handled on the main thread, where
        // the adapter and views are changed.
        courseService.getCourseList(listType, keyword, classifyId, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Course>>>) result -> {
                    // A non-zero code shows the server's message and leaves the list and pageNo
                    // unchanged.
                    if (result.getCode() != 0) {
                        ToastUtils.showShort(result.getMsg());
                        return;
                    }
                    List<Course> courseList = result.getData();
                    pageNo = page;
                    // Page 1 replaces the data, which also clears the old results after a new
                    // search; any later page is appended.
                    if (page == 1) {
                        courseAdapter.setNewData(courseList);
                    } else {
                        courseAdapter.addData(courseList);
                    }
                    // 不满一页说明没有更多了
                    if (courseList.size() < PAGE_SIZE) {
                        // With PAGE_SIZE 10, a page of 7 items ends paging. A full page of 10
                        // allows one more request, which may return 0 items and end paging then.
                        courseAdapter.loadMoreEnd();
                    } else {
                        courseAdapter.loadMoreComplete();
                    }
                    // The empty text shows only when the adapter holds no rows after the update,
                    // for example when page 1 comes back empty.
                    tv_empty.setVisibility(courseAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从登录提示去登录，登录后回到本页：关闭提示，加载收藏
        if (loginDialog != null && loginDialog.isShowing() && UserData.isLogin()) {
            // The isShowing check means this load runs only once after login; later resumes, with
            // the dialog gone, do not reload.
            loginDialog.dismiss();
            loadData(1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one loaded: after pages 1 and 2 have loaded, this
        // requests page 3.
        loadData(pageNo + 1);
    }

    @Override
    public void onCloseClick() {
        // Finishing means the favorite list never opens for a user who closes the login prompt.
        finish();
    }
}
