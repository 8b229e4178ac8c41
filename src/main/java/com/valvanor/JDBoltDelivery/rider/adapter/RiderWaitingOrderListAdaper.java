/*
 * Shows each waiting order in a recycled row whose views are held by a ViewHolder tag. The rider
 * position passed to the constructor is used for every row's pickup distance. The row and its grab
 * button both call the same listener with the row position, and setList replaces the backing list
 * and redraws.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

/**
 * 待抢订单列表: 每行一个等待骑手的订单, 显示价钱、物品、时间、骑手到取件点的距离、取件和收件地址, 以及抢单按钮.
 * 整行和抢单按钮的点击都交给 myClickListner, 由点击的 view 区分 (抢单按钮是 R.id.btn_get).
 */
public class RiderWaitingOrderListAdaper extends BaseAdapter {
    private Activity activity;
    private ArrayList<RiderOrderBean.RiderOrder> list = new ArrayList<>();
    /**
     * 骑手的位置, 用来算到取件点的距离
     */
    private LatLng latLng;
    private myClickListner clickListener;

    public RiderWaitingOrderListAdaper(Activity activity, ArrayList<RiderOrderBean.RiderOrder> list, LatLng latLng) {
        this.activity = activity;
        this.list = list;
        this.latLng = latLng;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_lv_rider_waiting_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiderOrderBean.RiderOrder order = list.get(position);
        //普通件 o_type 1, 其余为尊享件
        holder.txt_type.setText("1".equals(order.getO_type()) ? "普通件" : "尊享件");
        //价钱: 支付金额加优惠金额, 单位分
        holder.txt_price.setText((order.getO_money() / 100f + order.getO_coupon_money() / 100f) + "元");
        holder.txt_good_name.setText(order.getO_goods_type());
        holder.txt_time.setText(TimePickUtil.timedate(order.getO_appointment_time()));
        //骑手到取件点的距离, 单位公里, 保留一位小数
        double get_distance = DistanceUtil.getDistance(latLng, new LatLng(order.getO_get_latitude(), order.getO_get_longtitude())) / 1000;
        holder.txt_get_distance.setText("距取件点" + Math.round(get_distance * 10) / 10.0 + "公里");
        // The delivery distance is printed as the order carries it, with no rounding.
        holder.txt_give_distance.setText("配送距离" + order.getO_give_distance() + "公里");
        // Only the map address is shown for the pickup point here, not the detail address.
        holder.txt_get_address.setText("取 : " + order.getO_get_map_address());
        StringBuilder give = new StringBuilder();
        // Each receive address gets its own "收n : address" line, numbered from 1; a null list
        // leaves the text empty.
        if (order.getO_give_address() != null) {
            for (int i = 0; i < order.getO_give_address().size(); i++) {
                if (i > 0) {
                    give.append("\n");
                }
                give.append("收").append(i + 1).append(" : ").append(order.getO_give_address().get(i));
            }
        }
        holder.txt_give_address.setText(give.toString());
        // Both listeners are rebound on each bind, so their captured position follows the recycled
        // row. A tap on the clickable button is handled by the button and does not also fire the
        // row listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v, position);
            }
        });
        holder.btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView txt_type, txt_price, txt_good_name, txt_time, txt_get_distance, txt_give_distance, txt_get_address, txt_give_address;
        Button btn_get;

        public ViewHolder(View view) {
            txt_type = (TextView) view.findViewById(R.id.txt_type);
            txt_price = (TextView) view.findViewById(R.id.txt_price);
            txt_good_name = (TextView) view.findViewById(R.id.txt_good_name);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            txt_get_distance = (TextView) view.findViewById(R.id.txt_get_distance);
            txt_give_distance = (TextView) view.findViewById(R.id.txt_give_distance);
            txt_get_address = (TextView) view.findViewById(R.id.txt_get_address);
            txt_give_address = (TextView) view.findViewById(R.id.txt_give_address);
            btn_get = (Button) view.findViewById(R.id.btn_get);
        }
    }

    /**
     * 换成新的列表并刷新
     */
    public void setList(ArrayList<RiderOrderBean.RiderOrder> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmyClickListner(myClickListner listener) {
        this.clickListener = listener;
    }

    /**
     * 收到点击的 view 和订单在列表中的位置
     */
    public interface myClickListner {
        void perform_click(View clickview, int position);
    }
}
