/*
 * Static helpers for an Android app: emptying a media folder under external storage, simple phone
 * and PIN checks, mapping EXIF orientation to degrees, reading the package's version, and turning
 * integer strings of hundredths into money text. Each money formatter parses the input as an int
 * and divides it by 100.0. formatMonthMoney and formatRankMoney take the output of formatMoneySeg
 * or formatMoneySegNoCoins and style parts of it with size and color spans, picked by character
 * index. No state is shared beyond the cacheDir path.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.valvanor.JDBoltDelivery.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utils {
    /**
     * Built once, when the class loads, from the external storage root; clearMediaCache works on
     * its media subfolder.
     */
    public static final String cacheDir = Environment.getExternalStorageDirectory().getPath() + "/android/data/com.valvanor.BoltDelivery";

    public static void clearMediaCache() {
        File dir = new File(cacheDir + "/media/");
        // listFiles returns null when the folder is missing or is not a directory, so the method
        // returns without doing anything.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only direct entries are removed; File.delete fails on a non-empty subfolder, and the
            // result is not checked.
            file.delete();//删除目录下面的所有文件
        }
    }

    /**
     * 检查手机格式 11位
     */
    public static boolean checkPhone(String strPhone) {
        // matches must cover the whole string: a leading 1 and then exactly ten digits, eleven
        // characters in all.
        return strPhone.matches("1[0-9]{10}");
    }

    public static boolean checkPhoneEleven(String strPhone) {
        // Only the length is tested, so any eleven characters pass; null or empty gives false.
        if (!TextUtils.isEmpty(strPhone) && strPhone.length() == 11)
            return true;
        else
            return false;
    }

    public static boolean checkPinSix(String strPin) {
        // Six or more characters of any kind pass, with no upper limit.
        if (!TextUtils.isEmpty(strPin) && strPin.length() >= 6)
            return true;
        else
            return false;
    }





    /**
     * 根据Exif方向获取旋转角度
     */
    public static int getPictureDegree(int orientation) {
        Log.i("nowvideo", "come in");
        int degree = 0;
        // Any orientation other than the three rotations, such as flips or undefined, maps to 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                degree = 0;
                break;
        }

        return degree;
    }

    /**
     * 获取VersionCode
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 is returned when the package lookup fails.
            return 0;
        }
    }

    /**
     * 获取VersionName
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * 检测Sdcard是否存在
     */
    public static boolean isSDCardMounted() {
        // A read-only mount has a different state string, so it gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }



    /**
     * 格式化金钱
     */
    public static String formatMoney(String str) {
        String money = "";
        if (TextUtils.isEmpty(str)) {
            str = "0";
            // Empty input gives "¥0.00" without parsing.
            money = "¥" + str + ".00";
        } else {
            // "#0.00" keeps at least one integer digit and exactly two decimals, so "5" gives 0.05
            // and "¥0.05", and "12345" gives "¥123.45".
            DecimalFormat df = new DecimalFormat("#0.00");
            // parseInt throws NumberFormatException for non-digit text or values outside the int
            // range.
            double d = Integer.parseInt(str) / 100.0;
            money = "¥" + df.format(d);
        }
        return money;
    }


    public static String formatMoneyNoSymbol(String str) {
        String money = "";
        if (TextUtils.isEmpty(str)) {
            money = "0";
        } else {
            double d = Integer.parseInt(str) / 100.0;
            // Plain double-to-string drops trailing zeros, so "1230" gives "12.3" and "100" gives
            // "1.0".
            money =  d + "";
        }
        return money;
    }


    public static String formatMoneySymbol(String str) {
        String money = "";
        if (TextUtils.isEmpty(str)) {
            str = "0";
            // Empty input gives "¥0", with no decimals.
            money = "¥" + str;
        } else {
            double d = Integer.parseInt(str) / 100.0;
            money = "¥" + d + "";
        }
        return money;
    }

    public static String formatMoneyNoCoins(String str) {
        String money = "";
        if (TextUtils.isEmpty(str)) {
            str = "0";
            money = str + ".00";
        } else {
            DecimalFormat df = new DecimalFormat("#0.00");
            double d = Integer.parseInt(str) / 100.0;
            money = df.format(d);
        }
        return money;
    }

    public static String formatMoneySeg(String str) {
        String money = "";
        if (ABCTextUtils.isTextEmpty(str)) {
            money = "¥0.00";
        } else {
            // Locale.US symbols make the separator a period, so the split always finds it; for
            // example "12345" becomes "123.45", which splits into "123" and "45".
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            double d = Integer.parseInt(str) / 100.0;
            String[] temps = df.format(d).split("\\.");
            money = "¥" + temps[0] + "." + temps[1];
        }
        return money;
    }

    public static String formatMoneySegNoCoins(String str) {
        String money = "";
        if (ABCTextUtils.isTextEmpty(str)) {
            money = "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            double d = Integer.parseInt(str) / 100.0;
            String[] temps = df.format(d).split("\\.");
            money = temps[0] + "." + temps[1];
        }
        return money;
    }

    public static String segMoney(String s1) {
        // Strings shorter than four characters need no comma and come back unchanged.
        if (s1.length() < 4) {
            return s1;
        }
        StringBuilder sb = new StringBuilder(s1);
        sb = sb.reverse();
        String s2 = sb.toString();
        String result = "";
        int limit = s2.length();
        for (int i = 0; i < limit; i++) {
            // Works on the reversed text, taking full groups of three; for "1234567", reversed as
            // "7654321", it takes "765," and "432," and then the leftover "1".
            if (i * 3 + 3 <= limit) {
                result += s2.substring(i * 3, i * 3 + 3) + ",";
            } else {
                result += s2.substring(i * 3, limit);
                break;
            }
        }
        // When the length is a multiple of three, the loop ends after a full group, leaving a
        // trailing comma; for example "123456" gives "654,321,".
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        StringBuilder sb2 = new StringBuilder(result);
        // Reversing again restores the order, so "1234567" gives "1,234,567".
        sb2 = sb2.reverse();
        return sb2.toString();

    }

    /**
     * 格式化月工资
     */
    public static SpannableString formatMonthMoney(String str, Context context) {
        String seg_money = formatMoneySeg(str);
        SpannableString spString = new SpannableString(seg_money);
        // Indices rely on the "¥", integer part, period and two digits layout; for "¥123.45"
        // (length 7), index 0 is the symbol, 1 to 4 is "123" and 4 to 7 is ".45". The sizes are in
        // pixels.
        spString.setSpan(new AbsoluteSizeSpan(36), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color69)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(new AbsoluteSizeSpan(65), 1, seg_money.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color63)), 1, seg_money.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(new AbsoluteSizeSpan(36), seg_money.length() - 3, seg_money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color69)), seg_money.length() - 3, seg_money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spString;
    }

    /**
     * 格式化金额
     */
    public static SpannableString formatRankMoney(String str, Context context) {
        String seg_money = formatMoneySegNoCoins(str);
        SpannableString spString = new SpannableString(seg_money);
        // With no symbol, the integer part runs from 0 to length-3; for "123.45", "123" gets the
        // 17 dip size and ".45" gets the 12 dip size, both from DensityUtil.dip2px.
        spString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, 17.0F)), 0, seg_money.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color63)), 0, seg_money.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(context, 12.0F)), seg_money.length() - 3, seg_money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color63)), seg_money.length() - 3, seg_money.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spString;
    }

}
