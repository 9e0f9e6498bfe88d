/*
 * Payload for the member purchase page: the productions on offer and the benefit lines, both
 * filled by Gson.
 */
package com.lanrafen.http.data;

import com.lanrafen.bean.Production;

import java.util.List;

/**
 * 开通会员页的数据：可选商品和会员权益
 */
public class VipInfo {
    private List<Production> productionList;
    private List<String> rightsList;

    public List<Production> getProductionList() {
        return productionList;
    }

    public List<String> getRightsList() {
        return rightsList;
    }
}
