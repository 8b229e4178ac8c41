/*
 * Behaves exactly like its parent, because the only constructor passes context, listener and root
 * view on unchanged.
 */
package com.valvanor.JDBoltDelivery.rider.widget;

import android.content.Context;
import android.view.View;

/**
 * 骑手被踢出登录的提示弹窗, 用在根布局为RelativeLayout的界面(骑手信息), 同DropRiderPop
 */
public class DropRiderRelativePop extends DropRiderPop {

    public DropRiderRelativePop(Context context, View.OnClickListener listener, View rootView) {
        super(context, listener, rootView);
    }
}
