/*
 * Groups two nested holders under one outer object: Verify with sc_content and Rider with
 * ri_verify_time. The outer getters return those objects exactly as stored.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderCertificationProgressBean {

    private Verify verify;
    private Rider rider;

    public Verify getVerify() {
        return verify;
    }

    public void setVerify(Verify verify) {
        this.verify = verify;
    }

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    public class Verify {

        private String sc_content;

        public String getSc_content() {
            return sc_content;
        }

        public void setSc_content(String sc_content) {
            this.sc_content = sc_content;
        }
    }

    /**
     * Inside this file, this inner Rider shadows the top-level Rider of the same package. getRider
     * and setRider here therefore use this one-field inner type, not the ten-field bean.
     */
    public class Rider {

        private String ri_verify_time;

        public String getRi_verify_time() {
            return ri_verify_time;
        }

        public void setRi_verify_time(String ri_verify_time) {
            this.ri_verify_time = ri_verify_time;
        }
    }
}
