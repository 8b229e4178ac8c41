/*
 * Plain LitePal record: DataSupport supplies save and delete. The fields carry the message text
 * along with the list's edit and tick state, which MSGAdapter reads as "1" and "yes".
 */
package com.valvanor.JDBoltDelivery.user.bean;

import org.litepal.crud.DataSupport;

/**
 * 用户收到的推送消息: 存进数据库 (LitePal, 一条消息一行), UserMessageActivity 列出, 可多选删除。
 */
public class UserPushBean extends DataSupport {
    /**
     * 数据库行号, 保存后填入, 删除时用
     */
    private int id;
    /**
     * 消息标题
     */
    private String title;
    /**
     * 消息内容
     */
    private String message;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEdit() {
        return edit;
    }

    /**
     * MSGAdapter compares this with "1" exactly; any other value, null included, shows the plain
     * row.
     */
    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getSelect() {
        return select;
    }

    /**
     * Only "yes" ticks the box in MSGAdapter; anything else leaves it unticked.
     */
    public void setSelect(String select) {
        this.select = select;
    }
}
