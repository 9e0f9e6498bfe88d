// Stand-in for NewbieGuide's HighLight: a view to leave uncovered by a guide page, in a shape with a corner radius.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;

    HighLight(View view, Shape shape, int round) {
        this.view = view;
        this.shape = shape;
        this.round = round;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    /**
     * The view's bounds relative to the overlay, which lies at origin (window coordinates).
     */
    public RectF getRectF(int[] origin) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float left = location[0] - origin[0];
        float top = location[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
