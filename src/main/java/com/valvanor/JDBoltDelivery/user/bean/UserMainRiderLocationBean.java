/*
 * Holds a rider location response: a debug string, rider data with a count and a
 * latitude/longitude range, and update information. It has the same shape as the main index bean
 * but no coupon list. The getters for num and the bounds read through rider and its range. The
 * nested classes are not static, so each one needs an outer instance to be created.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserMainRiderLocationBean {

    private String debug;
    private Rider rider;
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

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    public String getNum() {
        return getRider().getNum();
    }

    /**
     * This getter and the other three bounds getters throw NullPointerException if rider or its
     * range is null, and each one returns the raw string.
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
         * An int that reads 0 when the field is never set.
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

    /**
     * Range has package access, so code outside this package can use the outer bounds getters but
     * cannot name the type that Rider.getRange returns.
     */
    class Range {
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

    public class Rider {
        private String num;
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


}
