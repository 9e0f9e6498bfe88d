/*
 * Read-only purchasable item with an id, a name, the Android price and the number of days it stays
 * valid.
 */
package com.lanrafen.bean;

/**
 * 可购买的商品：会员或去广告
 */
public class Production {
    private long productionId;
    private String name;
    /**
     * The price is kept as text rather than as a number.
     */
    private String amountAndroid;
    private int validityDays;

    public long getProductionId() {
        return productionId;
    }

    public String getName() {
        return name;
    }

    public String getAmountAndroid() {
        return amountAndroid;
    }

    public int getValidityDays() {
        return validityDays;
    }
}
