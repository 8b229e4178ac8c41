/*
 * Owns one location client for its whole life: onCreate configures and starts it, the listener
 * copies each fix into four string fields, and MyBinder exposes those fields to the bound screen.
 * The static handler is only a wake-up signal carrying message 0; the receiver must then read the
 * values through the binder. onDestroy unregisters the listener before stopping the client.
 */
package com.valvanor.JDBoltDelivery.rider.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;

/**
 * 骑手定位服务: RiderMainActivity 绑定后持续定位, 每定到一次位置就给 handler 发一条消息,
 * 由骑手首页从 MyBinder 取出城市、经纬度和地址, 上报骑手位置 (Rider.UpdatePosition)
 */
public class SendingRiderLocationService extends Service {
    /**
     * 骑手首页的 handler, 绑定前由首页设置
     */
    public static Handler handler;
    /**
     * 两次定位的间隔(毫秒)
     */
    private static final int SCAN_SPAN = 60 * 1000;

    private LocationClient locationClient;
    private final MyBinder binder = new MyBinder();
    private String city;
    private String lat;
    private String lng;
    private String locName;

    private BDLocationListener listener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix leaves the previous values in place and sends no message.
            if (location == null) {
                return;
            }
            city = location.getCity();
            // Concatenation with "" turns the double into text, so 31.2 becomes "31.2".
            lat = "" + location.getLatitude();
            lng = "" + location.getLongitude();
            locName = location.getAddrStr();
            Logger.e("SendingRiderLocation", city + " " + lat + "," + lng + " " + locName);
            // The handler is static and may be unset, so the check avoids a NullPointerException
            // when no screen is listening.
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Inner rather than static, so its getters read the service's latest fields; before the first
     * fix they return null.
     */
    public class MyBinder extends Binder {
        public String getCity() {
            return city;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLocName() {
            return locName;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // High accuracy with GPS on, and an address lookup, because the listener reads the city
        // and address; fixes repeat every SCAN_SPAN, 60000 ms.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setScanSpan(SCAN_SPAN);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, so all bound screens read the same fields.
        return binder;
    }

    @Override
    public void onDestroy() {
        locationClient.unRegisterLocationListener(listener);
        locationClient.stop();
        super.onDestroy();
    }
}
