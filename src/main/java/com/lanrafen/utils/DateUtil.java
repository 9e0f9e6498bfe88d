/*
 * Date helpers using the yyyy-MM-dd pattern; each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.lanrafen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * "yyyy-MM-dd" 转为日期，格式不对时返回 null
     */
    public static Date StringDate(String date) {
        try {
            // The parser is lenient by default, so an out-of-range day rolls into the next month
            // instead of returning null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * date 之后 days 天
     */
    public static Date getDelayDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries into the month and year; negative days go back in time.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String simpleFormatDays(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
