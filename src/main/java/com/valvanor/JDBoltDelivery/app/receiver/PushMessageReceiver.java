/*
 * Handles JPush custom-message broadcasts. It reads title, message and extra from the intent and
 * builds a rider or a user push record, chosen by the stored role and rider id. It fills in the
 * time and list state, saves the record through LitePal, and only then posts that same object on
 * MainThreadBus, so subscribers always receive a row that is already stored.
 */
package com.valvanor.JDBoltDelivery.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.user.bean.UserPushBean;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送的自定义消息接收器: 骑手端(角色 20 且已登录)把消息转成 RiderPushBean,
 * 用户端转成 UserPushBean, 存进数据库后在 MainThreadBus 上发出 (骑手首页据此弹通知、播提示音、显示抢单悬浮窗)
 */
public class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only custom-message broadcasts go on; any other JPush action returns without saving
        // anything.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.e(TAG, "title:" + title + " message:" + message + " extra:" + extra);
        // Both checks must pass for the rider branch: role 20 with rider id 0 (not logged in)
        // falls through and is stored as a user push.
        if (SharepreferenceUtil.getRole() == 20 && LoginSharePrenceUtil.getRiderId() > 0) {
            RiderPushBean bean = new RiderPushBean();
            bean.setTitle(title);
            bean.setMessage(message);
            bean.setExtra(extra);
            // Extra is parsed only when it is non-empty. A malformed JSON string is only logged,
            // and the bean is still saved with order_code unset and content_type left at 0.
            if (!ABCTextUtils.isTextEmpty(extra)) {
                try {
                    JSONObject object = new JSONObject(extra);
                    if (object.has("order_code")) {
                        bean.setOrder_code(object.getString("order_code"));
                    }
                    // optInt returns 0 when the key is missing or is not a number, so content_type
                    // is 1 only when the push sends it.
                    bean.setContent_type(object.optInt("content_type"));
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            }
            bean.setTime(RiderSignUtil.getSystemTime());
            // New rows start as plain, unticked list entries.
            bean.setEdit("0");
            bean.setSelect("no");
            bean.save();
            MainThreadBus.getInstance().myPost(bean);
        } else {
            // The user record keeps no extra, order code or content type; only the title, message
            // and time are stored.
            UserPushBean bean = new UserPushBean();
            bean.setTitle(title);
            bean.setMessage(message);
            bean.setTime(RiderSignUtil.getSystemTime());
            bean.setEdit("0");
            bean.setSelect("no");
            bean.save();
            MainThreadBus.getInstance().myPost(bean);
        }
    }
}
