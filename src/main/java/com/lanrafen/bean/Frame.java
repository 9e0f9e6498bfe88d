/*
 * Parcelable box on a page, holding four edges, an audio reference and two texts. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so an added field
 * must go into both at the same position.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 页面上的一个点读框，边界是页面宽高的比例
 */
public class Frame implements Parcelable {
    /**
     * Edges are fractions of the page size, so multiplying by the rendered size gives pixels. For
     * example, left 0.25 on an 800 px wide page is 200 px.
     */
    private double left;
    private double top;
    private double right;
    private double bottom;
    private String audio;
    private String displayText;
    private String explainText;

    protected Frame(Parcel in) {
        left = in.readDouble();
        top = in.readDouble();
        right = in.readDouble();
        bottom = in.readDouble();
        // Strings can be null, and Parcel's writeString and readString carry null through
        // unchanged.
        audio = in.readString();
        displayText = in.readString();
        explainText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(left);
        dest.writeDouble(top);
        dest.writeDouble(right);
        dest.writeDouble(bottom);
        dest.writeString(audio);
        dest.writeString(displayText);
        dest.writeString(explainText);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Frame> CREATOR = new Creator<Frame>() {
        @Override
        public Frame createFromParcel(Parcel in) {
            return new Frame(in);
        }

        @Override
        public Frame[] newArray(int size) {
            return new Frame[size];
        }
    };

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }

    /**
     * 音频文件的本地路径
     */
    public String getAudio() {
        return audio;
    }

    /**
     * The only setter, so the audio value can be replaced after construction while every other
     * field stays as it was read.
     */
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getExplainText() {
        return explainText;
    }
}
