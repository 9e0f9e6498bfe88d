/*
 * Read-only device record holding an id and the start and end dates of the device's ad-removal
 * period.
 */
package com.lanrafen.bean;

import java.util.Date;

/**
 * 设备信息，去广告按设备购买
 */
public class Device {
    private String deviceId;
    private Date deleteAdDateBegin;
    private Date deleteAdDate;

    public String getDeviceId() {
        return deviceId;
    }

    public Date getDeleteAdDateBegin() {
        return deleteAdDateBegin;
    }

    public Date getDeleteAdDate() {
        return deleteAdDate;
    }
}
