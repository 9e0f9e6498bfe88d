// Stand-in for MZBannerView's MZBannerView: a ViewPager of banner pages made by an MZHolderCreator, that advances
// to the next page (wrapping round to the first) every few seconds while started, and reports page taps.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    private static final long ADVANCE_DELAY = 3000;

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> pages = new ArrayList<>();
    private BannerPageClickListener pageClickListener;

    /**
     * The library's banner loops endlessly, but this stub scrolls from the last page straight back
     * to the first. It also draws no indicator dots.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            }
            handler.postDelayed(this, ADVANCE_DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPages(List<T> pages, MZHolderCreator<MZViewHolder<T>> creator) {
        this.pages = pages == null ? new ArrayList<>() : pages;
        viewPager.setAdapter(new BannerAdapter(creator));
    }

    public void start() {
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, ADVANCE_DELAY);
    }

    public void pause() {
        handler.removeCallbacks(advance);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    private class BannerAdapter extends PagerAdapter {
        private final MZHolderCreator<MZViewHolder<T>> creator;

        BannerAdapter(MZHolderCreator<MZViewHolder<T>> creator) {
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            view.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
