/*
 * Hands the EMUI check to RomUtils, which tests a system property and then the manufacturer name.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import com.valvanor.JDBoltDelivery.rider.utils.rom.RomUtils;

/**
 * 判断手机系统（裁剪图片时华为需要特殊比例）
 */
public class AndroidRomUtil {

    /**
     * 是否为华为 EMUI 系统
     */
    public static boolean isEMUI() {
        return RomUtils.checkIsHuaweiRom();
    }
}
