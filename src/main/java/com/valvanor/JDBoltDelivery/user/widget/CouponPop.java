/*
 * Full-screen popup that lists coupons in a ListView and closes from its close icon. The
 * constructor stores the anchor layout and the coupon list and builds the window at once. show_pop
 * can therefore be called right after construction, and dismiss_pop at any time.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.adapter.MainCouponAdapter;
import com.valvanor.JDBoltDelivery.user.bean.CouponMain;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class CouponPop {
    private Activity mContext;
    private PopupWindow popupWindow;
    private AutoRelativeLayout rl_sending_location;
    private ImageView img_close;
    private ListView lv_coupon;
    /**
     * Replaced by the constructor argument, and the adapter receives that same list object.
     */
    private ArrayList<CouponMain> list=new ArrayList<>();

    public CouponPop(Activity context, AutoRelativeLayout rl_sending_location, ArrayList<CouponMain> list) {
        mContext = context;
        this.rl_sending_location=rl_sending_location;
        this.list=list;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        img_close= (ImageView) view.findViewById(R.id.img_close_coupon);
        lv_coupon= (ListView) view.findViewById(R.id.lv_coupon_main);
        // The empty listener makes the root clickable, so taps on blank parts of the popup are
        // consumed by the root.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        lv_coupon.setAdapter(new MainCouponAdapter(mContext,list));

        //监听器
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss_pop();
            }
        });

        /*实例化PopupWindow*/
        popupWindow = new PopupWindow (view, -1, -1, true);
        // The window was created with -1 (MATCH_PARENT) for width and height and with focus
        // enabled, so it covers the screen. The interceptor returns false, which lets every touch
        // reach the content.
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }



    public void show_pop(){

        // rl_sending_location only supplies the window token. Gravity.CENTER places the popup, and
        // the two -1 values are pixel offsets from that position.
        if(popupWindow != null){
            //   最外层的Layout显示的位置，即为PopupWindow的父控件
            popupWindow.showAtLocation(rl_sending_location, Gravity.CENTER,-1, -1);
        }
    }


    public void dismiss_pop() {

        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }



}
