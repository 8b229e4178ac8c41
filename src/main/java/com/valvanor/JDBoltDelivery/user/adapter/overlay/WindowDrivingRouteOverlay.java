/*
 * Draws one DrivingRouteLine on a BaiduMap as a single polyline, with a take marker on its first
 * point and a deliver marker on its last. getPoints flattens every step's way points into one
 * list, which both addToMap and zoomToSpan read. The overlays added are recorded so removeFromMap
 * can take off exactly those, and addToMap calls it before drawing. zoomToSpan sets only the map's
 * centre.
 */
package com.valvanor.JDBoltDelivery.user.adapter.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.valvanor.JDBoltDelivery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢单悬浮窗地图上的驾车路线: 沿途的路线, 起点(取件)和终点(送件)的标记
 */
public class WindowDrivingRouteOverlay {
    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private List<Overlay> overlayList = new ArrayList<>();

    public WindowDrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 设置要画的路线
     */
    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * 把路线画到地图上(先去掉上次画的)
     */
    public void addToMap() {
        removeFromMap();
        List<LatLng> points = getPoints();
        // With fewer than two points there is no line to draw, so nothing is added, but the
        // earlier overlays have already been removed.
        if (points.size() < 2) {
            return;
        }
        // Line, start marker and end marker are added in that order, and all three go into
        // overlayList for removal.
        overlayList.add(baiduMap.addOverlay(new PolylineOptions().points(points)));
        overlayList.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.take))));
        overlayList.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.deliver))));
    }

    /**
     * 去掉画在地图上的路线
     */
    public void removeFromMap() {
        for (Overlay overlay : overlayList) {
            overlay.remove();
        }
        overlayList.clear();
    }

    /**
     * 地图移到路线的中间
     */
    public void zoomToSpan() {
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        // The bounds start from the first point, which is why the empty case must return first.
        // For example, points at latitude 30.0 and 30.2 give a centre latitude of 30.1.
        double minLat = points.get(0).latitude, maxLat = minLat;
        double minLng = points.get(0).longitude, maxLng = minLng;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).build()));
    }

    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        // A missing route or step list gives an empty list, which both callers treat as nothing to
        // draw.
        if (routeLine == null || routeLine.getAllStep() == null) {
            return points;
        }
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            for (LatLng point : step.getWayPoints()) {
                // A point is skipped only when it is the very same object as the one just added,
                // because != compares references; an equal but separate LatLng is still added.
                if (points.isEmpty() || points.get(points.size() - 1) != point) {
                    points.add(point);
                }
            }
        }
        return points;
    }
}
