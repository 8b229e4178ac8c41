/*
 * Shared constants for server calls: the base address that requests build on, a request name, and
 * the media type for request bodies.
 */
package com.valvanor.JDBoltDelivery.app.constants;

import okhttp3.MediaType;

public class ServerInterfaceConstans {
    /*===============================接口=====================================*/
    //公共常量
    public static final String BASE_URL = "https://192.168.1.131:8080";
    //用户相关
    public static final String NO_SIGN = "NoSign.Index";
    /**
     * Parses to the form-urlencoded type with a UTF-8 charset, so bodies sent with it are read as
     * form fields, not as JSON.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");


}
