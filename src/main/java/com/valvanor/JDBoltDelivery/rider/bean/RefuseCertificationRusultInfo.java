/*
 * Wraps a nested riderS object that carries two Strings, refuse_verify_content and
 * refuse_verify_time, each reached through plain accessors with no checks.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RefuseCertificationRusultInfo {
    private riderS rider;

    public riderS getRider() {
        return rider;
    }

    public void setRider(riderS rider) {
        this.rider = rider;
    }

    /**
     * riderS is a non-static inner class, so creating one needs an enclosing
     * RefuseCertificationRusultInfo instance; both of its fields stay null until set.
     */
    public class riderS {
        private String refuse_verify_content;
        private String refuse_verify_time;

        public String getRefuse_verify_content() {
            return refuse_verify_content;
        }

        public void setRefuse_verify_content(String refuse_verify_content) {
            this.refuse_verify_content = refuse_verify_content;
        }

        public String getRefuse_verify_time() {
            return refuse_verify_time;
        }

        public void setRefuse_verify_time(String refuse_verify_time) {
            this.refuse_verify_time = refuse_verify_time;
        }
    }
}
