package com.valvanor.JDBoltDelivery.rider.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.valvanor.JDBoltDelivery.R;

/**
 * 骑手被踢出登录(登录信息失效)的提示弹窗
 * <p>
 * Shown over the screen's root layout when the server answers "签名错误". The confirm button calls
 * the caller's listener, which logs the rider out (DropRiderLoginUtil), dismisses this popup and
 * finishes the screen.
 */
public class DropRiderPop {
    private Context mContext;
    private PopupWindow popupWindow;
    private View rootView;
    private Button btn_confirm;
    private View.OnClickListener listener;

    /**
     * @param rootView 最外层的Layout, 即为PopupWindow的父控件
     */
    public DropRiderPop(Context context, View.OnClickListener listener, View rootView) {
        this(context, listener, rootView, R.layout.pop_drop_rider, R.id.btn_pop_drop_rider_confirm);
    }

    /**
     * 同样的全屏提示弹窗, 换一个布局(一条提示和一个按钮)
     */
    protected DropRiderPop(Context context, View.OnClickListener listener, View rootView, int layoutId, int buttonId) {
        mContext = context;
        this.listener = listener;
        this.rootView = rootView;
        initView(layoutId, buttonId);
    }

    private void initView(int layoutId, int buttonId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        btn_confirm = (Button) view.findViewById(buttonId);
        // 空的点击监听让弹窗背景消费点击, 不传到下面的界面
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_confirm.setOnClickListener(listener);

        /*实例化PopupWindow*/
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setTouchable(true);
    }

    public void show_pop() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss_pop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
