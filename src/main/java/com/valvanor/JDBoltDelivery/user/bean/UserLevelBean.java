/*
 * Wraps one user level that holds only its name as a string, null until set. Its inner UserLevel
 * is a different type from UserLevelListBean.UserLevel, which also has point bounds.
 */
package com.valvanor.JDBoltDelivery.user.bean;

public class UserLevelBean {

    private UserLevel user_level;

    public UserLevel getUser_level() {
        return user_level;
    }

    public void setUser_level(UserLevel user_level) {
        this.user_level = user_level;
    }

    public class UserLevel {
        private String ul_name;

        public String getUl_name() {
            return ul_name;
        }

        public void setUl_name(String ul_name) {
            this.ul_name = ul_name;
        }
    }
}
