/*
 * Shows the VIP benefits as a list of strings, one row per string, with the text in tv_right.
 */
package com.lanrafen.ui.vip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益
 */
public class VipRightsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VipRightsAdapter() {
        super(R.layout.item_vip_rights, new ArrayList<>());
    }

    public void setData(List<String> rightsList) {
        // Replaces the whole list and redraws it; rows hold nothing but the string.
        setNewData(rightsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_right, item);
    }
}
