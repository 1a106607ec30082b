// Stand-in for the Amap (Gaode) search SDK's place data (com.amap.api; the real places live on the
// Amap servers): the few places the stand-in searches find, by distance and by name.
package com.amap.api.services.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {
    /** Name, address, city, latitude, longitude. */
    private static final String[][] ALL = {
            {"天安门广场", "北京市东城区东长安街", "北京市", "39.903740", "116.397827"},
            {"人民英雄纪念碑", "北京市东城区天安门广场", "北京市", "39.902870", "116.397800"},
            {"故宫博物院", "北京市东城区景山前街4号", "北京市", "39.916345", "116.397155"},
            {"王府井百货大楼", "北京市东城区王府井大街255号", "北京市", "39.914400", "116.410600"},
            {"东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "上海市", "31.239703", "121.499763"},
            {"外滩", "上海市黄浦区中山东一路", "上海市", "31.240000", "121.490000"},
            {"广州塔", "广州市海珠区阅江西路222号", "广州市", "23.106600", "113.324500"},
    };

    private StandInPlaces() {
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<String[]> near(LatLonPoint point, float radius) {
        List<String[]> l = new ArrayList<>();
        for (String[] p : ALL) {
            if (distance(point, p) <= radius) {
                l.add(p);
            }
        }
        l.sort(Comparator.comparingDouble(p -> distance(point, p)));
        return l;
    }

    /** Places whose name holds the keyword, in the city when one is given. */
    public static List<String[]> named(String keyword, String city) {
        List<String[]> l = new ArrayList<>();
        for (String[] p : ALL) {
            if (p[0].contains(keyword) && (city == null || city.isEmpty() || p[2].equals(city))) {
                l.add(p);
            }
        }
        return l;
    }

    public static PoiItem poi(String[] p) {
        return new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])));
    }

    private static float distance(LatLonPoint point, String[] p) {
        float[] d = new float[1];
        Location.distanceBetween(point.getLatitude(), point.getLongitude(), Double.parseDouble(p[3]), Double.parseDouble(p[4]), d);
        return d[0];
    }
}
