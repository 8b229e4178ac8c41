package com.valvanor.JDBoltDelivery.rider.utils;

/**
 * 文本工具
 */
public class ABCTextUtils {

    /**
     * 字符串为 null 或长度为 0 时返回 true（不去掉空格）
     */
    public static boolean isTextEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
