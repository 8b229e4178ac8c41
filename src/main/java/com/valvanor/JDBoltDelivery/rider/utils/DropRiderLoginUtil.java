/*
 * Resets rider login state in one fixed order: it clears the saved rider fields, switches the role
 * values, deletes stored push messages from the database, and finally posts a RiderDropLoginBean
 * on the main-thread bus.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.content.Context;

import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderDropLoginBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.litepal.crud.DataSupport;

/**
 * 退出骑手登录（注销，或服务器返回签名错误时被踢出）：清除保存的骑手信息和推送消息，角色改回用户，
 * 并通知骑手主界面停止推送和定位。调用方随后自己关闭页面。
 */
public class DropRiderLoginUtil {

    public static void dropRiderLogin(Context context) {
        LoginSharePrenceUtil.deleteRiderInfo();
        LoginSharePrenceUtil.deleteRiderId();
        SharepreferenceUtil.saveRiderRole(0);
        SharepreferenceUtil.saveRole(10);
        SharepreferenceUtil.saveRiderSECRETE(context, null);
        LoginSharePrenceUtil.saveRiderStatus("1");
        SharepreferenceUtil.clearAllRiderData(context);
        LoginSharePrenceUtil.saveRiderPhone(null);
        DataSupport.deleteAll(RiderPushBean.class);
        RiderDropLoginBean dropBean = new RiderDropLoginBean();
        dropBean.setDropLogin("yes");
        // Posted last, so subscribers that react to it find the rider state already cleared.
        MainThreadBus.getInstance().myPost(dropBean);
    }
}
