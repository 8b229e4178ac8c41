/*
 * Lists recharge records in the transaction-detail row layout. Each row shows the record's
 * formatted creation time, a payment-channel label chosen by its pay type, and the sum of the paid
 * and bonus amounts. Views are reused through a VHolder kept as the view tag. Both amount strings
 * are parsed as floats and divided by 100 before they are added.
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
import com.valvanor.JDBoltDelivery.user.bean.RechargeRecordBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordDetailAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list; null gives zero rows.
     */
    private List<RechargeRecordBean.RechargeRecord> contentList = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;


    public RechargeRecordDetailAdapter(Activity activity, List<RechargeRecordBean.RechargeRecord> contentList) {
        this.contentList = contentList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return contentList == null ? 0 : contentList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VHolder holder;
        // Fetched on every call; it is used only when a new row must be inflated.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.item_lv_transcation_detail, null);
            holder = new VHolder();
            holder.txt_time = (TextView) view.findViewById(R.id.txt_time);
            holder.txt_money = (TextView) view.findViewById(R.id.txt_money);
            holder.txt_type = (TextView) view.findViewById(R.id.txt_type);
            view.setTag(holder);
        } else {
            holder = (VHolder) view.getTag();
        }
        // Every field is set on each bind, so a reused row shows nothing left over from a previous
        // record.
        holder.txt_time.setText(TimePickUtil.timedate(contentList.get(i).getUdl_create_time()));

        // Only codes "2" and "3" set the type text. Any other code clears it on this row.
        switch (contentList.get(i).getUdl_pay_type()){
            case "2":
                holder.txt_type.setText("支付宝");
                break;
            case "3":
                holder.txt_type.setText("微信");
                break;
            default:
                holder.txt_type.setText("");
                break;
        }
        // For example, pay "1000" and give "200" become 10.0 and 2.0, and the row shows "12.0". A
        // non-numeric value throws NumberFormatException, and null throws NullPointerException. A
        // null pay type already throws in the switch above, because switching on a null String
        // throws NullPointerException.
        float cash_charge = Float.parseFloat(contentList.get(i).getUdl_pay_money())/ 100;
        float cash_give = Float.parseFloat(contentList.get(i).getUdl_give_money())/ 100;
        float totalMoney =  cash_charge+ cash_give;
        holder.txt_money.setText(""+totalMoney);
        return view;
    }

    /**
     * Caches the three text fields of one row so that a reused view skips the findViewById
     * lookups.
     */
    public class VHolder {

        TextView txt_time;
        TextView txt_type;
        TextView txt_money;
    }
}
