/*
 * Builds a request signature and its timestamp. It adds the timestamp and service name to the
 * sorted parameter map, joins every key and value in key order, appends the user's stored secret,
 * and takes an upper-case MD5 digest. The caller gets the digest and the same timestamp, so both
 * can go out with the request.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class SignUtil {

    /**
     * 返回：数字签名字符串以及当前时间
     */
    public static HashMap<String, String> makeSignString(Context context, TreeMap<String, String> map, String serviceRequest) {
        String systemTime = getSystemTime();
        // Writes into the caller's map and replaces any existing "timestamp" or "service" entry,
        // so the map itself now holds the signed values.
        map.put("timestamp", systemTime);
        map.put("service", serviceRequest);

        // TreeMap keys are in ascending order. For example, {"a"="1"} plus service "s" and
        // timestamp t gives "a1" + "services" + "timestamp" + t.
        Set<String> keyset = map.keySet();
        List<String> keylist = new ArrayList<>(keyset);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < map.size(); i++) {
            buffer.append(keylist.get(i))
                    .append(map.get(keylist.get(i)));
        }
        // The secret comes from "user_data" under "u_secret"; when it is unset, "" is appended.
        buffer.append(SharepreferenceUtil.getUserSECRETE(context));
        // getBytes uses the platform's default charset, so non-ASCII values give bytes that depend
        // on that charset.
        String result = MD5.getMessageDigest(buffer.toString().getBytes()).toUpperCase();

        HashMap<String, String> map1 = new HashMap<>();
        map1.put("signString", result);
        map1.put("timestamp", systemTime);
        return map1;
    }

    /**
     * 返回当前系统时间
     */
    public static String getSystemTime() {
        // The pattern gives 24-hour local time in the default time zone, with no milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());

        return formatter.format(curDate);
    }
}
