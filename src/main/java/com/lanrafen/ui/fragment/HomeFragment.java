/*
 * Drives the home tab: a banner carousel whose current page tints the header, rows of recently
 * read books and watched courses, and a vertical course list inside a pull-to-refresh scroll view.
 * Views are bound in onCreateView, configured by initView, then filled by initData from the cached
 * AppConfig singleton and by renderHistory from local history. A pull to refresh downloads the
 * config again and re-runs initData, refreshes the stored user when logged in, and re-renders
 * history. The carousel is started and paused from lifecycle and scroll callbacks, so it runs only
 * while visible and while the header is scrolled into view.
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
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cibntv.paysdk.CibnPaySdk;

import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.User;
import com.lanrafen.cibn.listener.TbCIBNHttpListener;
import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.adapter.CourseAdapter;
import com.lanrafen.ui.adapter.GalleryBookAdapter;
import com.lanrafen.ui.adapter.GalleryCourseAdapter;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.lanrafen.utils.ShareThirdParty;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseMainTabFragment
        implements SwipeRefreshLayout.OnRefreshListener, CourseAdapter.OnItemClick, MZBannerView.BannerPageClickListener, ViewPager.OnPageChangeListener, NestedScrollView.OnScrollChangeListener {

    Unbinder unbinder;
    @BindView(R.id.banner)
    MZBannerView bannerView;
    @BindView(R.id.ll_last_read)
    LinearLayout ll_last_read;
    @BindView(R.id.ll_last_watch)
    LinearLayout ll_last_watch;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.rcv_last_watch)
    RecyclerView rcv_last_watch;
    @BindView(R.id.tv_last_read)
    TextView tv_last_read;
    @BindView(R.id.rcv_last_read)
    RecyclerView rcv_last_read;
    @BindView(R.id.rv_course_list)
    RecyclerView rv_course_list;
    @BindView(R.id.view_banner_bg)
    ImageView view_banner_bg;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    /**
     * Created in the constructor rather than with the view, so it outlives view recreation;
     * initView attaches it to rv_course_list and initData fills it.
     */
    CourseAdapter courseAdapter;

    public HomeFragment() {
        courseAdapter = new CourseAdapter(this);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first so layout managers and listeners exist before initData and
        // renderHistory supply pages and adapters.
        initView();
        initData();

        renderHistory();

    }

    private void initData() {

        List<String> urlList = new ArrayList<>();
        for (Banner banner : AppConfig.getInstance().getHomePageBannerList()) {
            urlList.add(banner.getCoverImage());
        }
        bannerView.setPages(AppConfig.getInstance().getHomePageBannerList(), BannerViewHolder::new);
        // Applies the first page's colour directly so the header matches page 0 before any
        // page-change callback; with an empty banner list get(0) throws, the catch in
        // onPageSelected handles it and the header turns white.
        onPageSelected(0);
        bannerView.start();

        // The course list also comes from the cached config, so a refresh that replaces AppConfig
        // changes it on the next initData.
        courseAdapter.setData(AppConfig.getInstance().getCourseList());

    }

    private void renderHistory() {

        // Shows up to six recently opened books; when there are none, six random books fill the
        // row and the heading switches to the recommendation text, so this method never hides the
        // reading row.
        List<Book> lastOpenBookList = BookData.getLastOpenBookList(6);
        if (lastOpenBookList.size() == 0) {
            //没有最近阅读的课本时，展示推荐
            lastOpenBookList = BookData.getRandomBookList(6);
            tv_last_read.setText(R.string.recommend_read);
        } else {
            tv_last_read.setText(R.string.last_read);
        }

        rcv_last_read.setAdapter(new GalleryBookAdapter(getActivity(), lastOpenBookList));

        List<Course> lastWatchCourseList = CourseDaoHelper.getLastWatchCourseList(10);
        // Unlike the reading row, the watch row (up to ten courses) is hidden when empty; the
        // adapter is still set, with the empty list.
        if (lastWatchCourseList.size() == 0) {
            ll_last_watch.setVisibility(View.GONE);
        } else {
            ll_last_watch.setVisibility(View.VISIBLE);
        }
        rcv_last_watch.setAdapter(new GalleryCourseAdapter(getActivity(), lastWatchCourseList));


    }

    private void initView() {
        setLeftTitle("课本通",Color.WHITE);
        setHeaderRightImageView(R.mipmap.ic_search_white, view -> { Navigator.go2CourseSearch(getContext(), "");});

        refresh_layout.setOnRefreshListener(this);
        bannerView.setBannerPageClickListener(this);
        bannerView.addPageChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_last_read.setLayoutManager(layoutManager);
        // Snap helpers make a fling in each horizontal row settle with one item aligned instead of
        // stopping mid-item.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rcv_last_read);

        LinearLayoutManager lastWatchLayoutManager = new LinearLayoutManager(getActivity());
        lastWatchLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_last_watch.setLayoutManager(lastWatchLayoutManager);
        LinearSnapHelper lastWatchSnapHelper = new LinearSnapHelper();
        lastWatchSnapHelper.attachToRecyclerView(rcv_last_watch);

        LinearLayoutManager courseListLayoutManager = new LinearLayoutManager(getActivity());
        rv_course_list.setLayoutManager(courseListLayoutManager);
        rv_course_list.setAdapter(courseAdapter);
        // Nested scrolling is off so the course list scrolls as part of scroll_view; scroll_view's
        // listener then drives the carousel through onScrollChange.
        rv_course_list.setNestedScrollingEnabled(false);

        scroll_view.setOnScrollChangeListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind the view
        if (unbinder != null) {
            // After this the bound fields stay null until the next onCreateView binds a new
            // layout.
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel restarts on every resume and pauses in onPause, so it only advances while
        // the fragment is visible.
        bannerView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.pause();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onRefresh() {
        // The request runs on an I/O thread and its result arrives on the main thread, where views
        // may be touched.
        HttpServiceGenerator.createService(AppService.class).getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) result -> {
                    // Replaces the process-wide config before initData reads banners and courses
                    // from it.
                    AppConfig.setInstance((AppConfig) result.getData());
                    // The response can arrive after onDestroyView has nulled the bound views,
                    // hence the null check; onActivityCreated then shows the new config later.
                    if (refresh_layout != null) {
                        refresh_layout.setRefreshing(false);

                        initData();
                    }
                });

        // reget user info
        if (UserData.isLogin()) {
            // The returned user is saved first, then login is checked again before the pay SDK
            // receives that user's CIBN uid and token; the login event is posted either way with
            // the returned user.
            UserData.refreshUser().subscribe((SimpleObserver2<ApiResult>) result -> {
                UserData.saveUser((User) result.getData());
                if (UserData.isLogin()) {
                    User user = UserData.getCurrentUser();
                    CibnPaySdk.getInstance().setUidAndToken(user.getCibnUid(), user.getCibnAccessToken(), new TbCIBNHttpListener());
                }
                EventBus.getDefault().post(new UserLoginMessageEvent((User) result.getData()));
            });
        }
        // Runs at once rather than after the network replies, since history comes from local
        // storage; it does not stop the refresh indicator, which only the config reply stops.
        renderHistory();

    }

    @OnClick(R.id.ll_go_series)
    void go2SeriesFragment() {
        // Only a MainActivity host can switch tabs; under any other host the click does nothing,
        // otherwise index 1 goes to the host's navigation handler.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onNavigationItemSelected(1);
        }
    }

    @Override
    public void onCourseClick(Course course) {
        Navigator.go2CourseDetailPlay(getActivity(), course.getCourseType(), course.getCourseId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_lean_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_lean_unselect;
    }

    @Override
    public void onPageClick(View view, int i) {
        // The page index i picks the banner from the current config list, and that banner's click
        // type and parameters decide where Navigator jumps.
        Navigator.jumpByClickType(getActivity(), AppConfig.getInstance().getHomePageBannerList().get(i).getClickType(), AppConfig.getInstance().getHomePageBannerList().get(i).getClickParams());
    }

    @Override
    public String getBottomNavText() {
        // getString needs an attached fragment, so the literal fallback is returned when the
        // fragment is not added.
        if (isAdded()) {
            return getString(R.string.home_tab_name);
        }
        return "首页";
    }

    @Override
    public void onPageSelected(int position) {
        List<Banner> homePageBannerList = AppConfig.getInstance().getHomePageBannerList();

        // A missing or malformed bgColor makes Color.parseColor throw, and a non-vector drawable
        // makes the cast throw; either way the header falls back to white. For example, bgColor
        // "#3366FF" tints both the banner background and the header that blue.
        try {
            ((VectorDrawable) view_banner_bg.getDrawable()).setTint(Color.parseColor(homePageBannerList.get(position).getBgColor()));
            setHeaderBgColor(Color.parseColor(homePageBannerList.get(position).getBgColor()));
        } catch (Exception e) {
            setHeaderBgColor(Color.WHITE);
        }

    }


    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs the carousel while the scroll offset is less than the header's height and pauses it
        // beyond that; with a 600-pixel header, scrollY 599 starts it and 600 pauses it. start is
        // called again on every qualifying scroll event.
        if (scrollY < ll_header.getHeight()) {
            bannerView.start();
        } else {
            bannerView.pause();
        }
    }

    @OnClick(R.id.tv_bottom_share)
    void bottomShare() {
        // Passes the host activity to ShareThirdParty.show when the bottom share text is tapped.
        ShareThirdParty.show(getActivity());
    }
}
