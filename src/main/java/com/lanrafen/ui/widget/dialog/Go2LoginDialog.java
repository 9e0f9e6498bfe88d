/*
 * Shows a non-cancelable prompt asking the user to log in, offering password login, SMS login, or
 * close. Close is the only button that dismisses the dialog. After dismissing, it reports to the
 * callback supplied at construction.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

public class Go2LoginDialog extends Dialog {

    public Go2LoginDialog(Context context, ILoginHintDialogCallBack loginHintDialogCallBack) {
        super(context);
        iLoginHintDialogCallBack = loginHintDialogCallBack;
    }

    /**
     * Called after the close button dismisses the dialog; it must be non-null by the time that
     * button is pressed.
     */
    ILoginHintDialogCallBack iLoginHintDialogCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_hint);
        ButterKnife.bind(this, this);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        // Together with setCancelable(false), this means neither the back key nor a tap outside
        // can close the dialog.
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_go_login)
    void go2login() {
        // The dialog stays open after navigating; its screen dismisses it once the user returns
        // logged in.
        Navigator.go2LoginWithPasswordActivity(getContext());
    }

    @OnClick(R.id.tv_go_register)
    void go2register() {
        // Like go2login, this leaves the dialog showing.
        Navigator.go2LoginWithSmsActivity(getContext());
    }

    @OnClick(R.id.iv_cancel)
    void close() {
        dismiss();
        // Dismiss runs before the callback, so the callback finds the dialog already closed.
        iLoginHintDialogCallBack.onCloseClick();
    }

    public interface ILoginHintDialogCallBack {
        void onCloseClick();
    }
}
