/*
 * Shows the course tab: a banner carousel and a recommended course list loaded from CourseService,
 * plus header shortcuts that open other course screens. loadData fetches on an io thread, delivers
 * on the main thread and stores the result in mCourseHome. renderDataView, the banner click
 * handler and onPageSelected then read that result by banner index. Swipe-to-refresh repeats the
 * same load. Banner auto-play is started and paused by the lifecycle and by scrolling, and each
 * selected banner tints the backdrop and the header with its own colour.
 */
package com.lanrafen.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.CourseHome;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.CourseRecommendAdapter;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseFragment extends BaseMainTabFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        MZBannerView.BannerPageClickListener,
        ViewPager.OnPageChangeListener,
        NestedScrollView.OnScrollChangeListener {

    private Unbinder unbinder;

    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_textbook_course)
    LinearLayout ll_textbook_course;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.view_banner_bg)
    ImageView view_banner_bg;
    @BindView(R.id.banner)
    MZBannerView bannerView;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcv_recommend;

    private CourseHome mCourseHome;
    private CourseService courseService;
    CourseRecommendAdapter courseRecommendAdapter;

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    public String getBottomNavText() {
        return "微课";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_course_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_course_unselect;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before loadData runs, so it is created ahead of initView and
        // loadData.
        courseService = HttpServiceGenerator.createService(CourseService.class);

        initView();
        loadData();
    }

    private void initView() {
        setLeftTitle("微课视频", Color.WHITE);
        // The search shortcut opens course search with an empty query.
        setHeaderRightImageView(R.mipmap.ic_search_white, view -> {
            Navigator.go2CourseSearch(getContext(), "");
        });

        refresh_layout.setOnRefreshListener(this);
        bannerView.setBannerPageClickListener(this);
        bannerView.addPageChangeListener(this);

        courseRecommendAdapter = new CourseRecommendAdapter();
        rcv_recommend.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_recommend.setAdapter(courseRecommendAdapter);
        // The list does not scroll on its own; it moves with the outer NestedScrollView instead.
        rcv_recommend.setNestedScrollingEnabled(false);

        courseRecommendAdapter.setOnClassifyClickListener(this::go2CourseListByClassify);
        courseRecommendAdapter.setOnCourseClickListener(this::go2CourseDetailPlay);

        scroll_view.setOnScrollChangeListener(this);

        // 审核模式
        ll_textbook_course.setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);
    }


    private void go2CourseDetailPlay(Course course) {
        Navigator.go2CourseDetailPlay(getContext(), course.getCourseType(), course.getCourseId());
    }

    private void go2CourseListByClassify(Classify classify) {
        Navigator.go2CourseListByClassify(getContext(), classify.getClassifyId(), classify.getName());
    }

    private void loadData() {
        courseService.getCourseHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult<CourseHome>>() {
                    @Override
                    public void onNext(ApiResult<CourseHome> courseHomeApiResult) {
                        // The response may arrive after the views were unbound, hence the null
                        // checks.
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                        mCourseHome = courseHomeApiResult.getData();
                        renderDataView();
                    }

                    // On failure only the spinner stops. mCourseHome and the data on screen stay
                    // as they were.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }
                });
    }

    private void renderDataView() {
        if (bannerView != null) {
            bannerView.setPages(mCourseHome.getBannerList(), () -> new BannerViewHolder());
            // Applies the first banner's colour right away instead of waiting for a page change.
            onPageSelected(0);
            bannerView.start();
        }
        // The recommend list is updated even when the banner view is gone.
        courseRecommendAdapter.setRecommend(mCourseHome.getRecommend());
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Auto-play is paused while the fragment is not resumed and restarted in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        bannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.start();
    }

    @Override
    public void onPageClick(View view, int i) {
        // i indexes the same banner list that was passed to setPages, so each page opens its own
        // banner's target.
        Banner banner = mCourseHome.getBannerList().get(i);
        Navigator.jumpByClickType(getActivity(), banner.getClickType(), banner.getClickParams());
    }

    /**
     * The section header and the all-courses text both open the same screen.
     */
    @OnClick({R.id.rl_allcourse_header, R.id.tv_all_course})
    public void go2AllCourse() {
        Navigator.go2AllCourseActivity(getContext());
    }

    @OnClick(R.id.rl_favorite_header)
    public void go2favorite() {
        // A user who is not logged in gets a toast instead of the favourites screen.
        if (!UserData.isLogin()) {
            ToastUtils.showShort(getString(R.string.suggest_login));
            return;
        }
        Navigator.go2FavoriteActivity(getContext());
    }

    @OnClick(R.id.rl_textbook_course_header)
    public void go2TextbookCourse() {
        Navigator.go2TextbookCourseActivity(getContext());
    }

    @OnClick(R.id.rl_allclassify_header)
    public void go2AllClassify() {
        Navigator.go2AllClassifyActivity(getContext());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Example: a banner colour of #3F51B5 tints both the backdrop drawable and the header. A
     * missing or unparseable colour, a backdrop that is not a VectorDrawable, or a position
     * outside the list throws inside the try. In that case the header falls back to white and the
     * backdrop keeps its last tint.
     */
    @Override
    public void onPageSelected(int position) {
        List<Banner> bannerList = mCourseHome.getBannerList();
        try {
            VectorDrawable vectorDrawable = (VectorDrawable)view_banner_bg.getDrawable();
            vectorDrawable.setTint(Color.parseColor(bannerList.get(position).getBgColor()));
            setHeaderBgColor(Color.parseColor(bannerList.get(position).getBgColor()));
        } catch (Exception e) {
            setHeaderBgColor(Color.WHITE);
        }
    }

    /**
     * Auto-play runs only while the scroll offset is below ll_header's height. Example: with a
     * 600-pixel header, an offset of 599 starts it and 600 pauses it.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < ll_header.getHeight()) {
            bannerView.start();
        } else {
            bannerView.pause();
        }
    }
}
