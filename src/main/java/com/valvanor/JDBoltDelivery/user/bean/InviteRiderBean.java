/*
 * Holds one nested rider object whose only value is the text sc_content.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class InviteRiderBean {
    /**
     * The field and its type share the name rider; Java keeps field and type names apart, and the
     * accessors qualify the type as InviteRiderBean.rider.
     */
    private rider rider;

    public InviteRiderBean.rider getRider() {
        return rider;
    }

    public void setRider(InviteRiderBean.rider rider) {
        this.rider = rider;
    }

    public class rider {
        private String sc_content;

        public String getSc_content() {
            return sc_content;
        }

        public void setSc_content(String sc_content) {
            this.sc_content = sc_content;
        }
    }
}
