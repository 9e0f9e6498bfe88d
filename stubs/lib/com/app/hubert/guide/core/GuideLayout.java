// Stand-in for NewbieGuide's GuideLayout: the overlay of one page, its background colour with the highlighted views
// cut out, and the page's own layout on top.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class GuideLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GuidePage guidePage;

    public GuideLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    void setGuidePage(GuidePage page) {
        guidePage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        int[] self = new int[2];
        getLocationInWindow(self);
        for (HighLight highLight : guidePage.getHighLights()) {
            RectF rect = highLight.getRectF(self);
            if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                float radius = Math.max(rect.width(), rect.height()) / 2;
                path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
            } else {
                path.addRoundRect(rect, highLight.getRound(), highLight.getRound(), Path.Direction.CW);
            }
        }
        paint.setColor(guidePage.getBackgroundColor());
        canvas.drawPath(path, paint);
    }
}
