/*
 * Converts between server date strings, Date objects, milliseconds and display strings. A string
 * of unknown shape is tried against PARSE_FORMATS in order until one parses. Failures turn into
 * null, 0, an empty string or the input unchanged instead of an exception. A new SimpleDateFormat
 * is made on each call because that class is not thread-safe, and all parsing and formatting use
 * the default locale and time zone.
 */
package com.weldano.sunmobile.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：日期格式化工具类（服务器时间格式为 yyyy-MM-dd HH:mm:ss）
 */
public class DateUtil {
    /** 解析服务器日期时依次尝试的格式 */
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** 按格式解析日期，失败返回 null */
    public static Date getDateByFormat(String strDate, String format) {
        if (StrUtil.isEmpty(strDate)) {
            return null;
        }
        try {
            // Parsing is lenient by default, so out-of-range fields such as month 13 roll over
            // instead of failing.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 服务器日期字符串转为指定格式；无法解析时原样返回，null 返回空串 */
    public static String getStringByFormat(String strDate, String format) {
        if (StrUtil.isEmpty(strDate)) {
            return "";
        }
        // The longest format goes first: parse accepts a matching prefix and ignores the rest, so
        // trying yyyy-MM-dd first would accept a full timestamp and drop its time.
        for (String parseFormat : PARSE_FORMATS) {
            Date date = getDateByFormat(strDate, parseFormat);
            if (date != null) {
                return getStringByFormat(date, format);
            }
        }
        return strDate;
    }

    /** 按 fromFormat 解析后再按 toFormat 输出；无法解析时原样返回 */
    public static String getStringByFormat(String strDate, String fromFormat, String toFormat) {
        Date date = getDateByFormat(strDate, fromFormat);
        if (date == null) {
            // Null input gives an empty string, and an unparseable string comes back as given.
            return strDate == null ? "" : strDate;
        }
        return getStringByFormat(date, toFormat);
    }

    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    /** 当前时间按格式输出 */
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /** 服务器日期字符串转毫秒数，无法解析返回 0 */
    public static long getMillis(String strDate) {
        if (StrUtil.isEmpty(strDate)) {
            return 0;
        }
        for (String parseFormat : PARSE_FORMATS) {
            Date date = getDateByFormat(strDate, parseFormat);
            if (date != null) {
                return date.getTime();
            }
        }
        // Also reached when no format matches, for example for a time-only string.
        return 0;
    }

    /**
     * Calendar days from the day of millis to today: 0 for any time today, 1 for yesterday. The
     * difference of the two days' starts is rounded, so a daylight-saving shift does not change it.
     */
    public static long daysAgo(long millis) {
        // Example: now is 00:30 and millis is 23:50 of the previous evening; the day starts differ
        // by one day, giving 1 although only 40 minutes have passed. A later day gives a negative
        // count.
        return Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(millis)) / (double) (24 * 60 * 60 * 1000));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Uses the default time zone, so the day boundary is local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** time 是否在 (begin, end) 之间；任一为 null 返回 false */
    public static boolean belongCalendar(Date time, Date begin, Date end) {
        if (time == null || begin == null || end == null) {
            return false;
        }
        // Both bounds are exclusive, so a time equal to begin or end gives false.
        return time.after(begin) && time.before(end);
    }
}
