/*
 * Builds the download folder under the external storage root and creates it when missing; a failed
 * mkdirs is ignored, so callers always get the File back.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的文件夹（与 IoConstants 的图片、城市目录同在 com.valvanor.BoltDelivery 下）
 */
public class FolderManager {

    /**
     * 下载目录（更新安装包），不存在时创建
     */
    public static File getDownloadFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "com.valvanor.BoltDelivery/download");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
