/*
 * Pairs the list of all levels with the user's current level, both as inner classes. UserLevel
 * holds a name and point bounds, while Level adds type, discount and decrease, all as strings.
 * Because point bounds are strings, placing a point total between ul_min_points and ul_max_points
 * needs numeric parsing; comparing the strings directly would order "100" before "20". Discount
 * and decrease are strings here but floats in PriceBean.User, so moving values between them needs
 * conversion.
 */
package com.valvanor.JDBoltDelivery.user.bean;

import java.util.ArrayList;

public class UserLevelListBean {


    private ArrayList<Level> level;

    /**
     * Returns the stored list itself, null until setLevel runs; changes made through it affect
     * this bean.
     */
    public ArrayList<Level> getLevel() {
        return level;
    }

    public void setLevel(ArrayList<Level> level) {
        this.level = level;
    }

    private UserLevel user_level;

    public UserLevel getUser_level() {
        return user_level;
    }

    public void setUser_level(UserLevel user_level) {
        this.user_level = user_level;
    }

    /**
     * Distinct from UserLevelBean.UserLevel despite the same simple name; it adds ul_min_points
     * and ul_max_points.
     */
    public class UserLevel {
        private String ul_name;
        private String ul_min_points;
        private String ul_max_points;
        public String getUl_name() {
            return ul_name;
        }

        public void setUl_name(String ul_name) {
            this.ul_name = ul_name;
        }

        public String getUl_min_points() {
            return ul_min_points;
        }

        public void setUl_min_points(String ul_min_points) {
            this.ul_min_points = ul_min_points;
        }

        public String getUl_max_points() {
            return ul_max_points;
        }

        public void setUl_max_points(String ul_max_points) {
            this.ul_max_points = ul_max_points;
        }

    }

    /**
     * Fields are declared in a different order from their accessors, which has no effect; an empty
     * discount or decrease string is stored unchanged.
     */
    public class Level {
        private String ul_min_points;
        private String ul_max_points;
        private String ul_type;
        private String ul_discount;
        private String ul_decrease;
        private String ul_name;


        public String getUl_name() {
            return ul_name;
        }

        public void setUl_name(String ul_name) {
            this.ul_name = ul_name;
        }

        public String getUl_min_points() {
            return ul_min_points;
        }

        public void setUl_min_points(String ul_min_points) {
            this.ul_min_points = ul_min_points;
        }

        public String getUl_max_points() {
            return ul_max_points;
        }

        public void setUl_max_points(String ul_max_points) {
            this.ul_max_points = ul_max_points;
        }

        public String getUl_type() {
            return ul_type;
        }

        public void setUl_type(String ul_type) {
            this.ul_type = ul_type;
        }

        public String getUl_discount() {
            return ul_discount;
        }

        public void setUl_discount(String ul_discount) {
            this.ul_discount = ul_discount;
        }

        public String getUl_decrease() {
            return ul_decrease;
        }

        public void setUl_decrease(String ul_decrease) {
            this.ul_decrease = ul_decrease;
        }

    }
}
