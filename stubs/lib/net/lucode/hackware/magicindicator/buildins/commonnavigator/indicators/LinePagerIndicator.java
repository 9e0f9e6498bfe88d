package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator: a line at the bottom under the selected title,
 * as wide as the title, or as its text in MODE_WRAP_CONTENT.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode; // 0: as wide as the title
    private float left;
    private float right;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The line is fixed at black and 3dp. The library's indicator has setters for colours, height
     * and rounding, has MODE_EXACTLY, and slides as the pager scrolls.
     */
    @Override
    public void onPageSelected(View titleView) {
        left = titleView.getLeft();
        right = titleView.getRight();
        if (mode == MODE_WRAP_CONTENT && titleView instanceof TextView) {
            TextView title = (TextView) titleView;
            float textWidth = title.getPaint().measureText(title.getText().toString());
            float centre = (left + right) / 2;
            left = centre - textWidth / 2;
            right = centre + textWidth / 2;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
