/*
 * Holds one decoded response for a main index screen: a debug string, rider data with a count and
 * a latitude/longitude range, a list of city coupons, and update information. The outer getters
 * for num and the four bounds reach through rider and then its range, so callers can read flat
 * values without handling the nested objects. The nested types are inner classes, not static ones,
 * so creating one by hand needs an outer instance, as in bean.new Rider().
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserMainIndexBean {
    private String debug;
    private Rider rider;
    /**
     * Stays null until setCity_coupon runs, and the setter stores the caller's list reference
     * itself, so later changes to that list show up here.
     */
    private ArrayList<CouponMain> city_coupon;
    private Update update;

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public ArrayList<CouponMain> getCity_coupon() {
        return city_coupon;
    }

    public void setCity_coupon(ArrayList<CouponMain> city_coupon) {
        this.city_coupon = city_coupon;
    }

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    /**
     * Throws NullPointerException when rider is null.
     */
    public String getNum() {
        return getRider().getNum();
    }

    /**
     * This getter and the three bounds getters below throw NullPointerException when rider or its
     * range is null, and they return the raw strings without parsing them.
     */
    public String getMinLat() {
        return getRider().getRange().getMinLat();
    }

    public String getMaxLat() {
        return getRider().getRange().getMaxLat();
    }

    public String getMinLng() {
        return getRider().getRange().getMinLng();
    }

    public String getMaxLng() {
        return getRider().getRange().getMaxLng();
    }

    public class Update {
        private String android_url;
        /**
         * An int that reads 0 when it is never set.
         */
        private int is;

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public int getIs() {
            return is;
        }

        public void setIs(int is) {
            this.is = is;
        }
    }

    public class Rider {
        private String num;
        /**
         * Rider has no setter for range, so it stays null unless the field is written directly.
         */
        private Range range;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public Range getRange() {
            return range;
        }
    }

    public class Range {
        private String minLat;
        private String maxLat;
        private String minLng;
        private String maxLng;

        public String getMinLat() {
            return minLat;
        }

        public void setMinLat(String minLat) {
            this.minLat = minLat;
        }

        public String getMaxLat() {
            return maxLat;
        }

        public void setMaxLat(String maxLat) {
            this.maxLat = maxLat;
        }

        public String getMinLng() {
            return minLng;
        }

        public void setMinLng(String minLng) {
            this.minLng = minLng;
        }

        public String getMaxLng() {
            return maxLng;
        }

        public void setMaxLng(String maxLng) {
            this.maxLng = maxLng;
        }
    }
}
