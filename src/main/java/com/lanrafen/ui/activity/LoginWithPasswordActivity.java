/*
 * Logs in with a phone number and a password through UserService. The reply goes to the static
 * onLoginResult, which LoginWithSmsActivity also uses, so both login screens save the user, post
 * the login event and close in the same way. Empty fields stop the request with a toast before any
 * network call is made.
 */
package com.lanrafen.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号 + 密码登录
 */
public class LoginWithPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        ButterKnife.bind(this);
        setBack();
        setTitle("密码登录");
    }

    @OnClick(R.id.tv_login)
    void login() {
        // Neither field is trimmed, so input made only of spaces passes the empty check and is
        // sent as is.
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The request runs on the io scheduler, and the reply is handled on the main thread,
        // because onLoginResult shows toasts and finishes the activity.
        HttpServiceGenerator.createService(UserService.class).login(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<User>>) result -> onLoginResult(this, result));
    }

    /**
     * 登录成功时保存用户、通知登录状态并关闭登录页；失败时提示服务器的信息，留在本页
     */
    static void onLoginResult(Activity activity, ApiResult<User> result) {
        if (result.getCode() != 0) {
            ToastUtils.showShort(result.getMsg());
            return;
        }
        // The user is saved before the event is posted, so code that reacts to the event can
        // already read the saved user from UserData.
        UserData.saveUser(result.getData());
        EventBus.getDefault().post(new UserLoginMessageEvent(result.getData()));
        activity.finish();
    }

    @OnClick(R.id.tv_sms_login)
    void smsLogin() {
        // This screen is finished after the SMS screen is started, so going back from the SMS
        // screen does not return here.
        Navigator.go2LoginWithSmsActivity(this);
        finish();
    }
}
