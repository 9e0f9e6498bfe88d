/*
 * Parcelable launch-screen ad with an id, an on/off flag, a cover image and click type and
 * parameters, written and read one field at a time in a fixed order.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开屏广告
 */
public class SplashAd implements Parcelable {
    private long splashAdId;
    private boolean enable;
    private String coverImage;
    private String clickType;
    private String clickParams;

    protected SplashAd(Parcel in) {
        splashAdId = in.readLong();
        // enable travels as a byte: true is written as 1 and false as 0, and any non-zero byte
        // reads back as true.
        enable = in.readByte() != 0;
        coverImage = in.readString();
        clickType = in.readString();
        clickParams = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor, because swapping two writes would
        // misread every later field.
        dest.writeLong(splashAdId);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(coverImage);
        dest.writeString(clickType);
        dest.writeString(clickParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SplashAd> CREATOR = new Creator<SplashAd>() {
        @Override
        public SplashAd createFromParcel(Parcel in) {
            return new SplashAd(in);
        }

        @Override
        public SplashAd[] newArray(int size) {
            return new SplashAd[size];
        }
    };

    public long getSplashAdId() {
        return splashAdId;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickParams() {
        return clickParams;
    }
}
