/*
 * Holds one city record as nine text fields, each read and replaced through its own getter and
 * setter pair. No value is parsed, validated or linked to another, so ids, codes and flags stay
 * strings exactly as given.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class City {

    /**
     * Every field starts null, so a getter called before its setter returns null; setters accept
     * null or empty text without complaint.
     */
    private String c_name;
    private String c_id;
    private String c_abbreviate;
    private String c_area_code;
    private String c_tier;
    private String c_parent_id;
    private String c_first_abbreviate;
    private String c_hot;
    private String c_phonetic;

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_abbreviate() {
        return c_abbreviate;
    }

    public void setC_abbreviate(String c_abbreviate) {
        this.c_abbreviate = c_abbreviate;
    }

    public String getC_area_code() {
        return c_area_code;
    }

    public void setC_area_code(String c_area_code) {
        this.c_area_code = c_area_code;
    }

    public String getC_tier() {
        return c_tier;
    }

    public void setC_tier(String c_tier) {
        this.c_tier = c_tier;
    }

    public String getC_parent_id() {
        return c_parent_id;
    }

    /**
     * c_parent_id is a plain string, and nothing here resolves it to another City object.
     */
    public void setC_parent_id(String c_parent_id) {
        this.c_parent_id = c_parent_id;
    }

    public String getC_first_abbreviate() {
        return c_first_abbreviate;
    }

    public void setC_first_abbreviate(String c_first_abbreviate) {
        this.c_first_abbreviate = c_first_abbreviate;
    }

    public String getC_hot() {
        return c_hot;
    }

    public void setC_hot(String c_hot) {
        this.c_hot = c_hot;
    }

    public String getC_phonetic() {
        return c_phonetic;
    }

    public void setC_phonetic(String c_phonetic) {
        this.c_phonetic = c_phonetic;
    }
}
