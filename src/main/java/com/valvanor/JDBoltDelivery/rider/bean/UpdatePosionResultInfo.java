/*
 * Holds the single int that a position report returns; callers compare it with zero to tell a
 * stored update from an unchanged position.
 */
package com.valvanor.JDBoltDelivery.rider.bean;

/**
 * Rider.UpdatePosition 的结果: position 大于 0 表示位置已更新, 0 表示与上次位置相同。
 */
public class UpdatePosionResultInfo {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
