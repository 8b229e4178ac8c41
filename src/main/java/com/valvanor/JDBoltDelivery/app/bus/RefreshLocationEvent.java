package com.valvanor.JDBoltDelivery.app.bus;

/**
 * 刷新骑手位置的事件，经 MainThreadBus 发送。
 * id 1: the refresh screen asks the rider home to restart the position service;
 * id 2: the rider home answers with the new location name as content.
 */
public class RefreshLocationEvent {
    private int id;
    private String content;

    public RefreshLocationEvent(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
