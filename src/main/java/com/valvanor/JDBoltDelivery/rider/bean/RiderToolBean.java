/*
 * Holds the tool list shown by RiderToolPopAdapter. Each Tool's st_name fills one row, and the
 * row's position, not st_id, marks which tool is selected.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import java.util.ArrayList;

/**
 * Rider.GetSystemTool 的结果: 可选的配送工具。
 */
public class RiderToolBean {

    private ArrayList<Tool> tool;

    public ArrayList<Tool> getTool() {
        return tool;
    }

    public void setTool(ArrayList<Tool> tool) {
        this.tool = tool;
    }

    /**
     * Both flag fields are ints that read 0 when unset, which is not the value 2 their notes
     * single out.
     */
    public static class Tool {
        //工具id
        private int st_id;
        //工具名称
        private String st_name;
        //2: 需要上传行驶证和驾驶证
        private int st_is_validate;
        //2: 需要向服务器获取工具认证信息
        private int st_is_valuable;

        /**
         * st_id, not the list position, is the lasting key for a tool; positions shift whenever
         * the list order changes.
         */
        public int getSt_id() {
            return st_id;
        }

        public void setSt_id(int st_id) {
            this.st_id = st_id;
        }

        public String getSt_name() {
            return st_name;
        }

        public void setSt_name(String st_name) {
            this.st_name = st_name;
        }

        public int getSt_is_validate() {
            return st_is_validate;
        }

        public void setSt_is_validate(int st_is_validate) {
            this.st_is_validate = st_is_validate;
        }

        public int getSt_is_valuable() {
            return st_is_valuable;
        }

        public void setSt_is_valuable(int st_is_valuable) {
            this.st_is_valuable = st_is_valuable;
        }
    }
}
