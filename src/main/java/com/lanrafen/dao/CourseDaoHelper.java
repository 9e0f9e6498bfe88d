/*
 * Keeps recently watched courses in the local database, newest open time first; MyDBHelper.init
 * must have run before either method.
 */
package com.lanrafen.dao;

import com.lanrafen.bean.Course;
import com.lanrafen.bean.CourseDao;

import java.util.List;

/**
 * 最近观看的课程
 */
public class CourseDaoHelper {

    public static List<Course> getLastWatchCourseList(int max) {
        return MyDBHelper.getDaoSession().getCourseDao().queryBuilder()
                .orderDesc(CourseDao.Properties.LastOpenTimestamp)
                .limit(max)
                .list();
    }

    public static void saveLastWatchCourse(Course course) {
        // The stamp is set before the write because it is the sort key getLastWatchCourseList
        // orders by; insertOrReplace lets a rewatched course replace its existing row.
        course.setLastOpenTimestamp(System.currentTimeMillis());
        MyDBHelper.getDaoSession().getCourseDao().insertOrReplace(course);
    }
}
