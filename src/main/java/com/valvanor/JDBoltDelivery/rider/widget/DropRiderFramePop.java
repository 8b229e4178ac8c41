/*
 * Adds nothing to DropRiderPop: its one constructor forwards all three arguments, so the layout
 * and button are the same.
 */
package com.valvanor.JDBoltDelivery.rider.widget;

import android.content.Context;
import android.view.View;

/**
 * 骑手被踢出登录的提示弹窗, 用在根布局为FrameLayout的界面(订单详情), 同DropRiderPop
 */
public class DropRiderFramePop extends DropRiderPop {

    public DropRiderFramePop(Context context, View.OnClickListener listener, View rootView) {
        super(context, listener, rootView);
    }
}
