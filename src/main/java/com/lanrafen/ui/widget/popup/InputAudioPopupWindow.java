/*
 * Recording popup for one Frame: it shows the frame's text and a score, and turns taps into start,
 * stop and playBack calls on an OnRecordListener. It extends PopupWindow directly, inflating,
 * measuring and binding its own layout in the constructor, which also casts the context to
 * Activity. The measured content size lets showAtLocation center the popup under a FrameView2.
 */
package com.lanrafen.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.ui.widget.FrameView2;

public class InputAudioPopupWindow extends PopupWindow {

    @BindView(R.id.outputResultView)
    RelativeLayout outputResultView;
    @BindView(R.id.scoreView)
    TextView scoreView;
    @BindView(R.id.displayText)
    TextView displayText;
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.playBack)
    ImageView playBack;

    /**
     * Parity counters: even means the next tap starts and odd means it stops; both start buttons
     * share startCount, and both counters advance even when no listener is set.
     */
    private int startCount = 0;
    private int playBackCount = 0;

    private Frame mFrame;
    private OnRecordListener mListener;

    @OnClick({R.id.start1, R.id.start2})
    public void start() {
        if (mListener != null) {
            // The first tap (count 0) starts recording and shows record_0 on start2; the second
            // tap (count 1) stops and shows record_n.
            if (startCount%2 == 0) {
                start2.setImageResource(R.drawable.record_0);
                mListener.start();
            } else {
                start2.setImageResource(R.drawable.record_n);
                mListener.stop();
            }
        }
        startCount ++;
    }

    @OnClick(R.id.playBack)
    public void playBack() {

        if (mListener != null) {
            // An even count plays back and shows the pause icon; an odd count sends the same stop
            // used for recording.
            if (playBackCount%2 == 0) {
                mListener.playBack();
                playBack.setImageResource(R.drawable.record_pause);
            } else {
                mListener.stop();
                playBack.setImageResource(R.drawable.record_play);
            }
        }
        playBackCount ++;
    }

    private static final String TAG = "InputAudioPopupWindow";
    private final Context mContext;

    public InputAudioPopupWindow(Context context) {
        super(context);

        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and measured unconstrained, so getLeft and getTop can use its
        // size before the window is ever shown.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_play_audio, null);
        //设置弹出窗体的View
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.setContentView(view);
        // Fills the bound fields; the returned Unbinder is not kept. The height set below is the
        // ScreenUtils height plus the status bar and bottom bar heights.
        ButterKnife.bind(this, view);

        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ScreenUtils.getScreenHeight() + getStatusBarHeight(mContext)
                + getBottomKeyboardHeight((Activity) mContext));
        //设置弹出窗体外部可点击
        this.setOutsideTouchable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
        backgroundAlpha(context, 1f);
    }

    /**
     * Looks up the platform's status_bar_height dimen by name; if it is missing the id is 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context){
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * The difference between the ScreenUtils height and the default display's heightPixels, e.g.
     * 2340 - 2214 = 126; 0 when they agree.
     */
    public static int getBottomKeyboardHeight(Activity activity){
        int screenHeight = ScreenUtils.getScreenHeight();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight2 = dm.heightPixels;
        return screenHeight-screenHeight2;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showAtLocation(FrameView2 view) {
        showAtLocation(view, Gravity.TOP | Gravity.LEFT, getLeft(getContentView().getMeasuredWidth(), view), getTop(view));
    }

    // 与目标视图水平居中对齐
    private int getLeft(int popWidth, FrameView2 view) {
        // Example: view left 100, right 300 and popup width 120 give 100 + (200/2 - 120/2) = 140;
        // integer division drops odd halves.
        int rectLeft = view.getLeft();
        return rectLeft + ((view.getRight() - rectLeft)/2 - popWidth/2);
    }

    private int getTop(FrameView2 view) {
        // Example: view bottom 500 and popup height 200 give y = 700, one popup height below the
        // view's bottom, in the view's parent coordinates.
        int popHeight = getContentView().getMeasuredHeight();
        return view.getBottom() + popHeight;
    }

    /**
     * frame must be non-null; only its display text is shown.
     */
    public void setFrame(Frame frame) {
        this.mFrame = frame;
        displayText.setText(this.mFrame.getDisplayText());
    }

    public void setScore(int score) {
        scoreView.setText(score + "分");
    }

    public void setOnRecordListener (OnRecordListener listener) {
        this.mListener = listener;
    }

    /**
     * stop serves both the record toggle and the playback toggle.
     */
    public interface OnRecordListener {
        void start();
        void playBack();
        void stop();
    }
}
