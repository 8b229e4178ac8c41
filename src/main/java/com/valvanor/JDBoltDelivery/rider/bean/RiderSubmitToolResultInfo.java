package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.SubmitTool 的结果: tool 为数字文本, 大于 0 表示提交成功。
 */
public class RiderSubmitToolResultInfo {

    private String tool;

    public String getTool() {
        return tool;
    }

    public void setTool(String tool) {
        this.tool = tool;
    }
}
