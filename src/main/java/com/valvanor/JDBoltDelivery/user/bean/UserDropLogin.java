/*
 * Carries a single unResite string. The only constructor takes that value, so Java supplies no
 * no-argument constructor and every instance must be created with an argument.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserDropLogin {
    private String unResite;

    public String getUnResite() {
        return unResite;
    }

    public void setUnResite(String unResite) {
        this.unResite = unResite;
    }

    public UserDropLogin(String unResite) {
        this.unResite = unResite;
    }
}
