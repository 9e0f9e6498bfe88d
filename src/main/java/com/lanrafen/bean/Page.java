/*
 * Parcelable page with a remote image URL, a local path and its boxes. The Frame list is written
 * and read as a typed list through Frame.CREATOR, in the same field order on both sides.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课本的一页
 */
public class Page implements Parcelable {
    private String pageUrl;
    private String localPath;
    private List<Frame> frameList;

    protected Page(Parcel in) {
        pageUrl = in.readString();
        localPath = in.readString();
        // Rebuilds each Frame through Frame.CREATOR; a list written as null comes back as null.
        frameList = in.createTypedArrayList(Frame.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageUrl);
        dest.writeString(localPath);
        dest.writeTypedList(frameList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    public String getPageUrl() {
        return pageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * localPath is the only field with a setter; the URL and the boxes stay as constructed.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public List<Frame> getFrameList() {
        return frameList;
    }
}
