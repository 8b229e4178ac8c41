/*
 * LitePal record of one rider push. Extending DataSupport gives it save and delete, and each field
 * becomes a table column. The push receiver fills title, message, extra, order_code and
 * content_type from the broadcast, sets time, edit "0" and select "no", saves, and then posts this
 * same object on MainThreadBus.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

import org.litepal.crud.DataSupport;

/**
 * 骑手收到的推送消息: 推送接收器把自定义消息转成它, 在 MainThreadBus 上发出;
 * RiderMainActivity / RiderCertificatinActivity 收到后填上时间和列表状态, 存进数据库 (LitePal, 一条消息一行),
 * RiderMSGActivity 列出, 可删除。
 */
public class RiderPushBean extends DataSupport {
    /**
     * 数据库行号, 保存后填入, 删除时用
     */
    private int id;
    /**
     * 通知标题
     */
    private String title;
    /**
     * 通知内容
     */
    private String message;
    /**
     * 附加参数, JSON 字符串; 第一个键决定点通知打开哪个界面 (grab_order_list, message_list, order_list)
     */
    private String extra;
    /**
     * 推送的新订单号, 有值时去取该订单的详情 (RiderOrder.NotGrabDetails)
     */
    private String order_code;
    /**
     * 1 为新订单, 播放新订单提示音; 其他播放系统通知音
     */
    private int content_type;
    /**
     * 收到的时间, 订阅者保存前填入
     */
    private String time;
    /**
     * 列表状态: "0" 普通一行, "1" 编辑中 (带勾选框)
     */
    private String edit;
    /**
     * 编辑中是否勾选: "yes" / "no"
     */
    private String select;

    /**
     * Zero until the row has been saved, so deleting by id needs a saved instance.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    /**
     * Because this is an int, an extra without content_type, or with a non-numeric one, leaves it
     * at 0.
     */
    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * edit and select are strings, not booleans, so they must be compared exactly against "0"/"1"
     * and "yes"/"no".
     */
    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
