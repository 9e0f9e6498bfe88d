/*
 * Static query and save helpers for books and their videos, all running against the DAO session
 * from MyDBHelper. Books are read back filtered by grade and publisher, by last-open time, or by a
 * fixed grade and publisher filter. Videos are read per book in sort order. saveBookInDB keeps a
 * stored book's last-open timestamp when the same book is saved again.
 */
package com.lanrafen.dao;

import android.text.TextUtils;

import com.lanrafen.bean.Book;
import com.lanrafen.bean.BookDao;
import com.lanrafen.bean.Video;
import com.lanrafen.bean.VideoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookDaoHelper {

    public static void saveBookInDB(List<Book> bookList) {
        // Each book costs one lookup plus one write. Unlike saveVideoInDB, these writes are not
        // wrapped in a single transaction.
        for (Book book : bookList) {
            Book bookInDB = findById(book.getObjectId());
            if (bookInDB != null) {
                // Copies the local timestamp onto the incoming object, so insertOrReplace doesn't
                // overwrite it with the incoming value.
                book.setLastOpenTimestamp(bookInDB.getLastOpenTimestamp());
            }
            MyDBHelper.getDaoSession().insertOrReplace(book);
        }
    }

    public static List<Book> getAllBook(String gradeId, String publisherId) {
        QueryBuilder<Book> qb = MyDBHelper.getDaoSession().getBookDao().queryBuilder();
        // This is a prefix match on any grade id that begins with gradeId. An empty gradeId gives
        // the pattern "%" and matches every non-null grade id.
        qb.where(BookDao.Properties.GradeId.like(gradeId + "%"));
        // An empty or null publisherId drops the publisher filter.
        if (!TextUtils.isEmpty(publisherId)) {
            qb.where(BookDao.Properties.PublisherId.eq(publisherId));
        }
        // Results are sorted by publisher first, then by sort within each publisher.
        qb.orderAsc(BookDao.Properties.PublisherId);
        qb.orderAsc(BookDao.Properties.Sort);
        return qb.build().list();
    }

    public static List<Book> getAllBookHasVideo(String gradeId, String publisherId) {
        QueryBuilder<Book> qb = MyDBHelper.getDaoSession().getBookDao().queryBuilder();
        qb.where(BookDao.Properties.GradeId.like(gradeId + "%"));
        if (!TextUtils.isEmpty(publisherId)) {
            qb.where(BookDao.Properties.PublisherId.eq(publisherId));
        }
        qb.where(BookDao.Properties.HasVideo.eq(true));
        qb.orderAsc(BookDao.Properties.Sort);
        return qb.build().list();
    }

    public static void saveVideoInDB(List<Video> videoList) {
        // Runs in a single transaction, and videos whose objectId already exists are replaced.
        MyDBHelper.getDaoSession().getVideoDao().insertOrReplaceInTx(videoList);
    }

    public static List<Video> getAllVideo(String bookId) {
        QueryBuilder<Video> qb = MyDBHelper.getDaoSession().getVideoDao().queryBuilder();
        qb.where(VideoDao.Properties.BookId.eq(bookId));
        qb.orderAsc(VideoDao.Properties.Sort);
        return qb.build().list();
    }

    public static void updateBook(Book book) {
        // save updates the row when the book has a key and inserts it otherwise.
        MyDBHelper.getDaoSession().getBookDao().save(book);
    }

    public static Book findById(String id) {
        return MyDBHelper.getDaoSession().getBookDao().load(id);
    }

    public static List<Book> getLastOpenBookList(int max) {
        QueryBuilder<Book> qb = MyDBHelper.getDaoSession().getBookDao().queryBuilder();
        // Returns only books that have been opened, newest first, at most max rows.
        qb.where(BookDao.Properties.LastOpenTimestamp.isNotNull());
        qb.where(BookDao.Properties.LastOpenTimestamp.gt(0));
        qb.orderDesc(BookDao.Properties.LastOpenTimestamp);
        qb.limit(max);
        return qb.build().list();
    }

    public static List<Book> getRandomBookList(int max) {
        QueryBuilder<Book> qb = MyDBHelper.getDaoSession().getBookDao().queryBuilder();
        // Selects grade ids ending in "a" with publisher "PEP", with no ordering, capped at max
        // rows.
        qb.where(BookDao.Properties.GradeId.like("%a"));
        qb.where(BookDao.Properties.PublisherId.eq("PEP"));
        qb.limit(max);
        return qb.build().list();
    }
}
