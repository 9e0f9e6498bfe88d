/*
 * Loads the VIP page data from ProductionService on an io thread and passes it to
 * VipInfoActivity.renderVipInfo on the main thread, whatever the result code is.
 * initDataWithRecommend first preselects a product id in the activity's production adapter, then
 * loads the same data.
 */
package com.lanrafen.ui.vip;

import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.VipInfo;
import com.lanrafen.http.service.ProductionService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 开通会员页的数据
 */
public class VipInfoPresenter {
    private VipInfoActivity activity;

    public VipInfoPresenter(VipInfoActivity activity) {
        this.activity = activity;
    }

    public void initData() {
        HttpServiceGenerator.createService(ProductionService.class)
                .getVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<VipInfo>>) result -> activity.renderVipInfo(result.getData()));
    }

    /**
     * 推荐的商品默认选中
     */
    public void initDataWithRecommend(long productionId) {
        // Set before the request, so the recommended product is already the selection when the
        // products arrive and render. The activity's adapter must exist by this point.
        activity.vipProductionAdapter.setSelectProductionId(productionId);
        initData();
    }
}
