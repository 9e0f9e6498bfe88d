package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMImage: the image of a share, which the stand-in drops (the share
 * itself goes through the system share sheet, which takes text only).
 */
public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
