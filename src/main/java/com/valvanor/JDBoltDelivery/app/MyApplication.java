/*
 * Application subclass that the platform creates once per process: onCreate stores it in the
 * static instance, then starts HttpRetrofit, JPush, the Baidu map SDK and LitePal, in that order.
 */
package com.valvanor.JDBoltDelivery.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局实例，初始化网络、推送、地图和数据库
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 调试开关：为 true 时错误提示带上接口号，推送别名带 DEBUG_ 前缀
     */
    public static boolean isDebug = false;

    /**
     * 用户最后选择的支付方式（PaytypeCode）
     */
    public int PAY_TYPE;

    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpRetrofit.bindApplicationContext(this);
        //极光推送
        JPushInterface.init(this);
        //百度地图
        SDKInitializer.initialize(this);
        //数据库
        LitePal.initialize(this);
    }
}
