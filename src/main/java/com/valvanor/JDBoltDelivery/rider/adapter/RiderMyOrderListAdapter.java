/*
 * Binds each order to a recycled row. getView inflates the layout only when no view is handed
 * back, keeps the five text views in a ViewHolder stored as the view's tag, and refills them on
 * every call. Taps go to the listener given to setmyClickListner. It has to be set before the
 * first tap, because onClick calls it with no null check. setList swaps the whole backing list and
 * redraws.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;

import java.util.ArrayList;

/**
 * 骑手的订单列表 (我的订单和搜索结果): 每行显示订单号、状态、下单时间、取件和收件地址, 点击整行交给 myClickListner.
 */
public class RiderMyOrderListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<RiderMyOrderListBean.Order> list = new ArrayList<>();
    private myClickListner clickListener;

    public RiderMyOrderListAdapter(Activity activity, ArrayList<RiderMyOrderListBean.Order> list) {
        this.activity = activity;
        // Keeps a reference to the caller's list rather than a copy, so later edits to that list
        // appear on the next notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view stays empty instead of failing.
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_lv_rider_my_order_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiderMyOrderListBean.Order order = list.get(position);
        holder.txt_order_num.setText("订单号 : " + order.getO_little_code());
        //1待支付2待接单3已接单4待取件5配送中6待骑士评价7已完成8已取消
        String status_text = null;
        // Only statuses 3 to 8 get a label, and 6 and 7 both read 已完成. Status 1, 2 or any other
        // value leaves status_text null, which also clears text left over from a recycled row.
        switch (order.getO_status()) {
            case "3":
                status_text = "已接单";
                break;
            case "4":
                status_text = "待取件";
                break;
            case "5":
                status_text = "配送中";
                break;
            case "6":
            case "7":
                status_text = "已完成";
                break;
            case "8":
                status_text = "已取消";
                break;
        }
        holder.txt_order_status.setText(status_text);
        holder.txt_order_time.setText(TimePickUtil.timedate(order.getO_create_time()));
        // The map address and the detail address are joined with no separator, so "A路" plus "3号"
        // shows as "取 : A路3号".
        holder.txt_get_address.setText("取 : " + order.getO_get_map_address() + order.getO_get_address());
        StringBuilder give = new StringBuilder();
        // Numbers each receive address from 1, one per line: addresses A and B give "收1 : A\n收2 :
        // B". A null list leaves the text empty.
        if (order.getO_give_address() != null) {
            for (int i = 0; i < order.getO_give_address().size(); i++) {
                if (i > 0) {
                    give.append("\n");
                }
                give.append("收").append(i + 1).append(" : ").append(order.getO_give_address().get(i));
            }
        }
        holder.txt_give_address.setText(give.toString());
        // A fresh listener is set at every bind, so the captured position matches the order this
        // recycled view currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.perform_click(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView txt_order_num, txt_order_status, txt_order_time, txt_get_address, txt_give_address;

        public ViewHolder(View view) {
            txt_order_num = (TextView) view.findViewById(R.id.txt_order_num);
            txt_order_status = (TextView) view.findViewById(R.id.txt_order_status);
            txt_order_time = (TextView) view.findViewById(R.id.txt_order_time);
            txt_get_address = (TextView) view.findViewById(R.id.txt_get_address);
            txt_give_address = (TextView) view.findViewById(R.id.txt_give_address);
        }
    }

    /**
     * 换成新的列表并刷新
     */
    public void setList(ArrayList<RiderMyOrderListBean.Order> list) {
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
        void perform_click(View v, int postion);
    }
}
