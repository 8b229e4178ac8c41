package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Order.Comment 的结果: comment 为数字文本, 大于 0 表示评价成功。
 */
public class OrderCommentResultInfo {

    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
