/*
 * Shows a non-cancelable dialog that either sends the user to the VIP info screen or just closes.
 * The constructor is private, so instances come only from showDialog. That method builds and shows
 * the dialog in one call and returns it, so callers can dismiss it later.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

public class Go2ByVipDialog extends Dialog {

    /**
     * Used by the "go" button as the source for navigation.
     */
    private Activity mActivity;

    private Go2ByVipDialog(@NonNull Activity context) {
        super(context);
        this.mActivity = context;
    }

    public static Go2ByVipDialog showDialog(Activity context) {
        Go2ByVipDialog dialog = new Go2ByVipDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_2_buy_vip);
        ButterKnife.bind(this, this);
        setCancelable(false);
    }

    @OnClick(R.id.tv_go)
    void go2BuyVip() {
        // Starts the VIP screen first, then closes the dialog.
        Navigator.go2VipInfoActivity(mActivity);
        dismiss();
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }
}
