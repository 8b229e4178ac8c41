package com.valvanor.JDBoltDelivery.rider.widget;

import android.content.Context;
import android.view.View;

import com.valvanor.JDBoltDelivery.R;

/**
 * 订单已被抢或已取消的提示弹窗
 * <p>
 * Shown over the waiting-order list when a grab fails. The button calls the caller's listener,
 * which dismisses this popup and reloads the list.
 */
public class OrderGonePop extends DropRiderPop {

    /**
     * @param rootView 最外层的Layout, 即为PopupWindow的父控件
     */
    public OrderGonePop(Context context, View.OnClickListener listener, View rootView) {
        super(context, listener, rootView, R.layout.pop_order_gone, R.id.btn_pop_order_gone_confirm);
    }
}
