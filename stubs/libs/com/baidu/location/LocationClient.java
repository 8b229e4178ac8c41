// Stand-in for the location SDK's LocationClient (location device): reports the position given by the Java system
// property "bolt.location" ("latitude,longitude", default 39.915,116.404 in Beijing) to its listeners, later on the
// main looper as a device would, on start() and requestLocation() and then every scan span until stop(). The address
// is that of the nearest place of the map stand-in's place list within 2 km, the city that of the nearest place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PlaceList;
import com.baidu.mapapi.search.poi.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_LOCATION = "39.915,116.404";
    private static final float ACCURACY_METRES = 30f;
    private static final double ADDRESS_RANGE_METRES = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = fix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(report);
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation fix() {
        String[] parts = System.getProperty("bolt.location", DEFAULT_LOCATION).split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        String address = null;
        String city = null;
        if (option.isNeedAddress) {
            PoiInfo place = PlaceList.nearest(new LatLng(latitude, longitude), ADDRESS_RANGE_METRES);
            if (place != null) {
                address = place.address;
            }
            PoiInfo cityPlace = PlaceList.nearest(new LatLng(latitude, longitude), Double.MAX_VALUE);
            if (cityPlace != null) {
                city = cityPlace.city;
            }
        }
        return new BDLocation(latitude, longitude, ACCURACY_METRES, address, city);
    }
}
