/*
 * Logs in with a phone number and an SMS code. getCode asks the server to send a code, and login
 * submits the number and the code and passes the reply to LoginWithPasswordActivity.onLoginResult,
 * so success and failure behave as they do for password login. One UserService instance serves
 * both requests.
 */
package com.lanrafen.ui.activity;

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
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 手机号 + 短信验证码登录，未注册的手机号由服务器注册
 */
public class LoginWithSmsActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Created as a field initializer, so it exists before onCreate runs.
     */
    private UserService userService = HttpServiceGenerator.createService(UserService.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sms);
        ButterKnife.bind(this);
        setBack();
        setTitle("验证码登录");
    }

    @OnClick(R.id.tv_get_code)
    void getCode() {
        String phone = et_phone.getText().toString();
        // Only emptiness is checked; the form of the number is left to the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        userService.sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Object>>) result ->
                        ToastUtils.showShort(result.getCode() == 0 ? "验证码已发送" : result.getMsg()));
    }

    @OnClick(R.id.tv_login)
    void login() {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // A code is required here, but the getCode button does not need to have been pressed on
        // this screen first.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        userService.loginWithSms(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<User>>) result -> LoginWithPasswordActivity.onLoginResult(this, result));
    }
}
