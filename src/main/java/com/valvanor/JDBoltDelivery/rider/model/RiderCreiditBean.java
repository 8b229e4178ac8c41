/*
 * Holds one credit entry: three Strings and a list of Strings, each with a plain getter and
 * setter.
 */
package com.valvanor.JDBoltDelivery.rider.model;

import java.util.ArrayList;
import java.util.List;

public class RiderCreiditBean {

    private String str_judge;
    private String str_judger_name;
    /**
     * Starts as an empty ArrayList, so getJudge_flows returns a non-null list unless a caller
     * stores null through the setter.
     */
    private List<String> judge_flows = new ArrayList<>();
    private String str_date;

    public String getStr_judge() {
        return str_judge;
    }

    public void setStr_judge(String str_judge) {
        this.str_judge = str_judge;
    }

    public String getStr_judger_name() {
        return str_judger_name;
    }

    public void setStr_judger_name(String str_judger_name) {
        this.str_judger_name = str_judger_name;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public List<String> getJudge_flows() {
        return judge_flows;
    }

    /**
     * The setter keeps the caller's list itself, and the getter hands out that same list, so edits
     * made on either side change this bean.
     */
    public void setJudge_flows(List<String> judge_flows) {
        this.judge_flows = judge_flows;
    }
}
