/*
 * Signs rider API requests: it adds a timestamp and the service name to the sorted parameters,
 * joins each key and value in order, appends the stored rider secret, and upper-cases the string
 * from MD5.getMessageDigest. The timestamp is returned with the signature so the request can send
 * the value that was signed.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.content.Context;

import com.valvanor.JDBoltDelivery.user.utils.MD5;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class RiderSignUtil {
    /**
     * 生成签名
     *
     * @param context
     * @param params
     * @param service
     */
    public static HashMap<String, String> makeSignString(Context context, TreeMap<String, String> params, String service) {
        String sysTime = RiderSignUtil.getSystemTime();
        // Both keys are put into the caller's own map, so it gains timestamp and service entries.
        params.put("timestamp", sysTime);
        params.put("service", service);
        // TreeMap keys are sorted, so {phone=123} with service "login" and time T joins to
        // "phone123serviceloginT" after "timestamp" is inserted in order:
        // "phone123servicelogintimestampT", then the secret is appended.
        Set<String> set = params.keySet();
        List<String> list = new ArrayList<String>(set);
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < params.size(); i++) {
            String key = list.get(i);
            buf.append(key);
            buf.append(params.get(key));
        }
        String secretStr = SharepreferenceUtil.getRiderSECRETE(context);
        String resultValues = buf.append(secretStr).toString();
        //开始获取签名
        String signValues = MD5.getMessageDigest(resultValues.getBytes());
        String signString = signValues.toUpperCase();
        HashMap<String, String> map = new HashMap<>();
        map.put("signString",signString);
        map.put("timestamp",sysTime);
        return map;
    }

    /**
     * 获取系统时间
     *
     * @return
     */
    public static String getSystemTime() {
        // Second precision in the device's default time zone; this exact string is both signed and
        // returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateString = sdf.format(currentTime);
        return dateString;
    }

    /**
     * 获取当前时间（时分秒）
     *
     * @return
     */
    public static String getTimeOfDay() {
        // The leading space in the pattern is kept in the output, e.g. " 09:05:07".
        SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateString = sdf.format(currentTime);
        return dateString;
    }
}
