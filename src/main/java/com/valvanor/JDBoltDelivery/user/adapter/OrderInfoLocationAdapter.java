/*
 * Builds the rows of a list of an order's addresses from a list of string maps, using one of two
 * row layouts for each entry. getItemViewType reads the entry's "type" value. getView inflates the
 * matching layout, then copies the "location", "phone", "name" and "code" values into four text
 * fields. The code field gets a label prefix that depends on the row kind. Each call inflates a
 * fresh layout and builds a new holder, so neither outlives that call.
 */
package com.valvanor.JDBoltDelivery.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单信息的收件人和发件人地址
 */
public class OrderInfoLocationAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, which may be null; getCount
     * treats null as zero rows.
     */
    private List<Map<String, String>>  list = new ArrayList<>();
    private Context context;
    /**
     * Reassigned from the context's system service on every getView call.
     */
    private LayoutInflater inflater;

    public OrderInfoLocationAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns 0 only when the entry's "type" equals "0", and 1 for any other string. If an entry
     * has no "type" key, get returns null and calling equals on it throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {

        if (list.get(position).get("type").equals("0"))

            return 0;

        else return 1;

    }

    @Override
    public int getCount() {

        return list==null?0:list.size();
    }

    /**
     * Returns the boxed position itself, not the map at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Holds the four text fields of one row; it is filled and used only inside a single getView
     * call.
     */
    class MyViewHolder {
        TextView txt_loc;
        TextView txt_phone;
        TextView txt_code;
        TextView txt_name;
    }
    /**
     * The recycled view passed in is overwritten at once, so every row is inflated and its fields
     * looked up again.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        int type = getItemViewType(position);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (type) {
            case 0:
                view = inflater.inflate(R.layout.item_lv_order_sending_location, null);
                OrderInfoLocationAdapter.MyViewHolder holder0 = new OrderInfoLocationAdapter.MyViewHolder();

                holder0.txt_loc = (TextView) view.findViewById(R.id.tv_se_location);
                holder0.txt_phone = (TextView) view.findViewById(R.id.tv_se_phone);
                holder0.txt_name = (TextView) view.findViewById(R.id.tv_se_name);
                holder0.txt_code = (TextView) view.findViewById(R.id.tv_se_code);
                holder0.txt_loc.setText(list.get(position).get("location"));
                holder0.txt_phone.setText(list.get(position).get("phone"));
                holder0.txt_name.setText(list.get(position).get("name"));
                // If the entry has no "code" key, string concatenation appends the word null after
                // the label.
                holder0.txt_code.setText("取件密码" + list.get(position).get("code"));
                break;
            case 1:
                view = inflater.inflate(R.layout.item_lv_order_receiving_location, null);
                OrderInfoLocationAdapter.MyViewHolder holder1 = new OrderInfoLocationAdapter.MyViewHolder();
                holder1.txt_loc = (TextView) view.findViewById(R.id.tv_re_location);
                holder1.txt_phone = (TextView) view.findViewById(R.id.tv_re_phone);
                holder1.txt_name = (TextView) view.findViewById(R.id.tv_re_name);
                // The receiving layout is searched with the same code id as the sending layout, so
                // it must contain a view with that id, or setText below is called on null.
                holder1.txt_code = (TextView) view.findViewById(R.id.tv_se_code);
                holder1.txt_loc.setText(list.get(position).get("location"));
                holder1.txt_phone.setText(list.get(position).get("phone"));
                holder1.txt_name.setText(list.get(position).get("name"));
                holder1.txt_code.setText("收件密码" + list.get(position).get("code"));
                break;
        }
        return view;
    }
}
