/*
 * Holds the Book, Course and Video DAOs for one session. The constructor clones each DAO's config
 * from the master's map, so identity caches belong to this session only. It then sets the
 * requested identity scope, builds the DAOs and registers them by entity class for the session's
 * generic calls. clear empties all three identity caches.
 */
package com.lanrafen.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig videoDaoConfig;

    private final BookDao bookDao;
    private final CourseDao courseDao;
    private final VideoDao videoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched. If BookDao was never registered,
        // get returns null and the clone call throws a NullPointerException.
        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        bookDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        bookDao = new BookDao(bookDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);

        // Registration lets the session's generic methods find the matching DAO from an entity's
        // class.
        registerDao(Book.class, bookDao);
        registerDao(Course.class, courseDao);
        registerDao(Video.class, videoDao);
    }
    
    public void clear() {
        // Drops cached entities so later loads read from the database again; the stored rows are
        // not touched.
        bookDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
    }

    public BookDao getBookDao() {
        return bookDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

}
