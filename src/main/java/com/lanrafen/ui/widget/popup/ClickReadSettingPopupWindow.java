/*
 * Settings popup for click-reading playback that mirrors the stored play setting in its slider,
 * three switches, effect radio group and login row, and writes user changes back through
 * SharePreferencesUtils. Switch and radio handlers each load the stored setting, change one field
 * and save it at once, while the speed stays in readSetting until OK copies it over. The caller's
 * BookSettingListener gets OnConfirm after OK, after the read-area switch and after any radio
 * change, and gets jump2Help from the help row. initData reads the bound views, so they must be
 * bound before it runs.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.utils.ArithUtils;
import com.lanrafen.utils.SharePreferencesUtils;

public class ClickReadSettingPopupWindow extends BasePopupWindow {

    /**
     * Values stored as the setting's read show type; the radio handler writes one of them, and
     * TYPE_RED_BORDER also decides whether the group's first button starts checked.
     */
    public static final int TYPE_RED_BORDER = 1;
    public static final int TYPE_AMPLIFICATION = 2;

    @BindView(R.id.speedController)
    SeekBar speedController;
    @BindView(R.id.clickReadEffectTipsController)
    RadioGroup clickReadEffectTipsController;
    @BindView(R.id.loginView)
    LinearLayout loginView;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.chineseTranslationSwitch)
    Switch chineseTranslationSwitch;

    @BindView(R.id.missTipsSwitch)
    Switch missTipsSwitch;
    @BindView(R.id.clickReadTipsSwitch)
    Switch clickReadTipsSwitch;

    /**
     * Loaded once in initData; after that only its speed is touched, written by slider drags and
     * read by exit on OK.
     */
    private SomeReadSetting readSetting;
    /**
     * Optional; every call site checks it for null first.
     */
    private BookSettingListener mListener;

    /**
     * Just reruns setLoginView, so the row shows again if the user is not logged in.
     */
    public void dissmissLoginView() {
        setLoginView();
    }

    @Override
    protected void initData() {
        super.initData();


        // The speed slider only changes this copy, and OK saves its speed. Each switch saves its own
        // field on the setting as saved, so what other popups saved since stays.
        readSetting = SharePreferencesUtils.getPlaySetting();

        // The slider position is the speed run through ArithUtils.mul with 10, and the int cast
        // drops any fraction left over.
        int speed = (int) ArithUtils.mul(readSetting.getSpeed(), 10);
        speedController.setProgress(speed);

        // These steps call setChecked on bound switches, which can fire the switch handlers and
        // save the setting again.
        setChineseTranslation();

        setOpenClickReadTips();

        setOpenMissTips();

        setClickReadTipsMode();

        setLoginView();
    }


    /**
     * Reads the stored setting afresh rather than readSetting; the next three setters do the same.
     */
    private void setChineseTranslation() {
        boolean open = SharePreferencesUtils.getPlaySetting().isShowChinese();
        chineseTranslationSwitch.setChecked(open);
    }

    private void setOpenClickReadTips() {
        boolean open = SharePreferencesUtils.getPlaySetting().isShowCanReadArea();
        clickReadTipsSwitch.setChecked(open);
    }

    private void setOpenMissTips() {
        boolean open = SharePreferencesUtils.getPlaySetting().isShowMissHint();
        missTipsSwitch.setChecked(open);
    }

    private void setClickReadTipsMode() {

        // Only child 0 of the group is set: checked when the stored mode equals TYPE_RED_BORDER,
        // unchecked for any other value.
        int mode = SharePreferencesUtils.getPlaySetting().getReadShowType();
        ((RadioButton) clickReadEffectTipsController.getChildAt(0)).setChecked(mode == TYPE_RED_BORDER);
    }

    /**
     * The login row and its divider line8 are hidden together when logged in and shown otherwise.
     */
    private void setLoginView() {
        boolean isLogin = UserData.isLogin();
        loginView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        line8.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {

        speedController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips changes not made by the user, so the setProgress call in initData does not
                // rewrite readSetting.
                if (fromUser) {
                    // Undoes the scaling from initData by dividing by 10; the value stays in
                    // readSetting until OK.
                    double doubleProgress = ArithUtils.div(progress, 10, 1);
                    Log.d("progress", progress + "");
                    readSetting.setSpeed((float) doubleProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        clickReadEffectTipsController.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
                // An id matching neither button saves nothing, yet the listener is still told and
                // the popup still closes.
                switch (checkedId) {
                    case R.id.rbAmplification:
                        setting.setReadShowType(TYPE_AMPLIFICATION);
                        SharePreferencesUtils.savePlaySetting(setting);
                        break;
                    case R.id.rbRedBorder:
                        setting.setReadShowType(TYPE_RED_BORDER);
                        SharePreferencesUtils.savePlaySetting(setting);
                        break;
                }

                if (mListener != null) {
                    mListener.OnConfirm();
                }

                dismiss();
            }
        });
    }

    /**
     * Saved at once with no listener call; of the three switches only clickReadTipsSwitch sends
     * OnConfirm.
     */
    @OnCheckedChanged(R.id.chineseTranslationSwitch)
    public void chineseTranslation(boolean open) {
        SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
        setting.setShowChinese(open);
        SharePreferencesUtils.savePlaySetting(setting);
    }

    @OnCheckedChanged(R.id.clickReadTipsSwitch)
    public void clickReadTipsSwitch(boolean open) {
        SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
        setting.setShowCanReadArea(open);
        SharePreferencesUtils.savePlaySetting(setting);

        if (mListener != null) {
            mListener.OnConfirm();
        }
    }

    @OnCheckedChanged(R.id.missTipsSwitch)
    public void missTipsSwitch(boolean open) {
        SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
        setting.setShowMissHint(open);
        SharePreferencesUtils.savePlaySetting(setting);
    }

    /**
     * Bound to both the background and OK; only OK saves the slider speed and notifies, so a
     * background tap drops a slider change.
     */
    @OnClick({R.id.popBg, R.id.btnOk})
    public void exit(View view) {
        int id = view.getId();
        if (id == R.id.btnOk) {
            SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
            setting.setSpeed(readSetting.getSpeed());
            SharePreferencesUtils.savePlaySetting(setting);

            if (mListener != null) {
                mListener.OnConfirm();
            }
        }
        dismiss();

    }

    /**
     * Closes only when a listener is set; with none, the tap does nothing.
     */
    @OnClick(R.id.helpView)
    public void jump2Help () {
        if (mListener != null) {
            mListener.jump2Help();
            dismiss();
        }
    }

    /**
     * Opens the SMS login screen through Navigator using the popup's base context, then closes.
     */
    @OnClick(R.id.loginView)
    public void toLogin() {
        Navigator.go2LoginWithSmsActivity(getBaseContext());
        dismiss();
    }

    public ClickReadSettingPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.popup_book_setting2;
    }

    public interface BookSettingListener {
        void OnConfirm();

        void jump2Help ();
    }

    /**
     * Passing null stops all callbacks, since each use checks the field first.
     */
    public void setBookSettingListener(BookSettingListener listener) {
        this.mListener = listener;
    }


}
