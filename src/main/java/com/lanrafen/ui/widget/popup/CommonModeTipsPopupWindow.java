/*
 * Tip popup for one of three play modes, picked by the type number passed to the constructor:
 * types 1, 2 and 3 each fill the title, icon and text from resources. OK clears the matching
 * first-time flag in the stored play setting and saves it, while tapping root closes without
 * saving.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.utils.SharePreferencesUtils;

public class CommonModeTipsPopupWindow extends BasePopupWindow {

    @BindView(R.id.title)
    TextView titileView;
    @BindView(R.id.icon)
    ImageView iconView;
    @BindView(R.id.content)
    TextView contentView;

    /**
     * Fixed at construction; any value other than 1 to 3 fills nothing and changes no flag.
     */
    private int curType;

    @OnClick(R.id.btnOk)
    public void ok () {

        SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
        switch (curType) {
            case 1 :
                setting.setFirstAnswerRead(false);
                break;
            case 2 :
                setting.setFirstContinuous(false);
                break;
            case 3 :
                setting.setFirstABAnswerRead(false);
                break;
        }
        // Saved even when curType matched no case, leaving the setting as loaded.
        SharePreferencesUtils.savePlaySetting(setting);
        dissmiss();
    }

    @OnClick(R.id.root)
    public void exit () {
        dissmiss();
    }

    public CommonModeTipsPopupWindow(Context context, int type) {
        super(context);
        this.curType = type;
    }

    @Override
    protected boolean outsideTouchable() {
        return false;
    }

    /**
     * Fills the views during base setup; showAtLocation fills them again before showing.
     */
    @Override
    public void initListener() {
        setupView();
    }

    private void setupView() {
        switch (curType) {
            case 1 :
                fillContent(R.string.sentence_answer_read, R.mipmap.play_mode_3, R.string.sentence_answer_read_txt);
                break;
            case 2 :
                fillContent(R.string.book_even_read, R.mipmap.play_mode_1, R.string.book_even_read_txt);
                break;
            case 3 :
                fillContent(R.string.ab_answer_read, R.mipmap.play_mode_4, R.string.ab_answer_read_txt);
                break;
        }
    }

    /**
     * Anchors the popup at the parent window's top-left corner with no offset.
     */
    public void showAtLocation(View parent) {
        setupView();
        showAtLocation(parent, Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    private void fillContent(int title, int icon, int content) {
        titileView.setText(title);
        iconView.setImageResource(icon);
        contentView.setText(content);
    }

    @Override
    public int layoutId() {
        return R.layout.pop_mode_tpis;
    }

}
