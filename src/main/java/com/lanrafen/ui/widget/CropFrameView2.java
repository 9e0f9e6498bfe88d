/*
 * An image view that can be placed at a given point in its parent and can report its height even
 * before it has been laid out.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 浮在点读页上的图片：AB复读的A、B点标记和放大提示的截图，用 moveLocation 放到页面上的某个位置
 */
public class CropFrameView2 extends AppCompatImageView {

    public CropFrameView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 移到父布局中 (x, y) 的位置（左上角）
     */
    public void moveLocation(int x, int y) {
        setX(x);
        setY(y);
    }

    /**
     * 自身高度；还没布局过（隐藏中）时先测量
     */
    public int getMHeight() {
        // A measured height of 0 means no measure pass has run yet, as happens while the view is
        // GONE; measuring without limits then gives the view's natural height.
        if (getMeasuredHeight() == 0) {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        return getMeasuredHeight();
    }
}
