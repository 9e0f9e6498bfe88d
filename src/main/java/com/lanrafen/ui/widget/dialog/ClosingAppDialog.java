/*
 * Shows a non-cancelable dialog when the app is closing, offering either to finish the host
 * activity or to open a share screen. Both buttons do three things in order: store whether the
 * dialog may show again, taken as the inverse of the "never hint" checkbox, then dismiss the
 * dialog, then act on the activity.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.utils.SharePreferencesUtils;
import com.lanrafen.utils.ShareThirdParty;

public class ClosingAppDialog extends Dialog {

    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.cb_never_hint)
    CheckBox cb_never_hint;

    /**
     * Host activity that the dialog finishes or passes to the share screen; both button handlers
     * skip it when it is null.
     */
    Activity mActivity;

    public ClosingAppDialog(@NonNull Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_closing_app);
        ButterKnife.bind(this, this);
        // The back key cannot close the dialog, so the user must press one of the two buttons.
        setCancelable(false);
    }

    @OnClick(R.id.tv_finish)
    void onFinish() {
        // A checked box stores false, so the dialog is not shown again; an unchecked box stores
        // true.
        SharePreferencesUtils.saveCanClosingAppDialogShow(!cb_never_hint.isChecked());
        dismiss();
        if (mActivity != null) mActivity.finish();
    }

    @OnClick(R.id.tv_share)
    void onShare() {
        SharePreferencesUtils.saveCanClosingAppDialogShow(!cb_never_hint.isChecked());
        dismiss();
        if (mActivity != null) ShareThirdParty.show(mActivity);
    }

}
