/*
 * Holds one nested Merchat object carrying the text sc_content; the outer bean only stores and
 * returns it.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class InviteShopBean {
    private Merchat merchant;

    public Merchat getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchat merchant) {
        this.merchant = merchant;
    }

    /**
     * Merchat is a non-static inner class, so building one needs an enclosing InviteShopBean
     * instance.
     */
    public class Merchat {
        private String sc_content;

        public String getSc_content() {
            return sc_content;
        }

        public void setSc_content(String sc_content) {
            this.sc_content = sc_content;
        }
    }
}
