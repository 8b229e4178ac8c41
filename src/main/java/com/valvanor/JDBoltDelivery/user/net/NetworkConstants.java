/*
 * Holds the server base URL and the network timeout settings.
 */
package com.valvanor.JDBoltDelivery.user.net;

/**
 * des:参数
 */
public class NetworkConstants {
    /**
     * Read from the `bolt.base_url` system property when the class loads, with the built-in
     * default used when the property is absent.
     */
    public static final String BASE_URL = System.getProperty("bolt.base_url", "https://203.0.113.5:8888/2.2/?service=");
    public static final String DEBUG_PUSH = "DEBUG_";

    public static final int CONNECT_TIMEOUT = 30;//连接超时时间
    public static final int READ_TIMEOUT = 30;//读数据超时时间
    public static final int WRITE_TIMEOUT = 30;//写数据接超时时间

}
