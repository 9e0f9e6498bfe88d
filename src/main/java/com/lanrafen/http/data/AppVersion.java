/*
 * Latest app release as the server reports it: version code, display name and download address,
 * filled by Gson.
 */
package com.lanrafen.http.data;

/**
 * 服务器上的最新版本
 */
public class AppVersion {
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
