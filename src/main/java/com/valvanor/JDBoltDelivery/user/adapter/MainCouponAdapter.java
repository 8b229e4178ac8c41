/*
 * Backs a coupon ListView with the view-holder pattern. The first getView for a row inflates the
 * layout and stores its two TextViews in a CouponHolder kept as the view's tag; later calls reuse
 * the holder. Each call then writes the coupon's amount and its start-to-end date range.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.bean.CouponMain;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

/**
 * 首页优惠券弹窗(CouponPop)的列表适配器：面额和有效期
 */
public class MainCouponAdapter extends BaseAdapter {

    private ArrayList<CouponMain> list;
    private Activity activity;

    public MainCouponAdapter(Activity activity, ArrayList<CouponMain> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing here.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params declared on the item's root are not
            // applied from the ListView.
            convertView = inflater.inflate(R.layout.item_lv_main_coupon, null);
            holder = new CouponHolder();
            holder.txt_money = (TextView) convertView.findViewById(R.id.txt_main_coupon_money);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_main_coupon_time);
            convertView.setTag(holder);
        } else {
            holder = (CouponHolder) convertView.getTag();
        }
        // Dividing by 100 turns fen into yuan; a stored 2000 is shown as 20 yuan.
        CouponMain coupon = list.get(position);
        // 面额以分为单位
        holder.txt_money.setText("¥" + coupon.getCt_money() / 100);
        holder.txt_time.setText(TimePickUtil.onlyDate(coupon.getCt_start_time()) + "至" + TimePickUtil.onlyDate(coupon.getCt_end_time()));
        return convertView;
    }

    /**
     * Keeps a row's two TextViews so reused rows skip findViewById.
     */
    class CouponHolder {
        TextView txt_money;
        TextView txt_time;
    }
}
