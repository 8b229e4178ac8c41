/*
 * Turns a list of title/content maps into rows for the grab window. getView builds a fresh row on
 * every call and fills its two text views from the map's "title" and "content" values.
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

import java.util.ArrayList;
import java.util.Map;

/**
 * 抢单悬浮窗里的订单信息: 每行一个 map, "title" 为标题(寄件地址、收件地址①、备注信息...), "content" 为内容
 */
public class WindowUtilAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<Map<String, String>> list = new ArrayList<>();

    public WindowUtilAdapter(Activity activity, ArrayList<Map<String, String>> list) {
        this.activity = activity;
        // Holds the caller's list itself; a null list shows no rows.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the map, so code that needs a row's data must read the list
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so a new row is inflated for every bind. With a null parent, the
        // root's layout_ attributes from the XML are not applied.
        convertView = inflater.inflate(R.layout.item_lv_window_loc, null);
        ViewHolder holder = new ViewHolder(convertView);
        // A map without the key yields null, which shows as empty text.
        holder.txt_title.setText(list.get(position).get("title"));
        holder.txt_content.setText(list.get(position).get("content"));
        return convertView;
    }

    class ViewHolder {
        TextView txt_title, txt_content;

        public ViewHolder(View convertView) {
            txt_title = (TextView) convertView.findViewById(R.id.txt_window_loc_title);
            txt_content = (TextView) convertView.findViewById(R.id.txt_window_loc_content);
        }
    }
}
