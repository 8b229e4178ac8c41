/*
 * ListView adapter for push messages. The edit field of each message, parsed as an integer, picks
 * the row type. Type 0 uses a layout without a checkbox. Type 1 uses a layout whose checkbox is
 * ticked only when the message's select field is exactly "yes". getView inflates a new row on each
 * call and fills in the title, content and time the same way for both types.
 */
package com.valvanor.JDBoltDelivery.rider.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;

import java.util.ArrayList;
import java.util.List;

public class RiderMSGAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<RiderPushBean> list = new ArrayList<>();

    public RiderMSGAdapter(Activity activity, List<RiderPushBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Parses the edit string on every call. A non-numeric value throws NumberFormatException.
        // A value other than 0 or 1 matches no case in getView, which then returns convertView as
        // it was passed in.
        return Integer.parseInt(list.get(position).getEdit());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (type) {
            case 0:
                convertView = inflater.inflate(R.layout.item_lv_user_msg_no_cb, null);
                //找控件
                MyViewHolder holder = new MyViewHolder(convertView);
                holder.txt_lv_content_msg.setText(list.get(position).getMessage());
                holder.txt_lv_title_msg.setText(list.get(position).getTitle());
                holder.txt_lv_time_msg.setText(list.get(position).getTime());
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_lv_user_msg, null);
                //找控件
                holder = new MyViewHolder(convertView);
                // Calls equals on the field, so a null select value throws. Any other text,
                // including "YES", leaves the box unchecked.
                if (list.get(position).getSelect().equals("yes")) {
                    holder.cb_msg.setChecked(true);
                } else {
                    holder.cb_msg.setChecked(false);
                }
                holder.txt_lv_content_msg.setText(list.get(position).getMessage());
                holder.txt_lv_title_msg.setText(list.get(position).getTitle());
                holder.txt_lv_time_msg.setText(list.get(position).getTime());
                break;
        }
        return convertView;
    }

    class MyViewHolder {
        CheckBox cb_msg;
        TextView txt_lv_content_msg;
        TextView txt_lv_title_msg;
        TextView txt_lv_time_msg;

        /**
         * Looks up all four views by id; cb_msg is used only for type 1 rows.
         */
        public MyViewHolder(View convertView) {
            cb_msg = (CheckBox) convertView.findViewById(R.id.cb_msg);
            txt_lv_content_msg = (TextView) convertView.findViewById(R.id.txt_lv_content_msg);
            txt_lv_title_msg = (TextView) convertView.findViewById(R.id.txt_lv_title_msg);
            txt_lv_time_msg = (TextView) convertView.findViewById(R.id.txt_lv_time_msg);
        }
    }
}
