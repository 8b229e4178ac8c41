/*
 * ListView adapter for the rider's order list. An order whose o_type is 1 uses the normal layout,
 * and every other type uses the second layout. Both branches fill the same four fields through one
 * ViewHolder class: price, goods type, appointment time and status text. Every getView call
 * inflates a new row.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderIndexBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

public class RiderMainAdaper extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<RiderIndexBean.order> list = new ArrayList<>();

    public RiderMainAdaper(Activity activity, ArrayList<RiderIndexBean.order> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns type 0 only for o_type 1; any other value, including unknown ones, becomes type
        // 1.
        if (list.get(position).getO_type() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // Has no null check, so the list passed to the constructor must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the order.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取子项类型
        int type = getItemViewType(position);
        switch (type) {
            //普通件
            case 0:
                //填充控件
                convertView = inflater.inflate(R.layout.item_lv_rider_main_normal, null);
                //初始化ViewHolder
                ViewHolder viewHolder = new ViewHolder(convertView);
                //价钱
                float price = Float.parseFloat(list.get(position).getO_money()) / 100f + Float.parseFloat(list.get(position).getO_coupon_money()) / 100f;
                // The price is the paid amount plus the coupon amount, both strings in hundredths:
                // money "1500" and coupon "300" give 15.0 + 3.0 = 18.0, shown as "18.0元". A null
                // or non-numeric string throws while being parsed.
                viewHolder.txt_price.setText(price + "元");
                //物品名称
                viewHolder.txt_name.setText(list.get(position).getO_goods_type());
                //预约时间
                viewHolder.txt_time.setText(TimePickUtil.timedate(list.get(position).getO_appointment_time()));
                //状态
                //1待支付2待接单3已接单4待取件5配送中6待骑士评价7已完成8已取消
                int status_code = list.get(position).getO_status();
                // Stays null for codes outside 1 to 8, such as the refund codes 9 and 10, so the
                // status view then shows empty.
                String status_text = null;
                switch (status_code) {
                    case 1:
                        status_text = "待支付";
                        break;
                    case 2:
                        status_text = "待接单";
                        break;
                    case 3:
                        status_text = "已接单";
                        break;
                    case 4:
                        status_text = "待取件";
                        break;
                    case 5:
                        status_text = "配送中";
                        break;
                    // Falls through, so status 6 shows the same completed text as status 7.
                    case 6:
                    case 7:
                        status_text = "已完成";
                        break;
                    case 8:
                        status_text = "已取消";
                        break;
                }
                viewHolder.txt_status.setText(status_text);
                break;
            //尊享件
            case 1:
                //填充控件
                convertView = inflater.inflate(R.layout.item_lv_rider_main_respect, null);
                //初始化ViewHolder
                ViewHolder viewHolder1 = new ViewHolder(convertView);
                //价钱
                float price1 = Float.parseFloat(list.get(position).getO_money()) / 100f + Float.parseFloat(list.get(position).getO_coupon_money()) / 100f;
                // Uses the same money-plus-coupon sum as the normal branch, so the two layouts
                // show the same figure for the same order.
                viewHolder1.txt_price.setText(price1 + "元");
                //物品名称
                viewHolder1.txt_name.setText(list.get(position).getO_goods_type());
                //预约时间
                viewHolder1.txt_time.setText(TimePickUtil.timedate(list.get(position).getO_appointment_time()));
                //状态
                //1待支付2待接单3已接单4待取件5配送中6待骑士评价7已完成8已取消
                int status_code1 = list.get(position).getO_status();
                // Mirrors the normal branch: 6 and 7 both show as completed, and unknown codes
                // leave the text null.
                String status_text1 = null;
                switch (status_code1) {
                    case 1:
                        status_text1 = "待支付";
                        break;
                    case 2:
                        status_text1 = "待接单";
                        break;
                    case 3:
                        status_text1 = "已接单";
                        break;
                    case 4:
                        status_text1 = "待取件";
                        break;
                    case 5:
                        status_text1 = "配送中";
                        break;
                    case 6:
                    case 7:
                        status_text1 = "已完成";
                        break;
                    case 8:
                        status_text1 = "已取消";
                        break;
                }
                viewHolder1.txt_status.setText(status_text1);
                break;
        }
        return convertView;
    }

    class ViewHolder {
        TextView txt_price, txt_name, txt_time, txt_status;

        /**
         * Serves both layouts, so each layout needs these four ids; findViewById returns null for
         * a missing id, and the later setText call would then throw.
         */
        public ViewHolder(View convertView) {
            txt_price = (TextView) convertView.findViewById(R.id.txt_price);

            // The goods name goes into the view with id txt_good_name.
            txt_name = (TextView) convertView.findViewById(R.id.txt_good_name);

            txt_time = (TextView) convertView.findViewById(R.id.txt_time);

            txt_status = (TextView) convertView.findViewById(R.id.txt_status);
        }
    }
}
