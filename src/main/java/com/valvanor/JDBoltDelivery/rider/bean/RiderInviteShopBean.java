/*
 * Same shape as RiderInviteRiderBean, except that the inner type is named user: one sc_content
 * String nested in one outer holder.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class RiderInviteShopBean {

    private user user;

    public user getUser() {
        return user;
    }

    public void setUser(user user) {
        this.user = user;
    }

    public class user {

        private String sc_content;

        public String getSc_content() {
            return sc_content;
        }

        public void setSc_content(String sc_content) {
            this.sc_content = sc_content;
        }
    }
}
