/*
 * Shows one book page. It loads the page image, scales it to the screen width and lays one
 * tappable FrameView over each frame of the page. The host activity supplies the book, the
 * settings and click handling through BookPageFragmentListener, which is picked up in onAttach.
 * The page comes from the arguments bundle and is read in onActivityCreated; the image load then
 * computes the rendered height and calls renderFrame. frameViewList holds the built views, so
 * frame hints can be toggled and an outline can be drawn around the frame named by each
 * MusicStartMessageEvent.
 */
package com.lanrafen.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookSettingConfig;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.messageEvent.MusicStartMessageEvent;
import com.lanrafen.ui.widget.FrameView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookPageFragment extends Fragment implements FrameView.OnFrameClickListener {

    @BindView(R.id.iv_page)
    ImageView iv_page;

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    Book book;
    Page page;
    private BookPageFragmentListener bookPageFragmentListener;
    Unbinder unbinder;
    List<FrameView> frameViewList = new ArrayList<>();


    /**
     * Passing the Page as a Parcelable argument lets the framework restore it when the fragment is
     * recreated.
     */
    public static BookPageFragment newInstance(Page page) {
        BookPageFragment fragment = new BookPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFrameClick(FrameView frameView) {
        bookPageFragmentListener.onFrameClick(frameView.getFrame());
    }

    public interface BookPageFragmentListener {
        void onFrameClick(Frame frame);

        Book getBook();

        BookSettingConfig getBookSettingConfig();

        void onViewPagerClick();
    }

    /**
     * The host is expected to implement the listener, because the click handlers and renderFrame
     * call it without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BookPageFragmentListener) {
            bookPageFragmentListener = (BookPageFragmentListener)getActivity();
            book = bookPageFragmentListener.getBook();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_page, container, false);
        unbinder = ButterKnife.bind(this, view);


        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = getArguments().getParcelable("page");

        Glide.with(getActivity())
                .asBitmap()
                .load(page.getLocalPath() == null ? page.getPageUrl() : page.getLocalPath())
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The load finishes asynchronously and unbinding nulls the views, so a
                        // result that arrives after onDestroyView is dropped.
                        if (iv_page != null) {
                            iv_page.setImageBitmap(resource);
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            double screenWidth = ScreenUtils.getScreenWidth();
                            // Example: a 720x1280 bitmap on a 1080-pixel-wide screen gives a ratio
                            // of 1.5 and a rendered height of 1920.
                            double ratio = screenWidth / bitmapWidth;
                            int renderedHeight = (int)(bitmapHeight * ratio);
                            renderFrame(screenWidth, renderedHeight);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Frame edges are treated as fractions of the rendered page. Example: left 0.1, right 0.5, top
     * 0.2 and bottom 0.4 on a 1080x1500 page give a 432x300 view placed 108 from the left and 300
     * from the top.
     */
    public void renderFrame(double renderWidth, int renderedHeight) {
        frameViewList.clear();
        List<Frame> frameList = page.getFrameList();
        for (Frame frame_bean : frameList) {
            double frameWidth = (frame_bean.getRight() - frame_bean.getLeft()) * renderWidth;
            double frameHeight = (frame_bean.getBottom() - frame_bean.getTop()) * renderedHeight;
            double topMargin = frame_bean.getTop() * renderedHeight;
            double leftMargin = frame_bean.getLeft() * renderWidth;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)frameWidth, (int)frameHeight);
            layoutParams.topMargin = (int)topMargin;
            layoutParams.leftMargin = (int)leftMargin;

            FrameView frameView = new FrameView(getContext(), frame_bean, this);
            frameView.setLayoutParams(layoutParams);
            frameView.setBackgroundHint(bookPageFragmentListener.getBookSettingConfig().isShowFrameHint());
            if (fl_container != null) {
                fl_container.addView(frameView);
            }
            // The view joins the list even when the container is gone, so later hint and outline
            // updates still reach it.
            frameViewList.add(frameView);
        }
    }

    @OnClick(R.id.rl_page)
    void onRlContainerClick() {
        bookPageFragmentListener.onViewPagerClick();
    }

    /**
     * Affects only views already built. New views read the hint setting from the config in
     * renderFrame.
     */
    public void onShowFrameHintChange(boolean showFrameHint) {
        for (FrameView frameView : frameViewList) {
            frameView.setBackgroundHint(showFrameHint);
        }
    }


    @Subscribe
    public void onVoiceStart(MusicStartMessageEvent event) {
        for (FrameView frameView : frameViewList) {
            // Only views whose frame equals the event's frame get an outline, and every other view
            // is cleared, so the outline moves as playback moves.
            if (frameView.getFrame().equals(event.getMusicMessageEvent().getFrame())) {
                frameView.setFrameViewStroke(true);
            } else {
                frameView.setFrameViewStroke(false);
            }
        }
    }
}
