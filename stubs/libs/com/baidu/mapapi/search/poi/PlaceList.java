// The map stand-in's own place list (no SDK counterpart): the places of places.txt beside it, one a line,
// "name|address|city|latitude|longitude". The POI search looks in it, the location device takes addresses from it.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    private static List<PoiInfo> places;

    private PlaceList() {
    }

    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    /** The place nearest to the point within maxMetres, or null when there is none. */
    public static PoiInfo nearest(LatLng point, double maxMetres) {
        PoiInfo nearest = null;
        double best = maxMetres;
        for (PoiInfo place : all()) {
            double metres = DistanceUtil.getDistance(point, place.location);
            if (metres <= best) {
                best = metres;
                nearest = place;
            }
        }
        return nearest;
    }

    private static List<PoiInfo> load() {
        List<PoiInfo> list = new ArrayList<PoiInfo>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PlaceList.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\\|");
                if (line.trim().isEmpty() || line.startsWith("#") || fields.length != 5) {
                    continue;
                }
                PoiInfo place = new PoiInfo();
                place.name = fields[0];
                place.address = fields[1];
                place.city = fields[2];
                place.location = new LatLng(Double.parseDouble(fields[3]), Double.parseDouble(fields[4]));
                list.add(place);
            }
        } catch (IOException e) {
            throw new IllegalStateException("places.txt of the map stand-in cannot be read", e);
        }
        return list;
    }
}
