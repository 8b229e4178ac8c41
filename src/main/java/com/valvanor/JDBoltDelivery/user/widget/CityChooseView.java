/*
 * Switches the home screen from city selection to address entry. It hides the city layout, shows
 * the address field and the detail layout, sets the hint, and records in layout_status which
 * address is being entered.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.valvanor.JDBoltDelivery.app.constants.LayoutStatusNumber;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 主页城市选择封装类
 */
public class CityChooseView{

    private Activity activity;
    private int layout_status;

    private boolean is_to_receiving = false;
    private boolean is_to_sendding = false;
    private AutoLinearLayout ll_city_layout;// 包含了热门城市、所有城市等布局
    private AutoRelativeLayout rl_sending_location; //寄件详细地址布局

    /**
     * Holds on to the views passed in. layout_status starts from the caller's value and is
     * replaced only by editSendingTouch.
     */
    public CityChooseView(Activity activity, int layout_status, AutoLinearLayout ll_city_layout, AutoRelativeLayout rl_sending_location) {
        this.activity = activity;
        this.layout_status = layout_status;
        this.ll_city_layout = ll_city_layout;
        this.rl_sending_location = rl_sending_location;
    }

    /**
     * 相应城市的详细地址的触发动作
     * @param flag true代表填写收件地址
     * @param flag1 flag为false时，true代表填写寄件地址
     * @return 总是false
     */

    public boolean editSendingTouch(boolean flag,boolean flag1,AutoCompleteTextView txt_get_address){
        // Receiving wins when both flags are true. When neither is true, no view or status changes
        // and false is still returned.
        if(flag){
            ll_city_layout.setVisibility(View.GONE);
            txt_get_address.setVisibility(View.VISIBLE);
            layout_status= LayoutStatusNumber.RECEIVING_LOCATION;
            txt_get_address.setHint("您的收件地址");
            rl_sending_location.setVisibility(View.VISIBLE);
        }else  if(flag1){
            ll_city_layout.setVisibility(View.GONE);
            txt_get_address.setVisibility(View.VISIBLE);
            layout_status= LayoutStatusNumber.SENDING_LOCATION;
            txt_get_address.setHint("您的寄件地址");
            rl_sending_location.setVisibility(View.VISIBLE);
        }
        return false;
    }



}
