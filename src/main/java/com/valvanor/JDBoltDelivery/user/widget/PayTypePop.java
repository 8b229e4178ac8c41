/*
 * A full-screen popup that lets the user choose one of three payment options (account balance,
 * WeChat Pay, Alipay) and shows the order's amount, distance and weight. The constructor stores
 * the texts and anchor view, then initView builds and wires the layout and shows the popup right
 * away. Checking any option, by its row or its checkbox, unchecks the other two. Cancel and
 * confirm both call the caller's listener, which can read the choice through getPay_type and hide
 * or re-show the popup with dismiss_pop and show_pop.
 */
package com.valvanor.JDBoltDelivery.user.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.constants.PaytypeCode;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class PayTypePop {

    private Context mContext;
    private PopupWindow popupWindow;
    private View.OnClickListener listener;
    private AutoLinearLayout ll_pink;
    private Button btn_cancle, btn_confirm;

    /**
     * Last chosen payment code, written by the row and checkbox listeners and recomputed from the
     * checkboxes in getPay_type.
     */
    private int pay_type = 0;
    private CheckBox cb_user_account_pay, cb_wechatpay, cb_alipay;
    private AutoLinearLayout ll_account_pay, ll_wechat_pay, ll_ali_pay;
    private TextView txt_user_account, txt_money_pay, txt_distance_pay, txt_weight_pay;
    private String account_money, money_pay, distance_pay, weight_pay;

    /**
     * ll_pink is only used as the anchor for showAtLocation; the popup is on screen as soon as
     * this constructor returns.
     */
    public PayTypePop(Context mContext, View.OnClickListener listener, AutoLinearLayout ll_pink,
                      String account_money, String money_pay,String distance_pay, String weight_pay) {
        this.mContext = mContext;
        this.listener = listener;
        this.ll_pink = ll_pink;
        this.account_money = account_money;
        this.money_pay = money_pay;
        this.distance_pay = distance_pay;
        this.weight_pay = weight_pay;

        initView();
    }

    private void initView() {
        // Inflated with no parent, so the popup's size comes from the PopupWindow built below
        // rather than the layout's root parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_type, null);

        txt_user_account = (TextView) view.findViewById(R.id.txt_user_account);
        cb_user_account_pay = (CheckBox) view.findViewById(R.id.cb_user_account_balance);
        cb_wechatpay = (CheckBox) view.findViewById(R.id.cb_wechat_pay);
        cb_alipay = (CheckBox) view.findViewById(R.id.cb_alipay);
        btn_cancle = (Button) view.findViewById(R.id.btn_cancle_pay_type);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm_pay_type);

        ll_account_pay = (AutoLinearLayout) view.findViewById(R.id.ll_account_pay);
        ll_wechat_pay = (AutoLinearLayout) view.findViewById(R.id.ll_wechat_pay);
        ll_ali_pay = (AutoLinearLayout) view.findViewById(R.id.ll_ali_pay);


        txt_money_pay = (TextView) view.findViewById(R.id.txt_money_pay);
        txt_distance_pay = (TextView) view.findViewById(R.id.txt_distance_pay);
        txt_weight_pay = (TextView) view.findViewById(R.id.txt_weight_pay);
        // Each of the three order texts is set only when non-empty; otherwise the layout's own
        // text stays.
        if (!ABCTextUtils.isTextEmpty(money_pay)) {
            txt_money_pay.setText(money_pay);
        }
        if (!ABCTextUtils.isTextEmpty(distance_pay)) {
            // For example, distance_pay "3.5" shows as "送件距离:3.5公里".
            txt_distance_pay.setText("送件距离:" + distance_pay + "公里");
        }
        if (!ABCTextUtils.isTextEmpty(weight_pay)) {
            txt_weight_pay.setText("物品重量" + weight_pay + "千克");
        }

        txt_user_account.setText("余额支付(" + account_money + "元)");

        //设置默认
        cb_user_account_pay.setChecked(true);


        // Tapping a whole row selects its option; the setChecked calls also fire the checkbox
        // listeners below, which set the same states again.
        ll_account_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_user_account_pay.setChecked(true);
                cb_wechatpay.setChecked(false);
                cb_alipay.setChecked(false);
                pay_type = PaytypeCode.ACCOUNT_PAY;
            }
        });
        ll_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_user_account_pay.setChecked(false);
                cb_wechatpay.setChecked(true);
                cb_alipay.setChecked(false);
                pay_type = PaytypeCode.WECHAT_PAY;
            }
        });
        ll_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_user_account_pay.setChecked(false);
                cb_wechatpay.setChecked(false);
                cb_alipay.setChecked(true);
                pay_type = PaytypeCode.ALI_PAY;
            }
        });

        /**
         * 账户余额选择
         */
        cb_user_account_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking reacts; unchecking the other two re-enters their listeners with
                // false, which do nothing, so there is no loop. Tapping an already checked box
                // unchecks it and leaves no option checked.
                if (isChecked) {
                    cb_user_account_pay.setChecked(isChecked);
                    cb_wechatpay.setChecked(!isChecked);
                    cb_alipay.setChecked(!isChecked);
                    pay_type = PaytypeCode.ACCOUNT_PAY;
                }
            }
        });
        /**
         * 微信支付
         */
        cb_wechatpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_user_account_pay.setChecked(!isChecked);
                    cb_wechatpay.setChecked(isChecked);
                    cb_alipay.setChecked(!isChecked);
                    pay_type = PaytypeCode.WECHAT_PAY;
                }
            }
        });
        /**
         * 支付宝支付
         */
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_user_account_pay.setChecked(!isChecked);
                    cb_wechatpay.setChecked(!isChecked);
                    cb_alipay.setChecked(isChecked);
                    pay_type = PaytypeCode.ALI_PAY;
                }
            }
        });

        // Both buttons share one listener, so it must tell them apart by view id.
        btn_cancle.setOnClickListener(listener);
        btn_confirm.setOnClickListener(listener);

        // The final true makes the window focusable, and MATCH_PARENT in both dimensions makes it
        // cover the screen.
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        popupWindow.showAtLocation(ll_pink, Gravity.CENTER, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * popupWindow is set in the constructor, so after a dismiss_pop this shows the same view again
     * with its selection kept.
     */
    public void show_pop() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(ll_pink, Gravity.CENTER, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    public void dismiss_pop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Checked boxes win in the order balance, Alipay, WeChat. If none is checked, the last stored
     * value is returned: after selecting WeChat and then unchecking its box, all three are off and
     * the result is still WECHAT_PAY.
     */
    public int getPay_type() {
        if (cb_user_account_pay.isChecked()) {
            pay_type = PaytypeCode.ACCOUNT_PAY;
        } else if (cb_alipay.isChecked()) {
            pay_type = PaytypeCode.ALI_PAY;
        } else if (cb_wechatpay.isChecked()) {
            pay_type = PaytypeCode.WECHAT_PAY;
        }
        return pay_type;
    }
}
