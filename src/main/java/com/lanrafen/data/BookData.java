/*
 * Gathers book data from the local database, the server and the downloaded book package. Server
 * and file work run on the io scheduler with results delivered on the main thread, while the list
 * getters only delegate to BookDaoHelper on the caller's thread.
 */
package com.lanrafen.data;

import com.lanrafen.bean.Book;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Page;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.utils.BookUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 课本数据：本地数据库、服务器和下载到本地的课本包
 */
public class BookData {

    /**
     * 记录课本最近打开的时间
     */
    public static void updateOpenTime(String objectId) {
        Book book = BookDaoHelper.findById(objectId);
        // An id missing from the database is skipped without error.
        if (book != null) {
            book.setLastOpenTimestamp(System.currentTimeMillis());
            BookDaoHelper.updateBook(book);
        }
    }

    /**
     * 相关课本（同科目同出版社，包括它自己）
     */
    public static Observable<List<Book>> getRecommendBookList(Book book) {
        return HttpServiceGenerator.createService(AppService.class)
                .getRecommendBookList(book.getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResult::getData);
    }

    public static List<Book> getLastOpenBookList(int max) {
        return BookDaoHelper.getLastOpenBookList(max);
    }

    public static List<Book> getRandomBookList(int max) {
        return BookDaoHelper.getRandomBookList(max);
    }

    /**
     * 课本详情：目录和页面从已下载的课本包 book.json 读取，页面图片和点读音频指向解压后的文件
     */
    public static Observable<Book> getBookDetail(String objectId) {
        // fromCallable defers the work to subscription time, and any exception inside, such as a
        // missing book.json, reaches onError.
        return Observable.fromCallable(() -> {
            // Fields come from the database row, only the lesson and page lists from the package;
            // with no row, book is null and the later set call throws into onError.
            Book book = BookDaoHelper.findById(objectId);
            File dir = BookUtils.getBookDir(objectId);
            Book content;
            try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "book.json")), StandardCharsets.UTF_8)) {
                content = HttpServiceGenerator.GSON.fromJson(reader, Book.class);
            }
            // Package paths are relative to the book directory: a page url of p1.jpg becomes that
            // directory's absolute path plus p1.jpg, and frame audio is rewritten the same way.
            for (Page page : content.getPageList()) {
                page.setLocalPath(new File(dir, page.getPageUrl()).getAbsolutePath());
                for (Frame frame : page.getFrameList()) {
                    frame.setAudio(new File(dir, frame.getAudio()).getAbsolutePath());
                }
            }
            book.setLessonList(content.getLessonList());
            book.setPageList(content.getPageList());
            return book;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
