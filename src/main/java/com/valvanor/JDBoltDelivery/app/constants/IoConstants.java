/*
 * Storage locations for the app: a city file name and two directories under external storage, one
 * for images and one for JSON. The directories are resolved once, when the class loads.
 */
package com.valvanor.JDBoltDelivery.app.constants;

import android.os.Environment;

import java.io.File;

public class IoConstants {
    public static String CITY_FILE_NAME = "/city";//地址文件名字
    /**
     * Evaluated at class load, so the storage root is read only once.
     */
    public static File IMAGE_FILE_PATH = new File (Environment.getExternalStorageDirectory(),"/com.valvanor.BoltDelivery/images"+File.separator);
    public static File CITY_LIST_FILE=  new File(Environment.getExternalStorageDirectory(),"/com.valvanor.BoltDelivery/json"+File.separator );
}
