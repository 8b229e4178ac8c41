/*
 * Converts between Unix-second timestamps, millisecond values and date strings in several fixed
 * patterns. It also turns a picker's day label and time text into a display date, a seconds
 * timestamp and an appointment type. getPickerTime ties the rest together: it builds a date string
 * from a today prefix or from getTomorrowTime, parses it to seconds with getTimestamp, then
 * formats those seconds back with timedate. Each method creates its own SimpleDateFormat, so the
 * methods share no state, and they all use the device's default time zone.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.widget.TextView;

import com.valvanor.JDBoltDelivery.rider.utils.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * ==============================
 * <p/>
 * desc: 时间获取
 * <p/>
 * ==============================
 */
public class TimePickUtil {
    /**
     * Whole seconds since the epoch, as text. For example, 1700000000123 ms gives "1700000000".
     */
    public static String getSystemTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    /**
     * Only the labels 明天 (one day ahead) and 后天 (two days ahead) are handled, and any other label
     * returns null. The result is the shifted date as yyyy-MM-dd, with the time of day dropped.
     */
    public static String getTomorrowTime(String date) {
        String day = null;
        switch (date) {
            case "明天":
                Date dNow = new Date();   //当前时间
                Date dBefore;
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(dNow);//put the calendar time
                // Adding to DAY_OF_MONTH rolls over into the next month or year, so the last day
                // of a month yields the first day of the next.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dBefore = calendar.getTime();   //明天的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                day = sdf.format(dBefore);
                break;
            case "后天":
                Date dNow2 = new Date();   //当前时间
                Date afterDay;
                Calendar calendar2 = new GregorianCalendar();
                calendar2.setTime(dNow2);//put the calendar time
                calendar2.add(Calendar.DAY_OF_MONTH, 2);
                afterDay = calendar2.getTime();   //后天的时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                day = simpleDateFormat.format(afterDay);
                break;
        }
        return day;
    }


    /**
     * Rewrites a time written with 时/分/秒 units into colon form, so a time part "08时05分09秒" becomes
     * "08:05:09".
     */
    public static String turnTime(String sent) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH时mm分ss秒");//初始格式
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//最后要显示的格式
        Date date = null;
        try {
            date = sdf1.parse(sent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure is printed and turned into null instead of being thrown.
        return date == null ? null : sdf2.format(date);

    }


    /**
     * Parses the text with the given pattern and keeps the first ten digits of its millisecond
     * value, which is whole seconds for any 13-digit value: 1700000000123 becomes "1700000000". A
     * parse failure, or a value shorter than ten digits, ends in the catch and returns null.
     */
    public static String getTimestamp(String timeStamp, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        String time = null;
        try {
            java.util.Date date = simpleDateFormat.parse(timeStamp);
            long d01 = date.getTime();
            time = String.valueOf(d01).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    public static String times(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        // Expects a seconds count that fits in an int. Non-numeric text throws
        // NumberFormatException, which is not caught here.
        int timeInt = Integer.parseInt(time);
        // Multiplying by 1000L promotes the value to long, so the milliseconds cannot overflow an
        // int.
        String times = sdr.format(new Date(timeInt * 1000L));
        return times;
    }

    /**
     * Turns a seconds string into yyyy-MM-dd HH:mm:ss. A null or non-numeric input throws
     * NumberFormatException.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc_time = Long.valueOf(time);
        String times = sdr.format(new Date(lcc_time * 1000L));
        return times;
    }

    /**
     * Same seconds-to-date conversion as timedate, but it gives only the date, separated by dots.
     */
    public static String timedateDot(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        long lcc_time = Long.valueOf(time);
        String times = sdr.format(new Date(lcc_time * 1000L));
        return times;
    }

    /**
     * Same conversion again, giving only the date, separated by dashes.
     */
    public static String onlyDate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = Long.valueOf(time);
        String times = sdr.format(new Date(lcc_time * 1000L));
        return times;
    }



    /**
     * The input here is already in milliseconds, so unlike the methods above it is not multiplied
     * by 1000.
     */
    public static String getDateTimeByMillisecond(String millSec, String dateFormat) {
        Date date = new Date(Long.valueOf(millSec));
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

    /*****************************************************************************************/

    /**
     * 根据选择的日期和时间返回显示日期、时间戳和预约类型
     */
    public static HashMap<String, String> getPickerTime(TextView view, String
            times, String time, ArrayList<String> dayList, int view1) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The 今天现在 (today, now) choice shows 现在, uses the current second as the timestamp and sets
        // appointment_type to "2". Every other choice sets appointment_type to "1".
        if (times.equals("今天现在")) {
            view.setText("现在");
            hashMap.put("date", SignUtil.getSystemTime());
            hashMap.put("timestamp", TimePickUtil.getSystemTimeStamp());
            hashMap.put("appointment_type", "2");
        } else {
            hashMap.put("appointment_type", "1");
            // The day label is looked up by picker index view1. A label outside the three cases
            // leaves the map holding only appointment_type.
            switch (dayList.get(view1)) {
                case "今天":
                    String jc = CalendarUtil.getNowTime("yyyy年MM月dd日");
                    // No separator is inserted, so time must read like "14时30分" for the joined
                    // text to match yyyy年MM月dd日HH时mm分. Seconds then default to zero.
                    String sign1 = jc + time;
                    String time_stamp1 = TimePickUtil.getTimestamp(sign1, "yyyy年MM月dd日HH时mm分");
                    // timedate needs a numeric string, so a null from getTimestamp would throw
                    // here.
                    hashMap.put("date", TimePickUtil.timedate(time_stamp1));
                    hashMap.put("timestamp", time_stamp1);
                    break;
                case "明天":
                    String jc2 = TimePickUtil.getTomorrowTime(dayList.get(view1));
                    // For the later days the date is dash-formatted and joined with a space, so
                    // the parse pattern changes to yyyy-MM-dd HH时mm分.
                    String sign2 = jc2 + " " + time;
                    String time_stamp2 = TimePickUtil.getTimestamp(sign2, "yyyy-MM-dd HH时mm分");
                    hashMap.put("date", TimePickUtil.timedate(time_stamp2));
                    hashMap.put("timestamp", time_stamp2);
                    break;
                case "后天":
                    String jc3 = TimePickUtil.getTomorrowTime(dayList.get(view1));
                    String sign3 = jc3 + " " + time;
                    String time_stamp3 = TimePickUtil.getTimestamp(sign3, "yyyy-MM-dd HH时mm分");
                    hashMap.put("date", TimePickUtil.timedate(time_stamp3));
                    hashMap.put("timestamp", time_stamp3);
                    break;
            }
            // The view shows the raw picker text, not the formatted date.
            view.setText(times);
        }
        return hashMap;
    }

    /**
     * Hour of day, from 0 to 23, in the default time zone.
     */
    public static int getSystemHour() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        return hour;
    }



}
