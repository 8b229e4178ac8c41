/*
 * Wraps a list of GoodLabel entries; the getter returns the stored list itself, so edits through
 * it change this bean.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class GoodsLabelBean {
    ArrayList<GoodLabel> goods_label;

    public ArrayList<GoodLabel> getGoods_label() {
        return goods_label;
    }

    public void setGoods_label(ArrayList<GoodLabel> goods_label) {
        this.goods_label = goods_label;
    }
}
