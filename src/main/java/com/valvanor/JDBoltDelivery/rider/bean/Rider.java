/*
 * Holds ten String values for a rider record, from ri_id through ri_secret, each exposed by a
 * matching getter and setter pair. No method reads or changes another field, so the accessors
 * share no state and need no call order. Any field left unset reads null.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

public class Rider {
    private String ri_id;
    private String ri_name;
    private String ri_phone;
    private String ri_head_pic;
    /**
     * c_id is the one field without the ri_ prefix; it is stored as a String like the rest, with
     * no format check.
     */
    private String c_id;
    private String ri_status;
    /**
     * The start and end stop times, like every value here, are plain Strings, so this class does
     * no date parsing and no ordering check; an end earlier than a start is stored as given.
     */
    private String ri_start_stop_time;
    private String ri_end_stop_time;
    private String ri_stop_content;
    private String ri_secret;

    public String getRi_id() {
        return ri_id;
    }

    public void setRi_id(String ri_id) {
        this.ri_id = ri_id;
    }

    public String getRi_name() {
        return ri_name;
    }

    public void setRi_name(String ri_name) {
        this.ri_name = ri_name;
    }

    public String getRi_phone() {
        return ri_phone;
    }

    public void setRi_phone(String ri_phone) {
        this.ri_phone = ri_phone;
    }

    public String getRi_head_pic() {
        return ri_head_pic;
    }

    public void setRi_head_pic(String ri_head_pic) {
        this.ri_head_pic = ri_head_pic;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getRi_status() {
        return ri_status;
    }

    public void setRi_status(String ri_status) {
        this.ri_status = ri_status;
    }

    public String getRi_start_stop_time() {
        return ri_start_stop_time;
    }

    public void setRi_start_stop_time(String ri_start_stop_time) {
        this.ri_start_stop_time = ri_start_stop_time;
    }

    public String getRi_end_stop_time() {
        return ri_end_stop_time;
    }

    public void setRi_end_stop_time(String ri_end_stop_time) {
        this.ri_end_stop_time = ri_end_stop_time;
    }

    public String getRi_stop_content() {
        return ri_stop_content;
    }

    public void setRi_stop_content(String ri_stop_content) {
        this.ri_stop_content = ri_stop_content;
    }

    public String getRi_secret() {
        return ri_secret;
    }

    public void setRi_secret(String ri_secret) {
        this.ri_secret = ri_secret;
    }
}
