/*
 * A horizontal row of equal-width tabs built from a list of BaseMainTabFragment. setFragments
 * creates one item per fragment with its label. setSelectedItemId gives the chosen item its
 * selected icon and a red label, and gives the rest their unselected icon and a gray label.
 * Tapping an item selects it first and then passes its index to the
 * OnNavigationItemSelectedListener.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrafen.R;
import com.lanrafen.ui.fragment.BaseMainTabFragment;

import java.util.List;

/**
 * Bottom navigation with one item (icon and label) per main tab fragment.
 */
public class MyBottomNavigationView2 extends LinearLayout {
    private List<BaseMainTabFragment> fragments;
    private OnNavigationItemSelectedListener listener;

    public MyBottomNavigationView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFragments(List<BaseMainTabFragment> fragments) {
        this.fragments = fragments;
        // Removing the old items keeps child i matched to fragments.get(i), which
        // setSelectedItemId relies on.
        removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            // The parent is passed only to build layout params, and the item is not attached yet,
            // because addView below attaches it with its own params.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_navigation, this, false);
            ((TextView) item.findViewById(R.id.tv_nav)).setText(fragments.get(i).getBottomNavText());
            // A final copy of the loop index for the lambda; a click reports this position.
            final int index = i;
            item.setOnClickListener(v -> {
                setSelectedItemId(index);
                if (listener != null) {
                    listener.onNavigationItemSelected(index);
                }
            });
            // A width of 0 with weight 1 gives every item an equal share; with 4 fragments, each
            // item gets a quarter of the width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Marks the item at index as selected: selected icon and colour, the others unselected.
     */
    public void setSelectedItemId(int index) {
        // setFragments sets only the labels, so icons and colours appear only once this has been
        // called; an index outside 0 to count-1 leaves every item unselected.
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            BaseMainTabFragment fragment = fragments.get(i);
            item.setSelected(i == index);
            ((ImageView) item.findViewById(R.id.iv_nav)).setImageResource(i == index ? fragment.getIconResSelected() : fragment.getIconResUnSelect());
            ((TextView) item.findViewById(R.id.tv_nav)).setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.common_red : R.color.text_color_gray));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(int index);
    }
}
