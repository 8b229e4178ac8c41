/*
 * Mutable holder for one recipient, filled and read only through its setters and getters. Nothing
 * is checked or initialised, so any field may be null.
 */
package com.valvanor.JDBoltDelivery.user.model;

import com.baidu.mapapi.model.LatLng;

/**
 * 收件人信息：订单的一个送达地址
 */
public class ReceivingContentModel {
    // 收件地 经纬度
    private LatLng latLng;
    // 收件地地图地址
    private String content;
    // 收件人楼层 / 门牌号
    private String floor;
    // 收件人电话
    private String phone;
    // 收件人姓名
    private String re_user_name;

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Stores the given LatLng object itself, not a copy.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFloor() {
        return floor;
    }

    /**
     * Free text kept alongside the map address held in content.
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRe_user_name() {
        return re_user_name;
    }

    public void setRe_user_name(String re_user_name) {
        this.re_user_name = re_user_name;
    }
}
