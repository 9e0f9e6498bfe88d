/*
 * A plain view that stands for one Frame on a page. Its background is a single GradientDrawable
 * whose fill and stroke are changed in place to show a hint tint or a playing outline. A click
 * passes the view itself to the listener, which can read the Frame with getFrame.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;

/**
 * 旧版课本页面上的一个点读框：点击回调，可显示半透明提示底色，播放时显示描边
 */
public class FrameView extends View {
    private Frame frame;
    /**
     * The same drawable is set as the background once, so setColor and setStroke on it change the
     * view's look without another setBackground call.
     */
    private GradientDrawable background = new GradientDrawable();

    public FrameView(Context context, Frame frame, OnFrameClickListener onFrameClickListener) {
        super(context);
        this.frame = frame;
        background.setColor(Color.TRANSPARENT);
        setBackground(background);
        setOnClickListener(v -> onFrameClickListener.onFrameClick(this));
    }

    public Frame getFrame() {
        return frame;
    }

    /**
     * 是否显示点读框的提示底色
     */
    public void setBackgroundHint(boolean showHint) {
        // Fill and stroke are independent, so hiding the hint keeps any stroke.
        background.setColor(showHint ? getResources().getColor(R.color.frame_hint) : Color.TRANSPARENT);
    }

    /**
     * 音频播放中的框加描边
     */
    public void setFrameViewStroke(boolean stroke) {
        // A width of 0 removes the outline; otherwise the outline is 2dp converted to pixels,
        // drawn in colorAccent.
        background.setStroke(stroke ? SizeUtils.dp2px(2) : 0, getResources().getColor(R.color.colorAccent));
    }

    public interface OnFrameClickListener {
        void onFrameClick(FrameView frameView);
    }
}
