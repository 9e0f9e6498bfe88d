package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigator: a horizontally scrolling row of the adapter's
 * title views with its indicator over them; the selected title is marked and scrolled into view.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout content;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The library's navigator rebuilds its tabs when given an adapter after attachment, but this
     * stub only stores it until onAttachToMagicIndicator runs again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the titles and the indicator, with the first tab selected.
     */
    public void onAttachToMagicIndicator() {
        titleContainer.removeAllViews();
        if (indicator != null) content.removeView((View) indicator);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    /**
     * Titles and indicator change only on selection, at once. The library's navigator also follows
     * the pager's scrolling as the user swipes.
     */
    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        if (position < 0 || position >= count) return;
        selected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        final View titleView = titleContainer.getChildAt(position);
        indicator.onPageSelected(titleView);
        // After layout the title has its place: centre it in the row.
        post(() -> {
            if (selected != position) return;
            scrollView.smoothScrollTo(titleView.getLeft() + titleView.getWidth() / 2 - scrollView.getWidth() / 2, 0);
            indicator.onPageSelected(titleView);
        });
    }
}
