/*
 * Lists VIP products with one of them selected at a time, tracked by product id. A tap stores the
 * tapped product's id, redraws every row and tells the IProductionSelect listener.
 * setSelectProductionId does the same without the callback. getSelectProduction resolves the
 * stored id against the current data, and each row draws its check icon by comparing its item with
 * that result.
 */
package com.lanrafen.ui.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Production;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员商品，点击选中
 */
public class VipProductionAdapter extends BaseQuickAdapter<Production, BaseViewHolder> {
    /**
     * Starts at 0; until an id that is in the list is set, getSelectProduction falls back to the
     * first item.
     */
    private long selectProductionId;
    private IProductionSelect iProductionSelect;

    public VipProductionAdapter() {
        super(R.layout.item_vip_production, new ArrayList<>());
        // setiProductionSelect must be called before the first tap, because the listener is
        // invoked without a null check.
        setOnItemClickListener((adapter, view, position) -> {
            selectProductionId = getItem(position).getProductionId();
            notifyDataSetChanged();
            iProductionSelect.onProductionSelect();
        });
    }

    public void setData(List<Production> productionList) {
        setNewData(productionList);
    }

    public void setiProductionSelect(IProductionSelect iProductionSelect) {
        this.iProductionSelect = iProductionSelect;
    }

    public void setSelectProductionId(long productionId) {
        this.selectProductionId = productionId;
        notifyDataSetChanged();
    }

    /**
     * The chosen production; the first one until a listed one is chosen.
     */
    public Production getSelectProduction() {
        // Linear scan by id: with items whose ids are 5 and 7, a selectProductionId of 7 returns
        // the second item, and 9 returns the first.
        for (Production production : mData) {
            if (production.getProductionId() == selectProductionId) {
                return production;
            }
        }
        // Returns null only when the list is empty.
        return mData.isEmpty() ? null : mData.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Production item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_validity_days, item.getValidityDays() + "天");
        helper.setText(R.id.tv_amount, "¥" + item.getAmountAndroid());
        // Compares by reference with the resolved selection, so when no id matches, the first row
        // shows as checked.
        helper.setImageResource(R.id.iv_check, item == getSelectProduction() ? R.mipmap.check_circle : R.mipmap.uncheck);
    }

    public interface IProductionSelect {
        void onProductionSelect();
    }
}
