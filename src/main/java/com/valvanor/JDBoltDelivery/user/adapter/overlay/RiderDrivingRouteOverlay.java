/*
 * Draws one DrivingRouteLine on a BaiduMap. setData only stores the route, and addToMap must then
 * be called to draw it: it turns each step's way points into a polyline of its own and records the
 * returned overlays. removeFromMap takes off exactly those overlays. zoomToSpan centres and zooms
 * the map on the route's bounding box.
 */
package com.valvanor.JDBoltDelivery.user.adapter.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑手订单详情地图上的驾车路线: 把一条规划好的路线画成折线, 可以移除, 并把地图移到能看到整条路线的位置.
 */
public class RiderDrivingRouteOverlay {
    private BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private List<Overlay> overlayList = new ArrayList<>();

    public RiderDrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 设置要画的路线
     */
    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * 先移除已画的, 再把路线的每一步画成一条折线
     */
    public void addToMap() {
        // Removing first keeps a second call from leaving the old lines on the map; with no route
        // the map is simply left cleared.
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            overlayList.add(baiduMap.addOverlay(new PolylineOptions().points(step.getWayPoints())));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlayList) {
            overlay.remove();
        }
        overlayList.clear();
    }

    /**
     * 地图中心移到路线范围的中心, 路线越长缩放级别越小 (100 米内 18 级, 长度每翻一倍小一级, 最小 3 级)
     */
    public void zoomToSpan() {
        if (routeLine == null || routeLine.getAllStep().isEmpty()) {
            return;
        }
        // The start values lie beyond any real coordinate, so the first point sets all four
        // bounds.
        double south = 90, north = -90, west = 180, east = -180;
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            for (LatLng point : step.getWayPoints()) {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
        }
        // span is the diagonal of the bounding box in metres.
        double span = DistanceUtil.getDistance(new LatLng(south, west), new LatLng(north, east));
        // Example: a span of 800 m gives log2(8) = 3, so zoom 15. Spans under 100 m count as 100
        // and give 18, and zoom bottoms out at 3 from 3,276,800 m (100 × 2^15) upward.
        float zoom = (float) Math.max(3, 18 - Math.log(Math.max(span, 100) / 100) / Math.log(2));
        MapStatus status = new MapStatus.Builder().target(new LatLng((south + north) / 2, (west + east) / 2)).zoom(zoom).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }
}
