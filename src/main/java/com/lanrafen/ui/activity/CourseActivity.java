/*
 * Plays the videos of one course, fetched by the id in the launching intent. onCreate binds views,
 * registers for login events, configures the player and starts loadData. The loaded course fills
 * the name, view count and favorite star, is saved as the last watched course, feeds the video
 * list, and its first video is handed to playVideo. List taps go through the same playVideo check,
 * which shows a VIP prompt for videos that are neither playable nor trial. Favorite taps go to the
 * presenter, whose success callbacks update the course and redraw the star.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.Video;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.VideoListAdapter;
import com.lanrafen.ui.course.presenter.CoursePresenter;
import com.lanrafen.ui.widget.MyVideoPlayer;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.NumberUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseActivity extends BaseActivity implements VideoListAdapter.OnVideoClickListener, CoursePresenter.ICourseCallBack {

    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;

    @BindView(R.id.rcv_video_list)
    RecyclerView rcv_video_list;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @BindView(R.id.tv_read_count)
    TextView tv_read_count;

    @BindView(R.id.iv_star)
    ImageView iv_star;

    @BindView(R.id.tv_go2_vip)
    TextView tv_go2_vip;

    OrientationUtils orientationUtils;

    /**
     * Created with this activity as both context and click listener, so list taps arrive in
     * onVideoClick.
     */
    VideoListAdapter videoListAdapter = new VideoListAdapter(this, this);
    private CourseService courseService;
    private long courseId;
    private Course currentCourse;
    private Disposable loadDisposable;
    /**
     * The presenter reports back through favoriteSuccess and unfavoriteSuccess below.
     */
    private CoursePresenter coursePresenter = new CoursePresenter(this);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Stores the course id under the "courseId" key that onCreate reads back.
     */
    public static Intent getInitIntent(Context context, long courseId) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Registered here and unregistered in onDestroy; while registered, every login status
        // event reloads the course.
        EventBus.getDefault().register(this);

        // When the extra is missing, the id defaults to 1.
        courseId = getIntent().getLongExtra("courseId", 1);
        courseService = HttpServiceGenerator.createService(CourseService.class);

        initView();

        loadData();
    }

    private void initView() {
        tv_go2_vip.setVisibility(UserData.isVip() ? View.GONE : View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv_video_list.setLayoutManager(linearLayoutManager);
        rcv_video_list.setAdapter(videoListAdapter);

        // The back and fullscreen button handlers below decide what to do from this helper's
        // current screen type.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(v -> {
            // In portrait the back button leaves the page; in any other orientation it first
            // rotates the screen back.
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                onBackPressed();
            } else {
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setNeedLockFull(true);
        videoPlayer.setAutoFullWithSize(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setNeedShowWifiTip(true);

        //全屏按钮
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Only a portrait screen is rotated, so pressing fullscreen while already in landscape
            // does not rotate it back.
            if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                orientationUtils.resolveByClick();
            }

            //直接横屏
            videoPlayer.startWindowFullscreen(CourseActivity.this, false, true);
        });
    }

    /**
     * Results are delivered on the main thread because the callback updates views; errors are only
     * printed, leaving the screen as it was.
     */
    private void loadData() {
        loadDisposable = courseService
                .getCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApiResult<Course> result) -> {
                    currentCourse = result.getData();
                    tv_course_name.setText(currentCourse.getName());
                    // The read count passes through NumberUtil.abbreviation before it is shown.
                    tv_read_count.setText(NumberUtil.abbreviation(currentCourse.getReadCount()));

                    CourseDaoHelper.saveLastWatchCourse(currentCourse);

                    renderFavoriteView();

                    videoListAdapter.updateData(currentCourse.getVideoList());

                    // An empty video list leaves the player idle; otherwise the first video goes
                    // through playVideo, which may show the VIP dialog instead of playing.
                    if (currentCourse.getVideoList().size() > 0) {
                        playVideo(currentCourse.getVideoList().get(0), 0);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Requires currentCourse to be loaded; it is called from the load result and from the two
     * favorite callbacks.
     */
    void renderFavoriteView() {
        if (currentCourse.isFavorite()) {
            iv_star.setImageResource(R.mipmap.favorite);
        } else {
            iv_star.setImageResource(R.mipmap.unfavorite);
        }
    }

    void playVideo(Video video, int index) {
        // Playback is refused only when a video is neither playable nor a trial; for example, a
        // non-playable trial video still plays.
        if (!video.isCanPlay() && !video.getIsTry()) {
            Go2ByVipDialog.showDialog(this);
            return;
        }

        videoListAdapter.setVideoPlaying(video);

        // The folder passed to the player is a video subfolder of the app's internal cache path,
        // and the video name is passed along with the URL.
        videoPlayer.setUp(video.getUrl(), true, new File(PathUtils.getInternalAppCachePath() + "/video"), video.getName());
        videoPlayer.startPlayLogic();

        // Scrolls the list to the video's position in the course's video list, found with indexOf.
        rcv_video_list.smoothScrollToPosition(currentCourse.getVideoList().indexOf(video));
    }

    @Override
    public void onVideoClick(Video video) {
        // Every list tap passes index 0; playVideo finds the row itself through indexOf.
        playVideo(video, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loadDisposable is set by loadData in onCreate, so it is non-null here; disposing it
        // stops a load still in flight from updating views.
        loadDisposable.dispose();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            // This press is consumed: it rotates back and leaves fullscreen, and a later press
            // runs the release path below.
            orientationUtils.resolveByClick();
            videoPlayer.onBackFullscreen();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent event) {
        // Reloads the whole course, which redraws the name, count and star and hands the first
        // video to playVideo again.
        loadData();
    }

    @Override
    public void favoriteSuccess() {
        // Local state changes only after the presenter reports success, so the star changes only
        // after a successful request.
        currentCourse.setFavorite(true);
        renderFavoriteView();
    }

    @Override
    public void unfavoriteSuccess() {
        currentCourse.setFavorite(false);
        renderFavoriteView();
    }

    @OnClick(R.id.iv_star)
    void onFavoriteClick() {
        // A guest gets a toast. Favorite state changes only in the presenter callbacks, never
        // here. Before the course has loaded there is nothing to favorite.
        if (!UserData.isLogin()) {
            ToastUtils.showShort("请先登录!");
            return;
        }
        if (currentCourse == null) {
            return;
        }

        if (currentCourse.isFavorite()) {
            coursePresenter.unfavorite(currentCourse.getCourseId());
        } else {
            coursePresenter.favorite(currentCourse.getCourseId());
        }
    }

    @OnClick(R.id.tv_go2_vip)
    void go2Vip(){
        Navigator.go2VipInfoActivity(this);
    }
}
