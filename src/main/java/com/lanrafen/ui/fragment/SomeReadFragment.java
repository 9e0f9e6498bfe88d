/*
 * Shows one book page as a bitmap and lays a tappable FrameView2 over each Frame of the page,
 * placing each by its fractional edges scaled to the screen width and the image's scaled height.
 * Taps on frames go to a BookPageFragmentListener along with the bitmap, the view and the frame
 * index, and the hosting SomeReadActivity is told to play or stop audio. Two markers, aTips and
 * bTips, pick a range of frames to play. frameViewList, each view's tag and the page's frame list
 * share one index, so renderFrame must have run before reset, showTips or the paint methods.
 */
package com.lanrafen.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.ui.activity.SomeReadActivity;
import com.lanrafen.ui.widget.CropFrameView2;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.ui.widget.popup.ClickReadSettingPopupWindow;
import com.lanrafen.utils.ClickReadTipsFactory;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SomeReadFragment extends BaseFragment {

    @BindView(R.id.iv_lesson)
    ImageView ivLesson;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.cropView)
    CropFrameView2 cropView;
    @BindView(R.id.aTips)
    CropFrameView2 aTips;
    @BindView(R.id.bTips)
    CropFrameView2 bTips;
    /**
     * Set by the host; while it is null, taps and long taps on frames are ignored.
     */
    private BookPageFragmentListener fragmentListener;
    private Page itemPage;
    private Bitmap bitmap;
    private SomeReadSetting readSetting;
    private View view;
    /**
     * Filled by renderFrame in page order, so index i is the view for page.getFrameList().get(i)
     * and carries tag i.
     */
    private List<FrameView2> frameViewList = new ArrayList<>();

    public CropFrameView2 getCropView() {
        return cropView;
    }

    /**
     * The page travels as a Parcelable under the key "obj", which initView reads back, so the
     * fragment must be created here.
     */
    public static SomeReadFragment newInstance(Page itemPage) {
        SomeReadFragment fragment = new SomeReadFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", itemPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the setting again on each call, and only the red-border show type changes anything:
     * the frame at pos goes back to blue if readable areas are shown, else white. pos must be a
     * valid frame index.
     */
    public void reset(int pos) {
        readSetting = SharePreferencesUtils.getPlaySetting();
        FrameView2 frameView2 = frameViewList.get(pos);
        if (readSetting.getReadShowType() == ClickReadSettingPopupWindow.TYPE_RED_BORDER) {
            frameView2.setBackgroundColor(readSetting.isShowCanReadArea() ? FrameView2.BgColor.BLUE : FrameView2.BgColor.WHITE);
            if (fl_container != null) {
                fl_container.invalidate();
            }
        }

    }

    /**
     * Paints every frame blue, then invalidates the container so the new colours are drawn.
     */
    public void setcurPage2Blue() {
        int size = frameViewList.size();
        for (int i = 0; i < size; i++) {
            FrameView2 frameView2 = frameViewList.get(i);
            frameView2.setBackgroundColor(FrameView2.BgColor.BLUE);
        }
        if (fl_container != null) {
            fl_container.invalidate();
        }
    }

    /**
     * Paints every frame white, the opposite of setcurPage2Blue.
     */
    public void resetcurPage() {
        int size = frameViewList.size();
        for (int i = 0; i < size; i++) {
            FrameView2 frameView2 = frameViewList.get(i);
            frameView2.setBackgroundColor(FrameView2.BgColor.WHITE);
        }
        if (fl_container != null) {
            fl_container.invalidate();
        }
    }

    /**
     * 给正在播放的框点读提示，和点它时一样
     */
    public void showTips(int pos) {
        // bitmap stays null until Glide has delivered the page image.
        ClickReadTipsFactory.getInstance().createClickReadTips(cropView, bitmap, frameViewList.get(pos),
                SharePreferencesUtils.getPlaySetting().getReadShowType()).showTips();
    }

    /**
     * Tapping the page image does nothing when readable areas are already shown; otherwise, if the
     * miss hint is on, all frames turn blue to show where tapping works.
     */
    @OnClick(R.id.iv_lesson)
    public void onImageClick() {
        readSetting =SharePreferencesUtils.getPlaySetting();
        if (readSetting.isShowCanReadArea()) return;
        if (readSetting.isShowMissHint()) {
            setcurPage2Blue();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_same_read, null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because loading the page needs ivLesson and fl_container.
        initView();
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    private void initView() {
        readSetting = SharePreferencesUtils.getPlaySetting();
        itemPage = getArguments().getParcelable("obj");
        // A local file path is used when the page has one, otherwise the page URL.
        Glide.with(getActivity())
                .asBitmap()
                .load(itemPage.getLocalPath() == null ? itemPage.getPageUrl() : itemPage.getLocalPath())
                .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The load may finish after onDestroyView has nulled the bound views;
                        // returning then avoids touching a released view.
                        if (ivLesson == null) return;
                        SomeReadFragment.this.bitmap = resource;
                        ivLesson.setImageBitmap(resource);
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        double screenWidth = ScreenUtils.getScreenWidth();
                        // The image is scaled to fill the screen width, keeping its aspect ratio:
                        // a 1000x1500 image on a 1080-wide screen gives factor 1.08 and newHeight
                        // 1620.
                        double factor = screenWidth / w;
                        int newHeight = (int) (h * factor);
                        renderFrame(readSetting.isShowCanReadArea(), itemPage, screenWidth, newHeight);
                    }
                });
    }

    /**
     * 绘制框面
     */
    public void renderFrame(boolean onDraw, Page page, double screenWidth, int newHeight) {
        frameViewList.clear();
        List<Frame> frameList = page.getFrameList();

        int size = frameList.size();
        for (int j = 0; j < size; j++) {
            Frame frame = frameList.get(j);
            // Frame edges are fractions of the page: left and right are scaled by the screen
            // width, top and bottom by the scaled height.
            double fWidth = (frame.getRight() - frame.getLeft()) * screenWidth;
            // Example with screenWidth 1080 and newHeight 1620, for a frame with left 0.1, right
            // 0.5, top 0.2, bottom 0.3: width 432, height 162, topMargin 324, leftMargin 108.
            double fHeight = frame.getBottom() - frame.getTop();
            double top = frame.getTop() * newHeight;
            double left = frame.getLeft() * screenWidth;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(((int) fWidth), ((int) (fHeight * newHeight)));
            lp.topMargin = (int) top;
            lp.leftMargin = (int) left;
            FrameView2 frameView = new FrameView2(getActivity());
            frameView.setLayoutParams(lp);
            frameView.setBackgroundColor(readSetting.isShowCanReadArea() ? FrameView2.BgColor.BLUE : FrameView2.BgColor.WHITE);
            // This second call sets the colour that stays, so onDraw decides whether frames start
            // blue or white.
            frameView.setBackgroundColor(onDraw ? FrameView2.BgColor.BLUE : FrameView2.BgColor.WHITE);
            // The tag is the frame index; the click listener uses it to report the position and to
            // look up the Frame.
            frameView.setTag(j);
            frameView.setOnFrameClickListener(onFrameClickListener);

            // If the view is already gone, the frame is still added to the list but is not shown.
            if (fl_container != null) {
                fl_container.addView(frameView);
            }
            frameViewList.add(frameView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Frame indices under the A and B markers; -1 means that marker is not placed.
     */
    private int curAPosition = -1, curBPosition = -1;

    /**
     * If the bound fields were cleared, the markers are found again in the kept root view before
     * being hidden.
     */
    public void hideABTips() {
        if (aTips == null || bTips == null) {
            aTips = view.findViewById(R.id.aTips);
            bTips = view.findViewById(R.id.bTips);
        }
        aTips.setVisibility(View.GONE);
        bTips.setVisibility(View.GONE);
    }

    /**
     * Treats each tap as a step in choosing an A-B range, with the marker set just above the
     * tapped frame (its top minus the marker height). The checks run in order: with both markers
     * shown, a tap on neither frame moves A there and drops B; a tap before A turns it into the
     * new A; a tap on B moves A there and drops B; a tap on A drops B. With A hidden, the tap
     * places A; tapping A again hides it; otherwise the tap places B. Placing B starts playback of
     * the range, and dropping B stops it.
     */
    public void showABTips(FrameView2 view, int tag, int position) {
        if (aTips == null || bTips == null) {
            aTips = this.view.findViewById(R.id.aTips);
            bTips = this.view.findViewById(R.id.bTips);
        }
        int aVisible = aTips.getVisibility();
        int bVisible = bTips.getVisibility();
        int top = view.getTop();
        int left = view.getLeft();
        if (aVisible == View.VISIBLE && bVisible == View.VISIBLE && curAPosition != position && curBPosition != position) {
            aTips.moveLocation(left, top - aTips.getMHeight());
            curAPosition = position;
            bTips.setVisibility(View.GONE);
            curBPosition = -1;

            ((SomeReadActivity) getActivity()).stop(position);
        }
        else if (aVisible == View.VISIBLE && position < curAPosition) {
            // B takes A's place and A moves up to the tapped frame, so both ends are marked.
            bTips.moveLocation((int) aTips.getX(), (int) aTips.getY());
            bTips.setVisibility(View.VISIBLE);
            aTips.moveLocation(left, top - aTips.getMHeight());
            curBPosition = curAPosition;
            curAPosition = position;
            ((SomeReadActivity) getActivity()).playAudio(getABFrames(), 3, 0);
        } else if (aVisible == View.VISIBLE && bVisible == View.VISIBLE && curBPosition == position) {
            aTips.moveLocation(left, top - aTips.getMHeight());
            curAPosition = position;
            bTips.setVisibility(View.GONE);
            curBPosition = -1;
            ((SomeReadActivity) getActivity()).stop(position);

        } else if (aVisible == View.VISIBLE && bVisible == View.VISIBLE && curAPosition == position) {
            bTips.setVisibility(View.GONE);
            curBPosition = -1;
            ((SomeReadActivity) getActivity()).stop(position);
        } else if (aVisible == View.GONE) {
            //先显示a
            aTips.moveLocation(left, top - aTips.getMHeight());
            aTips.setVisibility(View.VISIBLE);
            curAPosition = position;
        } else if (aVisible == View.VISIBLE && curAPosition == position) {
            aTips.setVisibility(View.GONE);
            curAPosition = -1;
        } else if (aVisible == View.VISIBLE && bVisible == View.GONE) {
            //再显示b
            bTips.moveLocation(left, top - bTips.getMHeight());
            bTips.setVisibility(View.VISIBLE);
            curBPosition = position;
            ((SomeReadActivity) getActivity()).playAudio(getABFrames(), 3, 0);
        }

    }

    /**
     * The frames between A and B in page order (A may sit before or after B); the loop starts at
     * the first of them.
     */
    public List<Frame> getABFrames() {
        List<Frame> frames = new ArrayList<>();
        // Both positions must be set, since -1 would be used as an index. With A at 5 and B at 2
        // the list holds frames 2, 3, 4 and 5.
        for (int i = Math.min(curAPosition, curBPosition); i <= Math.max(curAPosition, curBPosition); i++) {
            frames.add(itemPage.getFrameList().get(i));
        }
        return frames;
    }

    /**
     * True only while both markers are visible, meaning a range is chosen.
     */
    public boolean isABShow() {
        return aTips.getVisibility() == View.VISIBLE && bTips.getVisibility() == View.VISIBLE;
    }

    public void setBookPageFragmentListener(BookPageFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Routes frame taps to the host, using each view's tag as the frame index.
     */
    private FrameView2.OnFrameClickListener onFrameClickListener = new FrameView2.OnFrameClickListener() {
        @Override
        public void onFrameClick(FrameView2 frameView) {
            if (fragmentListener != null) {
                final int position = (int) frameView.getTag();
                fragmentListener.onFrameClick(bitmap, frameView, position);
            }
        }

        @Override
        public void onFrameLongClick(FrameView2 frameView) {
            if (fragmentListener != null) {
                final int position = (int) frameView.getTag();
                // Looks up the page's Frame at the same index, so the host gets the data behind
                // the tapped view.
                Frame frame = itemPage.getFrameList().get(position);
                fragmentListener.onFrameLongClick(frameView, frame, position);
            }
        }
    };

    /**
     * Implemented by the host; this fragment calls only onFrameClick and the onFrameLongClick that
     * takes a Frame.
     */
    public interface BookPageFragmentListener {
        SomeReadSetting getBookSetting();

        void onFrameLongClick(FrameView2 view, Frame frame, int position);

        void onFrameClick(Bitmap bitmap, FrameView2 view, int position);

        void onFrameLongClick(Bitmap bitmap, FrameView2 view, int position);

    }
}
