/*
 * Finds a downloaded textbook package in app-private storage by its object id.
 */
package com.lanrafen.utils;

import java.io.File;

/**
 * 本地课本包：下载的课本解压在 files/book/<objectId>/ 下
 */
public class BookUtils {

    public static File getBookDir(String objectId) {
        return new File(Utils.getContext().getFilesDir(), "book/" + objectId);
    }

    /**
     * 课本包是否已下载解压到本地
     */
    public static boolean isHaveLocal(String objectId) {
        // Checks only for book.json as a regular file; a folder without it counts as not
        // downloaded.
        return new File(getBookDir(objectId), "book.json").isFile();
    }
}
