// Stand-in for the map SDK's PoiSearch (search service): finds the places of places.txt whose name or address holds
// the keyword, in the city asked for. The answer reaches the listener later, on the main looper, as a service's would.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase();
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        if (keyword.length() > 0) {
            for (PoiInfo place : PlaceList.all()) {
                if (inCity(place, option.city) && (place.name.toLowerCase().contains(keyword)
                        || place.address.toLowerCase().contains(keyword))) {
                    found.add(place);
                }
            }
        }
        final PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** "北京" and "北京市" name the same city; no city means any city. */
    private static boolean inCity(PoiInfo place, String city) {
        if (city == null || city.trim().length() == 0) {
            return true;
        }
        String asked = city.trim();
        return place.city.contains(asked) || asked.contains(place.city);
    }
}
