/*
 * Shows the VIP productions, a carousel of VIP rights and a choice of pay mode, and starts a
 * payment for the selected production. onCreate reads an optional recommended production id from
 * the intent and asks VipInfoPresenter to load data either with or without it. renderVipInfo takes
 * the loaded VipInfo, fills both adapters and shows the price. Paying needs a login: a logged-out
 * user is sent to the login screen, and the login event then calls pay again. A sticky
 * payment-success event refreshes the user and reposts a login event. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.lanrafen.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cibntv.paysdk.CibnPaySdk;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Production;
import com.lanrafen.bean.User;
import com.lanrafen.bean.type.PayMode;
import com.lanrafen.cibn.listener.TbCIBNHttpListener;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.VipInfo;
import com.lanrafen.messageEvent.PaySuccessMessageEvent;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.presenter.PayPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipInfoActivity extends BaseActivity
        implements VipProductionAdapter.IProductionSelect
{

    @BindView(R.id.rcv_vip)
    RecyclerView rcv_vip;

    @BindView(R.id.rcv_rights)
    RecyclerView rcv_rights;

    @BindView(R.id.iv_alipay_check)
    ImageView iv_alipay_check;
    @BindView(R.id.iv_weixin_check)
    ImageView iv_weixin_check;
    @BindView(R.id.tv_price)
    TextView   tv_price;
    @BindView(R.id.ll_weixinpay)
    LinearLayout ll_weixinpay;

    /**
     * Built in onCreate with this activity.
     */
    VipInfoPresenter mVipInfoPresenter;
    VipProductionAdapter   vipProductionAdapter = new VipProductionAdapter();
    VipRightsAdapter       vipRightsAdapter     = new VipRightsAdapter();

    PayPresenter payPresenter;

    /**
     * 0 means no recommended production; any other value is passed to initDataWithRecommend.
     */
    long vipProductionId;

    /**
     * The id travels under "recommendProductionId", the same key onCreate reads back with a
     * default of 0.
     */
    public static Intent getInitIntent(Context context,long vipProductionId){
        Intent intent = new Intent(context, VipInfoActivity.class);
        intent.putExtra("recommendProductionId",vipProductionId);
        return intent;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info);
        // A missing extra yields 0, which picks the plain initData branch below.
        vipProductionId = getIntent().getLongExtra("recommendProductionId",0);

        setBack();
        // Binding must come before any use of the bound fields, such as ll_weixinpay below and
        // renderPayModeCheck at the end.
        ButterKnife.bind(this);
        // Only paySuccess is sticky, so registering here replays a pending payment success but not
        // an earlier login event.
        EventBus.getDefault().register(this);
        mVipInfoPresenter = new VipInfoPresenter(this);
        payPresenter = new PayPresenter();
        if(vipProductionId == 0){
            mVipInfoPresenter.initData();
        }else{
            mVipInfoPresenter.initDataWithRecommend(vipProductionId);
        }

        // currentPayMode starts as alipay, so hiding the WeChat row leaves alipay chosen with no
        // way to switch.
        ll_weixinpay.setVisibility(AppConfig.getInstance().isWeixinPay() ? View.VISIBLE : View.GONE);

        rcv_vip.setLayoutManager(new LinearLayoutManager(this));
        rcv_vip.setHasFixedSize(true);
        rcv_vip.setAdapter(vipProductionAdapter);
        // The adapter calls onProductionSelect when the selection changes, which updates the
        // price.
        vipProductionAdapter.setiProductionSelect(this);
        rcv_vip.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_rights.setLayoutManager(linearLayoutManager);

        // Snaps the horizontal rights list so an item settles aligned after a fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcv_rights);
        rcv_rights.setAdapter(vipRightsAdapter);
        // Draws the default alipay check before any data arrives.
        renderPayModeCheck();
    }

    /**
     * Read by renderPayModeCheck for the icons and by pay to pick the payment call.
     */
    PayMode currentPayMode = PayMode.alipay;

    /**
     * Exactly one of the two icons shows the check; a PayMode other than alipay or weixin leaves
     * both icons unchanged.
     */
    private void renderPayModeCheck(){

        if(currentPayMode == PayMode.alipay){
            iv_alipay_check.setImageResource(R.mipmap.check_circle);
            iv_weixin_check.setImageResource(R.mipmap.uncheck);
        }else if(currentPayMode == PayMode.weixin){
            iv_alipay_check.setImageResource(R.mipmap.uncheck);
            iv_weixin_check.setImageResource(R.mipmap.check_circle);
        }
    }

    @OnClick(R.id.ll_alipay)
    void onAlipayClick(){
        currentPayMode = PayMode.alipay;
        renderPayModeCheck();
    }

    @OnClick(R.id.ll_weixinpay)
    void onWeixinPayCick(){
        currentPayMode = PayMode.weixin;
        renderPayModeCheck();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Without this EventBus keeps delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    VipInfo vipInfo;

    /**
     * The field must be set before initView, which reads it rather than taking a parameter.
     */
    public void renderVipInfo(VipInfo vipInfo)
    {
        this.vipInfo = vipInfo;
        initView();
    }

    private void initView()
    {
        vipProductionAdapter.setData(vipInfo.getProductionList());
        vipRightsAdapter.setData(vipInfo.getRightsList());
        // Called directly so the price shows for the adapter's selected production right after the
        // data is set.
        onProductionSelect();
    }

    /**
     * Logged-out users go to the login screen and the method stops; onUserLoginStatusChange calls
     * it again once the login event arrives.
     */
    @OnClick(R.id.tv_pay) void pay()
    {
        if (!UserData.isLogin()) {
            Navigator.go2LoginWithPasswordActivity(this);
            return;
        }

        // Before the productions have loaded there is nothing to pay for.
        Production selectProduction = vipProductionAdapter.getSelectProduction();
        if (selectProduction == null) {
            return;
        }
        // Any other PayMode value starts no payment.
        if(currentPayMode == PayMode.alipay){
            payPresenter.alipay(this,selectProduction);
        }else if(currentPayMode == PayMode.weixin){
            payPresenter.weixin(this,selectProduction);
        }


    }

    /**
     * A user who is already a VIP after logging in is not sent into payment. paySuccess posts this
     * event too, and when the refreshed user is a VIP this check stops a second payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onUserLoginStatusChange(UserLoginMessageEvent event)
    {
        if (UserData.isLogin() && !UserData.isVip()) {
            pay();
        }
    }

    /**
     * Sticky, so a success posted before this screen registered is still handled, once: it is
     * removed here. The user is refreshed a second later, without blocking the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN ,sticky = true ) public void paySuccess(PaySuccessMessageEvent event)
    {
        // Removing the sticky copy stops it being replayed the next time a subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
        ToastUtils.showShort("支付成功");
        // delaySubscription starts the refresh request one second later; the callback saves the
        // new user before anything reads it.
        UserData.refreshUser().delaySubscription(1, TimeUnit.SECONDS).subscribe((SimpleObserver2<ApiResult<User>>) res -> {
            UserData.saveUser((User) res.getData());

            User currentUser = UserData.getCurrentUser();
            // The user is read back after saveUser, so the pay SDK gets the uid and token of the
            // refreshed user.
            CibnPaySdk.getInstance().setUidAndToken(currentUser.getCibnUid().intValue(), currentUser.getCibnAccessToken(),
                    new TbCIBNHttpListener());

            // Posted sticky so sticky subscribers that register later still receive the refreshed
            // user.
            EventBus.getDefault().postSticky(new UserLoginMessageEvent((User) res.getData()));
        });
    }

    @Override public void onProductionSelect()
    {
        // Example: a selected production whose getAmountAndroid returns 30 shows as ¥30.
        tv_price.setText("¥"+vipProductionAdapter.getSelectProduction().getAmountAndroid());
    }
}
