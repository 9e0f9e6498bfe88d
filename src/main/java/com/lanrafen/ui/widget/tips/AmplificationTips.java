package com.lanrafen.ui.widget.tips;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrafen.R;
import com.lanrafen.ui.widget.CropFrameView2;
import com.lanrafen.ui.widget.FrameView2;

/**
 * 描述：放大动画
 */
public class AmplificationTips implements IClickReadTips {

    private final Context frameViewContext;
    private final CropFrameView2 mImageView;
    private final Bitmap mBitmap;
    private FrameView2 frameView;

    public AmplificationTips(CropFrameView2 imageView, Bitmap mBitmap, FrameView2 frameView){
        this.mImageView = imageView;
        this.mBitmap = mBitmap;
        this.frameView = frameView;
        frameViewContext = frameView.getFrameViewContext();
    }
    @Override
    public void showTips() {
        // v is screen pixels per bitmap pixel. Dividing the frame's view offsets and size by it
        // maps them into bitmap pixels. For example, a 1080 px screen and a 720 px bitmap give
        // v = 1.5, and a frame top of 301 becomes 200.67.
        final double v = ((double) ScreenUtils.getScreenWidth() / (double) mBitmap.getWidth());
        final double top = ((double) frameView.getTop() /v);
        final double left = ((double) frameView.getLeft() / v);
        // Rounding up makes 200.67 start at row 201.
        int topPx = (int) Math.ceil(top);
        int leftPx = (int) Math.ceil(left);

        int width = (int) ((frameView.getRight() - frameView.getLeft()) / v);
        int height = (int) ((frameView.getBottom() - frameView.getTop()) / v);

        try {
            startAnim(leftPx, topPx, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAnim(int startX, int startY, int width, int height){
        //获取对应的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(mBitmap, startX, startY, width, height);
        mImageView.setImageBitmap(bitmap);
        // Places the zoomed copy over the frame's on-screen position before the animation starts.
        mImageView.moveLocation(frameView.getLeft(), frameView.getTop());

        //设置动画
        Animator animator = AnimatorInflater.loadAnimator(frameViewContext, R.animator.step_1);
        animator.setTarget(mImageView);
        animator.start();
    }



}
