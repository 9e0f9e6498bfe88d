/*
 * Drawing helper; getCourseCover renders a 480 by 270 green placeholder with the course name
 * centred in white, and a null name draws as empty text.
 */
package com.lanrafen.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BitmapUtil {

    /**
     * 课程没有封面时，生成一张写着课程名的封面
     */
    public static Bitmap getCourseCover(String name) {
        Bitmap bitmap = Bitmap.createBitmap(480, 270, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#2E7D32"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        paint.setTextAlign(Paint.Align.CENTER);
        // Vertical centring: ascent is negative, so with ascent -37 and descent 10 the baseline is
        // 135 + 13.5, which puts the middle of the glyph box at half the height.
        float y = bitmap.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(name == null ? "" : name, bitmap.getWidth() / 2f, y, paint);
        return bitmap;
    }
}
