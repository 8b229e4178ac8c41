/*
 * Formats the current moment with a new SimpleDateFormat on each call and the Chinese locale, so
 * no formatter is shared between threads.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class CalendarUtil {

    /**
     * 按给定格式返回当前时间，如 "yyyy年MM月dd日"
     */
    public static String getNowTime(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date());
    }
}
