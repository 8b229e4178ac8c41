/*
 * Holds the single message string from the tool-message request, with a plain getter and setter.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.GetToolMessage 的结果: 工具认证的提示信息。
 */
public class RderGetToolMSGResultInfo {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
