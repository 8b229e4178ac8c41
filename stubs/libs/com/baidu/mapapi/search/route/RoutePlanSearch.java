// Stand-in for the map SDK's RoutePlanSearch (route service): plans a driving route as straight legs from the start
// through the points passed by to the end, its length the sum of their great-circle distances, its time that length
// driven at a plain city speed. The answer reaches the listener later, on the main looper, as a service's would.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    /** Plain city driving speed, metres per second (30 km/h). */
    private static final double DRIVING_SPEED = 30 * 1000 / 3600.0;

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<PlanNode> nodes = new ArrayList<PlanNode>();
        nodes.add(option.from);
        if (option.passBy != null) {
            nodes.addAll(option.passBy);
        }
        nodes.add(option.to);
        final DrivingRouteResult result = plan(nodes);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** Releases the search: an answer still on its way reaches no listener. */
    public void destroy() {
        listener = null;
    }

    private static DrivingRouteResult plan(List<PlanNode> nodes) {
        for (PlanNode node : nodes) {
            if (node == null || node.getLocation() == null) {
                return new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, new ArrayList<DrivingRouteLine>());
            }
        }
        double metres = 0;
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
        for (int i = 1; i < nodes.size(); i++) {
            metres += DistanceUtil.getDistance(nodes.get(i - 1).getLocation(), nodes.get(i).getLocation());
            steps.add(new DrivingRouteLine.DrivingStep(Arrays.asList(nodes.get(i - 1).getLocation(), nodes.get(i).getLocation())));
        }
        DrivingRouteLine line = new DrivingRouteLine((int) Math.round(metres), (int) Math.round(metres / DRIVING_SPEED), steps);
        return new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, new ArrayList<DrivingRouteLine>(Collections.singletonList(line)));
    }
}
