/*
 * Page-turning pager for the read-along textbook; it only forwards the XML constructor to
 * ViewPager and adds no behaviour.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 点读课本的翻页控件
 */
public class ReadViewPager extends ViewPager {

    public ReadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
