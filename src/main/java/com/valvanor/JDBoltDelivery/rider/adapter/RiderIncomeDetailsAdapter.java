/*
 * ListView adapter for a rider's money log; each row shows the entry's type, its amount in yuan,
 * its creation time and its review status. getView reuses convertView through a ViewHolder stored
 * in the view's tag. It turns the string type and status codes into display text in two steps:
 * code to index, then index to label. setList swaps in a whole new list and triggers a redraw.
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
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyLogBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

public class RiderIncomeDetailsAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<RiderMoneyLogBean.MoneyLog> list = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list; getCount calls size() on it, so it must not be null.
     */
    public RiderIncomeDetailsAdapter(Activity activity, ArrayList<RiderMoneyLogBean.MoneyLog> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the log entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Inflates a row and looks up its views only when no recycled view is supplied; otherwise
        // it reuses the holder kept in the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lv_income_details, null);
            holder = new ViewHolder();

            holder.txt_money = (TextView) convertView.findViewById(R.id.txt_money);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txt_type = (TextView) convertView.findViewById(R.id.txt_type);
            holder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断类型
        String type = list.get(position).getRml_type();
        int i = -1;
        switch (type) {
            case "1"://订单
                i = 0;
                break;
            case "2"://提现
                i = 1;
                break;
            case "3"://奖励
                i = 2;
                break;
            case "4"://惩罚
                i = 3;
                break;
        }
        String typeStr = null;
        switch (i) {
            case 0:
                typeStr = "订单";
                break;
            case 1:
                typeStr = "提现";
                break;
            case 2:
                typeStr = "奖励";
                break;
            case 3:
                typeStr = "惩罚";
                break;
        }
        //判断状态
        String status = list.get(position).getRml_status();
        int k = -1;
        switch (status) {
            case "1":
                k = 0;
                break;
            case "2":
                k = 1;
                break;
            case "3":
                k = 2;
                break;
        }
        String statusStr = null;
        switch (k) {
            case 0:
                statusStr = "待审核";
                break;
            case 1:
                statusStr = "通过";
                break;
            case 2:
                statusStr = "拒绝";
                break;
        }

        holder.txt_type.setText(typeStr);
        // The amount is kept in hundredths of a yuan: 1250 / 100f gives 12.5, shown as "12.5元".
        holder.txt_money.setText(list.get(position).getRml_money() / 100f + "元");
        holder.txt_time.setText(TimePickUtil.timedate(list.get(position).getRml_create_time()));
        holder.txt_status.setText(statusStr);
        return convertView;
    }

    class ViewHolder {
        TextView txt_time, txt_money, txt_type, txt_status;
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void setList(ArrayList<RiderMoneyLogBean.MoneyLog> list) {
        // Swaps the list reference and asks the ListView to redraw from the new list.
        this.list = list;
        notifyDataSetChanged();
    }
}
