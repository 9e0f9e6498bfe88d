/*
 * Shows the ad-removal purchase screen and acts as the view for DeleteAdPresenter. The presenter
 * is created and initialised in onCreate, and its callbacks initDeviceInfo and initProduction fill
 * in the device ID, product name, price, current ad-free period and the expiry a purchase would
 * give. The pay button passes the stored production back to the presenter, and the payment outcome
 * arrives through alipayResult. On the first opening recorded in shared preferences, the payment
 * hint sheet opens by itself.
 */
package com.lanrafen.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Device;
import com.lanrafen.bean.Production;
import com.lanrafen.data.DeviceData;
import com.lanrafen.ui.presenter.DeleteAdPresenter;
import com.lanrafen.utils.DateUtil;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.Date;
import java.util.Map;

public class DeleteAdActivity extends BaseActivity implements DeleteAdPresenter.DeleteAdView {

    private DeleteAdPresenter deleteAdPresenter;

    @BindView(R.id.tv_device_id)
    TextView tv_device_id;
    @BindView(R.id.tv_production_name)
    TextView tv_production_name;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_current_status)
    TextView tv_current_status;
    @BindView(R.id.tv_past_date)
    TextView tv_past_date;

//    下面要取的值

    private Device device;
    /**
     * Set only in initProduction. pay() passes it unchanged, so it is still null if pay is tapped
     * before initProduction has run.
     */
    private Production production;

    public static Intent getInitIntent(Context context) {
        return new Intent(context, DeleteAdActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_ad);
        // Binding happens before the presenter exists, so the TextViews are in place before any
        // view callback can write to them.
        ButterKnife.bind(this);
        setBack();
        setTitle(getString(R.string.delete_ad));
        deleteAdPresenter = new DeleteAdPresenter(this);
        deleteAdPresenter.init();
        initView();
    }

    private void initView() {
        // The flag is written before the sheet is shown, so the automatic hint appears only once,
        // however the dialog is then closed.
        if (SharePreferencesUtils.isFirstOpenDeleteAdActivity()) {
            SharePreferencesUtils.setDeleteAdActivityOpen();
            paymentHint();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initProduction(Production production) {
        this.production = production;
        tv_production_name.setText(production.getName());
        tv_amount.setText("¥" + production.getAmountAndroid());
        // An ad VIP's new expiry is counted from the current ad-free end date, so the purchased
        // validityDays add onto the remaining period; anyone else counts from now.
        if (DeviceData.isAdVip()) {
            tv_past_date.setText(DateUtil.simpleFormatDays(DateUtil.getDelayDays(DeviceData.getCurrentDeviceInfo().getDeleteAdDate(),
                    production.getValidityDays())));
        } else {
            tv_past_date.setText(DateUtil.simpleFormatDays(DateUtil.getDelayDays(new Date(), production.getValidityDays())));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initDeviceInfo(Device deviceInfo) {
        this.device = deviceInfo;
        tv_device_id.setText(deviceInfo.getDeviceId());
        if (DeviceData.isAdVip()) {
            // Clearing first matters because the next three calls append; together they build
            // "begin至end" from DeviceData's current info, not from the deviceInfo argument.
            tv_current_status.setText("");
            tv_current_status.append(DateUtil.simpleFormatDays(DeviceData.getCurrentDeviceInfo().getDeleteAdDateBegin()));
            tv_current_status.append("至");
            tv_current_status.append(DateUtil.simpleFormatDays(DeviceData.getCurrentDeviceInfo().getDeleteAdDate()));
        } else {
            tv_current_status.setText("无");
        }
    }

    @Override
    public void alipayResult(Map<String, String> result) {
        String resultStatus = result.get("resultStatus");
        // With the constant on the left, a missing "resultStatus" key gives false instead of
        // throwing. Only the exact value "9000" shows the thank-you toast; any other status shows
        // nothing.
        if ("9000".equals(resultStatus)) {
            ToastUtils.showShort(R.string.thank_for_pay);
        }
    }

    @OnClick(R.id.tv_pay)
    void pay() {
        deleteAdPresenter.payDeleteAd(this, production);
    }

    /**
     * Runs on a tap of the hint text and also from initView on the first opening.
     */
    @OnClick(R.id.tv_pay_hint)
    void paymentHint() {
        BottomSheetDialog mSheetDialog = new BottomSheetDialog(this);
        mSheetDialog.setContentView(R.layout.dialog_pay_hint);
        mSheetDialog.show();
    }
}
