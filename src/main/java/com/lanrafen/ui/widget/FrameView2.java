/*
 * A tappable rectangle drawn in one of three states held in curColor: nothing for WHITE, a tinted
 * fill with an outline for BLUE, and an outline only for RED. Changing the state redraws the view.
 * Taps and long presses go, with the view itself, to an OnFrameClickListener if one is set.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 点读页上的一个点读框：透明的点击区域，按状态画成无色、蓝色（可点读区域）或红框（正在播放）
 */
public class FrameView2 extends View {

    public enum BgColor {
        WHITE, BLUE, RED
    }

    /**
     * New views start in WHITE, which draws nothing beyond what the superclass draws.
     */
    private BgColor curColor = BgColor.WHITE;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFrameClickListener mListener;

    public FrameView2(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        // 3dp in pixels; at density 2, for example, the stroke is 6px wide.
        strokePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFrameClick(this);
            }
        });
        setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onFrameLongClick(this);
            }
            // Returning true consumes the long press, so a normal click is not fired as well; this
            // happens even when no listener is set.
            return true;
        });
    }

    public void setBackgroundColor(BgColor color) {
        curColor = color;
        invalidate();
    }

    public BgColor getCurColor() {
        return curColor;
    }

    public Context getFrameViewContext() {
        return getContext();
    }

    public void setOnFrameClickListener(OnFrameClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view. With a 6px stroke on a 100x50 view, the rectangle runs from 3,3 to
        // 97,47, and the line covers 0 to 6 and 94 to 100 horizontally.
        float inset = strokePaint.getStrokeWidth() / 2;
        if (curColor == BgColor.BLUE) {
            // The fill and the outline share a colour and differ only in the alpha byte: 0x33
            // gives the translucent fill and 0xFF the opaque stroke.
            fillPaint.setColor(0x332196F3);
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
            strokePaint.setColor(0xFF2196F3);
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, strokePaint);
        } else if (curColor == BgColor.RED) {
            strokePaint.setColor(Color.RED);
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, strokePaint);
        }
    }

    public interface OnFrameClickListener {
        void onFrameClick(FrameView2 frameView);

        void onFrameLongClick(FrameView2 frameView);
    }
}
