/*
 * Holds one inner rider object whose only content is an sc_content String; the outer accessors
 * pass that object through unchanged.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderInviteRiderBean {

    private rider rider;

    public rider getRider() {
        return rider;
    }

    public void setRider(rider rider) {
        this.rider = rider;
    }

    public  class rider {

        private String sc_content;

        public String getSc_content() {
            return sc_content;
        }

        public void setSc_content(String sc_content) {
            this.sc_content = sc_content;
        }
    }
}
