/*
 * Shows the signed-in user's phone number, nickname and membership expiry, and signs out on
 * request. onCreate reads everything once from UserData, so the text shown does not change while
 * the screen is open.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;

import java.text.SimpleDateFormat;

/**
 * 用户中心：手机号、昵称、会员状态，退出登录
 */
public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Binding must come after setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        setBack();
        setTitle("用户中心");

        User user = UserData.getCurrentUser();
        tv_phone.setText(user.getPhoneNumber());
        // A null or empty nickname shows the "not set" string instead of a blank.
        if (TextUtils.isEmpty(user.getNickName())) {
            tv_nick_name.setText(R.string.no_setting);
        } else {
            tv_nick_name.setText(user.getNickName());
        }
        if (UserData.isVip()) {
            // The pattern gives a four-digit year and a two-digit month and day, each followed by
            // its Chinese unit, and then the expiry suffix.
            tv_vip_status.setText(new SimpleDateFormat("yyyy年MM月dd日").format(user.getVipDate()) + "到期");
        } else {
            tv_vip_status.setText(R.string.not_vip);
        }
    }

    @OnClick(R.id.tv_login_out)
    void loginOut() {
        UserData.loginOut();
        // The screen closes after sign-out so it does not keep showing the old user's details.
        finish();
    }
}
